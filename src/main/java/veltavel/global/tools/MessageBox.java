package veltavel.global.tools;

import javax.swing.BoxLayout;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import veltavel.global.localization.Localization;
import veltavel.global.swing.SwingHelper;

/**
 * This file contains everything what will ask the user about something or will
 * print a error.
 */
public abstract class MessageBox{

    /**
     * Will show a notice message for the user
     * @param title the title
     * @param message the message it shows
     */
    public static void notice(String title, String message){
        // Both title and message are treated as translation keys.
        JOptionPane.showMessageDialog(null, 
                Localization.getS().tr(message),
                Localization.getS().tr(title),
                JOptionPane.INFORMATION_MESSAGE);
    }
    
    /**
     * Will show a input field to let the user input anything
     * @param title the title
     * @param description the description of the input
     * @return the value the user gave us
     */
    public static String input(String title, String description){
        // Returns null when the user cancels or closes the dialog.
        return JOptionPane.showInputDialog(null, 
                Localization.getS().tr(description), 
                Localization.getS().tr(title), 
                JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Will show a password field to let the user input anything
     * @param title the title
     * @param description the description of the password field
     * @param showCancelButton if true, a cancel button is shown
     * @return the value the user gave us
     */
    public static String inputPassword(String title, String description, boolean showCancelButton){
        JPanel jpanel = new JPanel();
        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.PAGE_AXIS));
        JPasswordField password = new JPasswordField(15);
        jpanel.add(new JLabel(Localization.getS().tr(description)));
        jpanel.add(password);

        int answer;
        if (showCancelButton)
            answer = JOptionPane.showConfirmDialog(null, jpanel,
                    Localization.getS().tr(title), JOptionPane.OK_CANCEL_OPTION);
        else
            answer = JOptionPane.showConfirmDialog(null, jpanel,
                    Localization.getS().tr(title), JOptionPane.DEFAULT_OPTION);

        // Cancel and closing the dialog return null.
        if (answer != JOptionPane.OK_OPTION)
            return null;
        return new String(password.getPassword());
    }
    
    /**
     * Will show a error message
     * @param message the error message
     * @param optionalDetailedErrorMessage the optional detailed error message
     */
    public static void error(String message, String optionalDetailedErrorMessage){

        // generate the info text
        String errorMsg = "";

        // check if there is a detailed error message
        if (optionalDetailedErrorMessage.equals("")){
            // optionalDetailedErrorMessage must not be null; pass "" for no detail. The headings
            // are translated. The message and detail go into the HTML as given, so any markup in
            // them is rendered.
            errorMsg = "<b>"+ tr("ThereWasError") +"<br><br>"+
                    tr("ErrorMessage") +"</b>: "+ message;
        }else{
            errorMsg = "<b>"+ tr("ThereWasError") +"<br><br>"+
                    tr("ErrorMessage") +"</b>: "+ message +"<br><b>"+
                    tr("DetailedError") + "</b>: "+ optionalDetailedErrorMessage;
        }

        // add the stack call
        errorMsg += "<br><br><b>"+ tr("ErrorLocation") +"</b><br>"
                + Debug.getStackCall("<br>");

        JPanel jpanel = new JPanel();
        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.PAGE_AXIS));
        JEditorPane pane = new JEditorPane();
        // The pane is held at 500 by 300 pixels whatever the length of the text.
        SwingHelper.changeComponentSize(pane, 500, 300);
        pane.setContentType("text/html");
        pane.setText(errorMsg);
        jpanel.add(pane);
        
        // The title is the literal "Error", unlike the translated title in the other error
        // overload.
        JOptionPane.showMessageDialog(null, jpanel, "Error", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Will show a error message
     * @param errorCode the error code
     * @param message the error message
     * @param optionalDetailedErrorMessage the optional detailed error message
     */
    public static void error(String errorCode, String message, String optionalDetailedErrorMessage){
        // Any failure while building or showing the dialog, including a null detail argument, is
        // only printed, and then no dialog appears.
        try{
            // generate the info text
            String errorMsg = "";

            // check if there is a detailed err
            if (optionalDetailedErrorMessage.equals("")){
                // Plain text with line breaks, unlike the HTML of the two-argument overload.
                errorMsg = tr("ThereWasError") +"\n"+
                        tr("ErrorCode")+ ": "+ errorCode  +"\n"+
                        tr("ErrorMessage") +": "+ message;
            }else{
                errorMsg = tr("ThereWasError") +"\n"+
                        tr("ErrorCode") +": "+ errorCode +"\n"+
                        tr("ErrorMessage") +": "+ message +".\n"+
                        tr("DetailedError") + ": "+ optionalDetailedErrorMessage;
            }
            
            JOptionPane.showMessageDialog(null, errorMsg, tr("Error"), JOptionPane.ERROR_MESSAGE);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Show a critical error and shut down the application
     * @param message the error message
     * @param optionalDetailedErrorMessage the optional detailed error message 
     */
    public static void criticalError(String message, String optionalDetailedErrorMessage){
        
        // generate the error message
        String errorMsg = "";
        // This method always reports code "1". Its texts are English, and only the title goes
        // through translation.
        String errorCode = "1";
        
        // check if there is a detailed err
        if (optionalDetailedErrorMessage.equals("")){
            errorMsg = "Critical error occurred. Shutting down application.\n"+
                        "Error code: "+ errorCode +"\n"+
                        "Error message"+ ": "+ message;
        }else{
            errorMsg = "Critical error occurred. Shutting down application.\n"+
                        "Error code: "+ errorCode  +"\n"+
                        "Error message"+ ": "+ message +".\n"+
                        "Detailed error message"+ ": "+ optionalDetailedErrorMessage;
        }
        
        JOptionPane.showMessageDialog(null, errorMsg, tr("Error"), JOptionPane.ERROR_MESSAGE);
        // Runs only after the modal dialog is closed, and exits with status 1 (the error code).
        System.exit(1);
    }
    
    /**
     * Will popup a confirm dialog
     * @param title the title of the dialog
     * @param content the content of the message
     * @return the index of the chosen option (0 = yes, 1 = no) or JOptionPane.CLOSED_OPTION
     */
    public static int confirmDialog(String title, String content){
        // Show the user the question, and store the reponse
        Object[] options = { tr("Yes"), tr("No") };
        // Always overwritten by the dialog result, so 100 is never returned.
        int result = 100;

        // show a warning dialog with the question
        result = JOptionPane.showOptionDialog(null,
                        "<html>"+ Localization.getS().tr(content) +"</html>",
                        Localization.getS().tr(title),
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.WARNING_MESSAGE,
                        null, options, options[0]);
        // 0 for Yes, 1 for No, and JOptionPane.CLOSED_OPTION (-1) when the dialog is closed
        // without a choice.
        return result;
    }

    /**
     * Translate stuff easy
     * @param str the key to translate
     * @return the translated string
     */
    private static String tr (String str){
        // Shorthand for lookups through the Localization singleton.
        return Localization.getS().tr(str);
    }
}
