/*
 * Runs a quiz screen with two roles. An admin moves through windows 0 to 3: choose or name a quiz
 * in a drop-down, write the question and pick its type, type up to five answers, then mark the
 * correct one or type the fill-in answer. The finished quiz is written as one line of the quiz
 * library file and sent to the server in an EduPacketQuizMessage. Any other user gets window 4
 * when a question is loaded, picks or types an answer, and the packet carries that answer and
 * whether it was right. Every click that changes step updates the shared question fields and
 * currentWindow, then calls A_(), which clears the widgets and builds the ones for the new step.
 */
package veltavel.client;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import veltavel.global.tools.Datahandler;
import veltavel.packets.EduPacketQuizMessage;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.baq;
import unnamed.bge;
import unnamed.bp;

/**
 * Keeps one quiz in the ten question fields. The stored form marks the correct answer with a
 * leading "#", which A_() strips off and records in rightAnswer.
 */
public class EduQuizMessageGui extends axr {

    /**
     * Holds the text of the last focused text area or field that got a key in a(char, int).
     */
    private String message;
    /**
     * When true, a(int, int, float) draws the success message in green near the top.
     */
    private boolean showSuccessMessage = false;
    private boolean newQuiz = false;
    /**
     * False only through the no-argument constructor. In that case Set sends the location "0"
     * instead of the stored one.
     */
    private boolean fromQuizBlock = true;
    /**
     * The index (0 to 4) of the answer that began with "#" when A_() last ran. It keeps its old
     * value when no answer carries the mark.
     */
    private int rightAnswer;
    /**
     * A copy of questionAnswer1 taken when the answer count is "0". The student's lowercased,
     * trimmed text is compared against it.
     */
    private String fillInTheBlankAnswer;
    /**
     * Library lines of the form "id=title,text,count,a1,a2,a3,a4,a5,". The index of a drop-down
     * choice is used directly as an index into this list by setQuestion.
     */
    private List quizzesList;
    private int updateCounter;
    /**
     * Button order matters. a(int, int, float) enables and disables entries 0 and 1 by position,
     * not by id.
     */
    protected List buttonList = new ArrayList();
    private List textareaList = new ArrayList();
    private List textfieldList = new ArrayList();
    /**
     * Text fields of the current step. In window 2, entries 0 to 4 hold answers 1 to 5.
     */
    private List textFieldList = new ArrayList();
    private EduGuiRadioButton radioButton;
    private EduGuiDropDownList dropDownList;
    bp translator = bp.a();
    private EduGuiButton buttonCloseGUI;

    private int questionType;
    /**
     * Base x used to place the Back, Next and Submit buttons. It is recomputed from g in A_(), so
     * a resize moves them.
     */
    int nextTextFieldX = g / 2 - 40;
    int nextTextFieldY = h / 2;
    /**
     * 0 to 3 are the admin steps and 4 is the student answer window. A_() picks the widgets to
     * build from this value.
     */
    int currentWindow;
    /**
     * Set by Next and read by Back. It is decremented on each Back, so repeated Backs walk down
     * one window at a time.
     */
    int lastWindow;
    /**
     * Recomputed on every frame while drawing buttons. It says whether the current step's required
     * input is non-empty.
     */
    boolean inputFilled = true;

    /**
     * Flags that choose which fixed labels a(int, int, float) draws. Each createGuiStep method
     * sets them.
     */
    private boolean drawForGui1 = false;
    private boolean drawForGui2 = false;
    private boolean drawForGui3 = false;
    private boolean drawForGui4 = false;
    private boolean drawStrings = true;
    
    protected String questionID;
    protected String questionTitle;
    protected String questionText;
    protected String questionNbAnswers;
    protected String questionAnswer1;
    protected String questionAnswer2;
    protected String questionAnswer3;
    protected String questionAnswer4;
    protected String questionAnswer5;
    protected String location;
    


    /**
     * Builds the screen from explicit fields and starts at window 0. It loads the library so the
     * drop-down, ids and positions come from the saved file.
     */
    public EduQuizMessageGui(String questionID, String questionTitle, String questionText, String questionNbAnswers, String questionAnswer1, String questionAnswer2, String questionAnswer3, String questionAnswer4, String questionAnswer5, String location) {
        this.questionID = questionID;
        this.questionTitle = questionTitle;
        this.questionText = questionText;
        this.questionNbAnswers = questionNbAnswers;
        this.questionAnswer1 = questionAnswer1;
        this.questionAnswer2 = questionAnswer2;
        this.questionAnswer3 = questionAnswer3;
        this.questionAnswer4 = questionAnswer4;
        this.questionAnswer5 = questionAnswer5;
        this.location = location;
        currentWindow = 0;
        lastWindow = 0;
        quizzesList = loadQuizList();
    }

    /**
     * Expects the fields in order id, title, text, count, then answers 1 to 5 at indices 0 to 8. A
     * null array or one with a single entry leaves every field blank, and the screen then acts as
     * if no question is loaded.
     */
    public EduQuizMessageGui(String[] list, String location) {
        if (list == null || list.length == 1) {
            questionID = "";
            questionTitle = "";
            questionText = "";
            questionNbAnswers = "";
            questionAnswer1 = "";
            questionAnswer2 = "";
            questionAnswer3 = "";
            questionAnswer4 = "";
            questionAnswer5 = "";
        } else {
            questionID = list[0];
            questionTitle = list[1];
            questionText = list[2];
            questionNbAnswers = list[3];
            questionAnswer1 = list[4];
            questionAnswer2 = list[5];
            questionAnswer3 = list[6];
            questionAnswer4 = list[7];
            questionAnswer5 = list[8];
        }
        currentWindow = 0;
        this.location = location;
        quizzesList = loadQuizList();
    }

    /**
     * Opened without a quiz block, so every field is blank. fromQuizBlock is false, so Set sends
     * location "0".
     */
    public EduQuizMessageGui() {
        questionID = "";
        questionTitle = "";
        questionText = "";
        questionNbAnswers = "";
        questionAnswer1 = "";
        questionAnswer2 = "";
        questionAnswer3 = "";
        questionAnswer4 = "";
        questionAnswer5 = "";
        location = location;
        currentWindow = 0;
        quizzesList = loadQuizList();
        fromQuizBlock = false;

    }

    @Override
    public void A_() {
        // The flag stays true until closeWindow() clears it.
        EduClientSettings.getS().eduGuiVisible = true;
        Keyboard.enableRepeatEvents(true);
        // Widgets are rebuilt from scratch on every call, so the lists are emptied first. Each
        // createGui method relies on its widgets starting at index 0.
        buttonList.clear();
        textareaList.clear();
        textFieldList.clear();
        radioButton = null;
        dropDownList = null;
        // g and h may have changed since construction, since a(Minecraft, int, int) assigns them
        // before calling here.
        nextTextFieldX = g / 2 - 40;
        nextTextFieldY = h / 2;

        // This must run before the "#" stripping below. A fill-in answer saved as "#paris" is
        // therefore kept with its "#" here.
        if (questionNbAnswers.equals("0")) {
            fillInTheBlankAnswer = questionAnswer1;
        }
        // Only the first answer that starts with "#" is taken. Its mark is removed from the field
        // so it is not shown. For example, answers "Paris" and "#Rome" give rightAnswer 1 and
        // questionAnswer2 "Rome". A later call finds no mark and keeps rightAnswer.
        if (questionAnswer1.startsWith("#")) {
            rightAnswer = 0;
            questionAnswer1 = questionAnswer1.substring(1);
        } else if (questionAnswer2.startsWith("#")) {
            rightAnswer = 1;
            questionAnswer2 = questionAnswer2.substring(1);
        } else if (questionAnswer3.startsWith("#")) {
            rightAnswer = 2;
            questionAnswer3 = questionAnswer3.substring(1);
        } else if (questionAnswer4.startsWith("#")) {
            rightAnswer = 3;
            questionAnswer4 = questionAnswer4.substring(1);
        } else if (questionAnswer5.startsWith("#")) {
            rightAnswer = 4;
            questionAnswer5 = questionAnswer5.substring(1);
        }

        // Non-admins only get a screen when a question id is loaded; otherwise the window closes
        // at once.
        if (EduClientSettings.getS().isAdmin) {
            if (currentWindow == 0) {
                createGuiStep1();
            } else if (currentWindow == 1) {
                createGuiStep2();
            } else if (currentWindow == 2) {
                createGuiStep3();
            } else if (currentWindow == 3) {
                createGuiStep4();
            }
        } else {
            if (!questionID.equals("")) {
                currentWindow = 4;
                createGuiStudent();
            } else {
                closeWindow();
            }
        }
    }

    protected void createGuiStep1() {
        //SELECT NAME (current window = 0)
        drawForGui1 = true;
        drawForGui2 = false;
        drawForGui3 = false;
        drawForGui4 = false;
        List itemList = new ArrayList();
        for (Object o : quizzesList) {
            try {
                // Takes the title from a library line. For "3=My;c; quiz,text,..." the part after
                // "=" is split on commas, giving "My;c; quiz", and the escape turns that back into
                // "My, quiz". A line without "=" throws, is reported and is skipped.
                itemList.add(o.toString().split("=")[1].split(",")[0].replaceAll(";c;", ","));
            } catch (Exception e) {
                System.out.println("Failed add to list");
            }
        }
        dropDownList = new EduGuiDropDownList(f, l, this, g / 2 - 111, h / 2 - 70, 171, 171, itemList);
        // When a quiz is already loaded, its title is preselected as the choice.
        if (!questionID.equals("")) {
            dropDownList.choice.setText(questionTitle);
        } else {
            dropDownList.choice.setText("");
        }
        // The close button is placed at the top right. Both a(int, int, int) and a(int, int,
        // float) use it without a null check, so every window must create it.
        buttonCloseGUI = new EduGuiButton(0, g / 2 + 108, h / 2 - 113, 21, 20, "");
        buttonCloseGUI.buttonTextureFile = "/gui/EduCloseGUIButton.png";
        buttonCloseGUI.setTextureRenderPositions(20, -20);
        buttonCloseGUI.isSelected = false;

        // The name field for a new quiz. Create New reads it from index 0 and refuses an empty
        // name.
        textFieldList.add(0, new EduGuiTextField(this, l, g / 2 - 111, h / 2 + 2, 186, 20, ""));
        ((EduGuiTextField) textFieldList.get(0)).setFocused(true);
        ((EduGuiTextField) textFieldList.get(0)).setMaxStringLength(30);
        ((EduGuiTextField) textFieldList.get(0)).setText("");

        // Buttons are added in id order 0 (Create New), 1 (Set), 2 (Modify) and 3 (Delete), so the
        // list index equals the id. a(awg) dispatches on the id.
        buttonList.add(new EduGuiButton(0, g / 2 - 108 - 3, h / 2 + 25, 93, 20, translator.a("tile.blockQuiz.createNew")));
        ((EduGuiButton) buttonList.get(0)).setHoveringText(g / 2 - 10, h / 2 - 115, translator.a("tile.blockQuiz.hovercreate"), 0xFFFFFF);
        buttonList.add(new EduGuiButton(1, g / 2 - 108 + 113, h / 2 - 46, 55, 20, translator.a("tile.blockQuiz.set")));
        if (currentWindow == 0) {
            ((EduGuiButton) buttonList.get(1)).setHoveringText(g / 2 - 62, h / 2 - 115, translator.a("tile.blockQuiz.hoverset"), 0xFFFFFF);
        } else {
            ((EduGuiButton) buttonList.get(1)).setHoveringText(g / 2 - 62, h / 2 - 115, translator.a("tile.blockQuiz.hoversubmit"), 0xFFFFFF);
        }
        buttonList.add(new EduGuiButton(2, g / 2 - 108 + 55, h / 2 - 46, 55, 20, translator.a("tile.blockQuiz.modify")));
        ((EduGuiButton) buttonList.get(2)).setHoveringText(g / 2 - 68, h / 2 - 115, translator.a("tile.blockQuiz.hovermodify"), 0xFFFFFF);
        buttonList.add(new EduGuiButton(3, g / 2 - 108 - 3, h / 2 - 46, 55, 20, translator.a("tile.blockQuiz.delete")));
        ((EduGuiButton) buttonList.get(3)).setHoveringText(g / 2 - 36, h / 2 - 115, translator.a("tile.blockQuiz.hoverdelete"), 0xFFFFFF);
    }

    protected void createGuiStep2() {
        //WRITE QUESTION (current window = 1)
        drawForGui2 = true;
        drawForGui1 = false;
        drawForGui3 = false;
        drawForGui4 = false;
        // Pre-filled with the current question text, and limited to 105 characters.
        textareaList.add(new EduGuiTextArea(this, l, g / 2 - 115, h / 2 - 75, 230, 40, questionText, "", 35, 11));
        ((EduGuiTextArea) textareaList.get(0)).setMaxStringLength(105);
        ((EduGuiTextArea) textareaList.get(0)).textColor = 0xFFFFFF;
        List radioButtonList = new ArrayList();
        radioButtonList.add(translator.a("tile.blockQuiz.rbMultipleChoise"));
        radioButtonList.add(translator.a("tile.blockQuiz.rbBoolean"));
        radioButtonList.add(translator.a("tile.blockQuiz.rbFill"));
        // Option 0 is multiple choice, 1 is true/false and 2 is fill in the blank. Next reads this
        // selection to choose the following window.
        radioButton = new EduGuiRadioButton(f, l, g / 2 - 115, h / 2 - 18, radioButtonList, 0, 1);

        // Guesses the type of a loaded quiz from its data. A count of "0" means fill in. A count
        // of "2" whose answers equal the translated true and false strings means true/false.
        // Anything else is multiple choice.
        if ("0".equals(questionNbAnswers)) {
            radioButton.setSelected(2);
        } else if ("2".equals(questionNbAnswers)
                && translator.a("tile.blockQuiz.true").equals(questionAnswer1)
                && translator.a("tile.blockQuiz.false").equals(questionAnswer2)) {
            radioButton.setSelected(1);
        } else {
            radioButton.setSelected(0);
        }

        questionType = radioButton.getSelected();

        // Back (id 5) is list index 0 and Next (id 6) is index 1. The Next button is the one the
        // draw loop disables while the question is empty.
        buttonList.add(new EduGuiButton(5, nextTextFieldX - 56 + 30, h / 2 + 45, 60, 20, translator.a("tile.blockQuiz.back")));
        buttonList.add(new EduGuiButton(6, nextTextFieldX - 56 + 95, h / 2 + 45, 60, 20, translator.a("tile.blockQuiz.next")));
    }

    protected void createGuiStep3() {
        //WRITE ANSWERS (current window = 2)
        drawForGui1 = false;
        drawForGui2 = false;
        drawForGui3 = false;
        drawForGui4 = false;
        // Index 0 is only a label without a background. The number labels that follow take indices
        // 1 to 5.
        textareaList.add(new EduGuiTextArea(this, l, g / 2 - 115, h / 2 - 86, 200, 20, translator.a("tile.blockQuiz.typeQuestions"), "", 35, 11));
        ((EduGuiTextArea) textareaList.get(0)).disableBackground = true;

        // Vertical offset between rows. Row k sits 20 pixels below row k-1, so the five fields
        // span h/2-75 to h/2+5.
        int nextTextArea = 0;
        List questionAnswerList = new ArrayList();
        questionAnswerList.add(questionAnswer1);
        questionAnswerList.add(questionAnswer2);
        questionAnswerList.add(questionAnswer3);
        questionAnswerList.add(questionAnswer4);
        questionAnswerList.add(questionAnswer5);

        for (int index = 1; index < 6; index++) {
            textareaList.add(new EduGuiTextArea(this, l, g / 2 - 124, h / 2 - 72 + nextTextArea, 10, 20, Integer.valueOf(index).toString() + "."));
            ((EduGuiTextArea) textareaList.get(index)).disableBackground = true;
            EduGuiTextField textField = new EduGuiTextField(this, l, g / 2 - 111, h / 2 - 75 + nextTextArea, 220, 15, "");
            // Pre-fills answer index-1, so editing a loaded quiz shows its answers in fields 0 to
            // 4.
            textField.setText((String) questionAnswerList.get(index - 1));
            textFieldList.add(textField);
            textField.setMaxStringLength(34);
            nextTextArea +=20;
        }
        this.buttonList.add(new EduGuiButton(5, nextTextFieldX - 56 + 30, h / 2 + 45, 60, 20, translator.a("tile.blockQuiz.back")));
        this.buttonList.add(new EduGuiButton(6, nextTextFieldX - 56 + 95, h / 2 + 45, 60, 20, translator.a("tile.blockQuiz.next")));
    }

    protected void createGuiStep4() {
        //CHOOSE ANSWER (current window = 3)
        drawForGui1 = false;
        drawForGui2 = false;
        drawForGui3 = false;
        drawForGui4 = false;
        // Any count other than "0" offers the first count answers as choices. The count must parse
        // as an integer from 1 to 5 for subList to work. Selection starts at the first answer.
        if (!"0".equals(questionNbAnswers)) {
            List radioButtonList = new ArrayList();
            radioButtonList.add(questionAnswer1);
            radioButtonList.add(questionAnswer2);
            radioButtonList.add(questionAnswer3);
            radioButtonList.add(questionAnswer4);
            radioButtonList.add(questionAnswer5);

            radioButton = new EduGuiRadioButton(f, l, g / 2 - 115, h / 2 - 74, radioButtonList.subList(0, Integer.parseInt(questionNbAnswers)), 0, 0);
            radioButton.setHelpText(translator.a("tile.blockQuiz.correctAnswer"));
            radioButton.setSelected(0);
        } else {
            // Fill-in path. The single text area starts with the current answer and is limited to
            // 30 characters. Its text becomes the stored answer on Submit.
            drawForGui4 = true;
            textareaList.add(new EduGuiTextArea(this, l, g / 2 - 115, h / 2 - 70, 227, 20, questionAnswer1, "", 35, 11));
            ((EduGuiTextArea) textareaList.get(0)).textColor = 0xFFFFFF;
            ((EduGuiTextArea) textareaList.get(0)).setMaxStringLength(30);
            ((EduGuiTextArea) textareaList.get(0)).helpTextY -= 20;
        }

        // Submit reuses id 1, so a(awg) handles it like Set. It is list index 0 and Back is index
        // 1, which is the order the window 3 enable logic expects.
        buttonList.add(new EduGuiButton(1, nextTextFieldX - 56 + 95, h / 2 + 45, 60, 20, translator.a("tile.blockQuiz.submit")));
        buttonList.add(new EduGuiButton(5, nextTextFieldX - 56 + 30, h / 2 + 45, 60, 20, translator.a("tile.blockQuiz.back")));
    }

    protected void createGuiStudent() {
        // Shows the question text in black without a background at index 0. In fill-in mode the
        // answer area follows at index 1.
        textareaList.add(new EduGuiTextArea(this, l, g / 2 - 112, h / 2 - 91, 10, 20, questionText, "", 35, 11));
        ((EduGuiTextArea) textareaList.get(0)).disableBackground = true;
        ((EduGuiTextArea) textareaList.get(0)).textColor = 0x000000;
        buttonCloseGUI = new EduGuiButton(0, g / 2 + 108, h / 2 - 113, 21, 20, "");
        buttonCloseGUI.buttonTextureFile = "/gui/EduCloseGUIButton.png";
        buttonCloseGUI.setTextureRenderPositions(20, -20);
        buttonCloseGUI.isSelected = false;
        // Multiple choice shows only the first questionNbAnswers answers, already stripped of "#"
        // by A_(). The selected index is compared with rightAnswer on Submit.
        if (!questionNbAnswers.equals("0")) {
            List radioButtonList = new ArrayList();
            radioButtonList.add(questionAnswer1);
            radioButtonList.add(questionAnswer2);
            radioButtonList.add(questionAnswer3);
            radioButtonList.add(questionAnswer4);
            radioButtonList.add(questionAnswer5);
            radioButton = new EduGuiRadioButton(f, l, g / 2 - 108, h / 2 - 55, radioButtonList.subList(0, Integer.parseInt(questionNbAnswers)), 0, 0);
            radioButton.setSelected(0);
        } else {
            textareaList.add(new EduGuiTextArea(this, l, g / 2 - 107, h / 2 - 40, 200, 80, "", "", 35, 11));
            ((EduGuiTextArea) textareaList.get(1)).textColor = 0xFFFFFF;
            ((EduGuiTextArea) textareaList.get(1)).helpText = translator.a("tile.blockQuiz.typeAnswer");
            ((EduGuiTextArea) textareaList.get(1)).helpTextY -= 20;
        }

        // The only button in the student window, so it is list index 0. The draw loop skips the
        // index 1 logic in window 4 for this reason.
        buttonList.add(new EduGuiButton(1, nextTextFieldX - 56 + 60, h / 2 + 47, 60, 20, translator.a("tile.blockQuiz.submit")));
    }

    @Override
    protected void a(awg guibutton) {
        // While the drop-down is open in window 0, button presses are ignored.
        if (currentWindow == 0 && dropDownList.dropDownEnabled) {
            return;
        }
        for (int index = 0; index < this.buttonList.size(); index++) {
            int curID = ((EduGuiButton) this.buttonList.get(index)).f;

            if (currentWindow == 0 && dropDownList.dropDownEnabled && curID != 1 && curID != 2 && curID == 3) {
            }
        }
        //If Create New button is pressed
        if (guibutton.f == 0) {
            // A new quiz needs a name. The id comes from the last library line, and the other
            // fields start empty before moving to window 1.
            questionTitle = ((EduGuiTextField) textFieldList.get(0)).getText();
            if (questionTitle.equals("")) {
                return;
            }
            questionID = getNewID();
            questionText = "";
            questionNbAnswers = "";
            questionAnswer1 = "";
            questionAnswer2 = "";
            questionAnswer3 = "";
            questionAnswer4 = "";
            questionAnswer5 = "";
            currentWindow++;
            newQuiz = true;
            A_();
            //If Set / Submit button is pressed
        } else if (guibutton.f == 1) {
            // The chat line is sent first, with the title in place of "%s". It is sent even when a
            // check below returns early.
            String addChatMessage = translator.a("tile.blockQuiz.active");
            f.g.b(addChatMessage.replace("%s", questionTitle));
            if (EduClientSettings.getS().isAdmin) {
                if (currentWindow == 0) {
                    // Set in window 0 needs a chosen quiz. Its fields are already loaded by
                    // setQuestion during drawing, so nothing is written to the file and the packet
                    // carries the stored quiz.
                    if (dropDownList.choice.getText().equals("")) {
                        return;
                    }
                } else if (currentWindow == 3) {
                    // Multiple choice: the selected answer gets the "#" mark. For example, answers
                    // A, B, C with selection 2 become A, B, "#C". A_() later strips the mark and
                    // sets rightAnswer 2.
                    if (radioButton != null) {
                        List questionAnswerList = new ArrayList();
                        questionAnswerList.add(questionAnswer1);
                        questionAnswerList.add(questionAnswer2);
                        questionAnswerList.add(questionAnswer3);
                        questionAnswerList.add(questionAnswer4);
                        questionAnswerList.add(questionAnswer5);
                        String newAnswer = "#".concat((String) questionAnswerList.get(radioButton.selected));
                        questionAnswerList.set(radioButton.selected, newAnswer);
                        questionAnswer1 = (String) questionAnswerList.get(0);
                        questionAnswer2 = (String) questionAnswerList.get(1);
                        questionAnswer3 = (String) questionAnswerList.get(2);
                        questionAnswer4 = (String) questionAnswerList.get(3);
                        questionAnswer5 = (String) questionAnswerList.get(4);
                    } else {
                        // Fill-in: an empty answer stops the submit. The stored answer is
                        // lowercased and trimmed, the same as the student's text, so the two
                        // compare on equal terms.
                        if (currentWindow == 3 && ((EduGuiTextArea) textareaList.get(0)).getText().equals("")) {
                            return;
                        }
                        questionAnswer1 = ((EduGuiTextArea) textareaList.get(0)).getText().toLowerCase().trim();
                    }
                    //Commas are escaped as ";c;" since the stored fields are comma separated.
                    String message = questionID + "=" + questionTitle.replaceAll(",", ";c;") + ","
                            + questionText.replaceAll(",", ";c;") + "," + questionNbAnswers.replaceAll(",", ";c;") + ","
                            + questionAnswer1.replaceAll(",", ";c;") + "," + questionAnswer2.replaceAll(",", ";c;") + ","
                            + questionAnswer3.replaceAll(",", ";c;") + "," + questionAnswer4.replaceAll(",", ";c;") + ","
                            + questionAnswer5.replaceAll(",", ";c;") + ",";
                    // An existing line with this id is replaced; otherwise getQuestionPosition
                    // returns the size and the line is appended.
                    int position = getQuestionPosition();
                    if (position < quizzesList.size()) {
                        quizzesList.set(position, message);
                    } else {
                        quizzesList.add(message);
                    }
                }
                // The file is rewritten only after an edit. A plain Set from window 0 leaves it as
                // it is.
                if (currentWindow != 0) {
                    saveQuizList(quizzesList);
                }
                if (!fromQuizBlock) {
                    location = "0";
                }
                //send the quiz to the server so it will become active
                f.g.sendPacket(new EduPacketQuizMessage(questionID, questionTitle, questionText, questionNbAnswers,
                        questionAnswer1, questionAnswer2, questionAnswer3, questionAnswer4, questionAnswer5, location));
            }
            // Student submit. The packet reuses the quiz fields: "-1" in the title slot, the
            // player alias as text, the answer in the count slot and the verdict in the first
            // answer slot.
            if (currentWindow == 4) {
                String studentAnswer;
                String isRight;
                if (questionNbAnswers.equals("0")) {
                    studentAnswer = ((EduGuiTextArea) textareaList.get(1)).getText().toLowerCase().trim();
                    // For example, a stored answer "paris" matches a typed " Paris " after
                    // lowercasing and trimming.
                    isRight = studentAnswer.equals(fillInTheBlankAnswer) ? translator.a("tile.blockQuiz.true") : translator.a("tile.blockQuiz.false");
                } else {
                    // For multiple choice the answer sent is the selected index as a string, such
                    // as "2".
                    studentAnswer = Integer.toString(radioButton.getSelected());
                    isRight = radioButton.getSelected() == rightAnswer ? translator.a("tile.blockQuiz.true") : translator.a("tile.blockQuiz.false");
                }
                f.g.sendPacket(new EduPacketQuizMessage(questionID, "-1", EduClientSettings.getS().clientPlayerSettings.getPlayerAlias(),
                        studentAnswer, isRight, "", "", "", "", location));
                // location is expected as three dot-separated integers. When its first part is
                // "null", the method returns before A_() and closeWindow(), so the window stays
                // open.
                String[] loc = location.split("\\.");
                if (loc[0].equals("null")) {
                    return;
                } else {
                    if (isRight.equals(translator.a("tile.blockQuiz.true"))) {
                        // The value passed is 8 for a right answer and 0 for a wrong one, together
                        // with currentWindow, which is 4 here.
                        f.e.b(Integer.parseInt(loc[0]), Integer.parseInt(loc[1]), Integer.parseInt(loc[2]), 8, currentWindow);
                    } else {
                        f.e.b(Integer.parseInt(loc[0]), Integer.parseInt(loc[1]), Integer.parseInt(loc[2]), 0, currentWindow);
                    }
                }
            }
            // Widgets are rebuilt before closing, so the "#" mark just added in window 3 is
            // stripped from the fields.
            A_();
            closeWindow();
            //IF Modify button pressed.
        } else if (guibutton.f == 2) {
            // Modify needs a choice. The fields were loaded by setQuestion when the choice was
            // made, so window 1 opens pre-filled.
            questionTitle = dropDownList.choice.getText();
            if (dropDownList.choice.getText().isEmpty()) {
                return;
            }
            questionTitle = dropDownList.choice.getText();
            currentWindow++;
            A_();
            //IF Next button pressed.
        } else if (guibutton.f  == 6) {
            // lastWindow is recorded before the empty check, so Back works even after a refused
            // Next.
            lastWindow = currentWindow;
            if (currentWindow == 1 && ((EduGuiTextArea) textareaList.get(0)).getText().equals("")) {
                return;
            }
            if (currentWindow == 1) {
                //If question is typed.
                questionText = ((EduGuiTextArea) textareaList.get(0)).getText();
                // Multiple choice goes on to the answer window. True/false and fill in skip it and
                // jump straight to window 3 with preset answers.
                if (radioButton.getSelected() == 0) {                   
                    currentWindow++;
                    A_();
                } else if (radioButton.getSelected() == 1) {
                    questionNbAnswers = "2";
                    questionAnswer1 = "True";
                    questionAnswer2 = "False";
                    questionAnswer3 = "";
                    questionAnswer4 = "";
                    questionAnswer5 = "";
                    currentWindow = 3;
                    A_();
                } else if (radioButton.getSelected() == 2) {
                    questionNbAnswers = "0";
                    questionAnswer1 = "";
                    questionAnswer2 = "";
                    questionAnswer3 = "";
                    questionAnswer4 = "";
                    questionAnswer5 = "";
                    currentWindow = 3;
                    A_();
                }
            } else {
                //if answers is typed.
                questionAnswer1 = ((EduGuiTextField) textFieldList.get(0)).getText();
                if (questionAnswer1.equals("")) {
                    return;
                }
                questionAnswer2 = ((EduGuiTextField) textFieldList.get(1)).getText();
                questionAnswer3 = ((EduGuiTextField) textFieldList.get(2)).getText();
                questionAnswer4 = ((EduGuiTextField) textFieldList.get(3)).getText();
                questionAnswer5 = ((EduGuiTextField) textFieldList.get(4)).getText();
                // Counts leading non-empty fields and stops at the first blank. For example, "A",
                // "B", "", "D", "" gives count 2 and questionNbAnswers "2", so window 3 offers
                // only A and B.
                int count = 0;
                while (count < 5 && !"".equals(((EduGuiTextField) textFieldList.get(count)).getText())) {
                    count++;
                    questionNbAnswers = Integer.valueOf(count).toString();
                }
                currentWindow++;
                A_();
            }
            //IF Delete button pressed.
        } else if (guibutton.f == 3) {
            // Delete needs a choice. It removes the line whose id matches questionID, which
            // setQuestion loaded from that choice.
            if (dropDownList.choice.getText().equals("")) {
                return;
            }
            quizzesList.remove(getQuestionPosition());
            saveQuizList(quizzesList);
            // The ";deleted;" marker in the title slot tells the server the quiz was removed.
            f.g.sendPacket(new EduPacketQuizMessage(questionID, ";deleted;", EduClientSettings.getS().clientPlayerSettings.getPlayerAlias(),
                    "", "", "", "", "", "", location));
            String addChatMessage = translator.a("tile.blockQuiz.deleted");
            f.g.b(addChatMessage.replace("%s", questionTitle));
            // The title and id are cleared so the rebuilt window 0 shows no selection.
            questionTitle = "";
            questionID = "0";
            A_();
            //IF Back button Pressed
        } else if (guibutton.f == 5) {
            // For example, Next from window 1 as true/false sets lastWindow 1 and currentWindow 3.
            // Back returns to 1 with lastWindow 0, then to 0 with lastWindow -1. A further Back
            // would give -1, which is clamped to 0.
            currentWindow = lastWindow;
            lastWindow--;
            if (currentWindow == -1) {
                currentWindow = 0;
            }
            A_();
        }
    }

    protected void closeWindow() {
        // Clears the flag that A_() sets, then passes null to f.a.
        EduClientSettings.getS().eduGuiVisible = false;
        f.a((axr) null);
        f.h();
    }

    @Override
    protected void a(int mouseX, int mouseY, int mouseButton) {
        // Left clicks are checked against every button. Each hit plays the click sound and is
        // handled by a(awg), which may rebuild the widget lists.
        if (mouseButton == 0) {
            for (int index = 0; index < this.buttonList.size(); index++) {
                EduGuiButton guibutton = (EduGuiButton) this.buttonList.get(index);

                if (guibutton.c(this.f, mouseX, mouseY)) {
                    a_2 = guibutton;
                    f.B.a("random.click", 1.0F, 1.0F);
                    this.a(guibutton);
                }
            }
        }
        if (EduClientSettings.getS().isAdmin) {
            // In window 2 the text areas are only labels, so clicks go to the answer fields alone.
            if (currentWindow != 2) {
                for (int index = 0; index < textareaList.size(); index++) {
                    ((EduGuiTextArea) textareaList.get(index)).mouseClicked(mouseX, mouseY, mouseButton);
                }
            }
            for (int index = 0; index < textFieldList.size(); index++) {
                ((EduGuiTextField) textFieldList.get(index)).mouseClicked(mouseX, mouseY, mouseButton);
            }
            if (radioButton != null) {
                radioButton.a(mouseX, mouseY, mouseButton);
            }
            if (dropDownList != null) {
                // A click outside the drop-down collapses it. That also makes Set, Modify and
                // Delete visible and clickable again.
                if (dropDownList.isInDropDownList(mouseX, mouseY)) {
                    dropDownList.a(mouseX, mouseY, mouseButton);
                } else {
                    dropDownList.dropDownEnabled = false;
                }
            }
        } else {
            // The student window has either the radio button or the answer area at index 1, never
            // both.
            if (radioButton != null) {
                radioButton.a(mouseX, mouseY, mouseButton);
            } else {
                ((EduGuiTextArea) textareaList.get(1)).mouseClicked(mouseX, mouseY, mouseButton);
            }
        }
        // The close button is checked after all other widgets have seen the click.
        if (buttonCloseGUI.c(this.f, mouseX, mouseY)) {
            a_2 = buttonCloseGUI;
            f.B.a("random.click", 1.0F, 1.0F);
            closeWindow();
            return;
        }
    }

    @Override
    public void a(Minecraft minecraft, int width, int height) {
        // g and h take the new width and height. A_() then rebuilds every widget so positions
        // follow the size; a width of 400 gives nextTextFieldX 160.
        this.m = new baq(minecraft);
        this.f = minecraft;
        this.l = minecraft.q;
        this.g = width;
        this.h = height;
        this.buttonList.clear();
        this.A_();
    }

    @Override
    protected void a(char typedChar, int keyCode) {
        //Pass the key to the focused text areas.
        boolean textareaselected = false;
        // Keys go only to focused widgets. message ends up with the text of the last one handled,
        // with text fields checked after text areas.
        for (int index = 0; index < textareaList.size(); index++) {
            if (((EduGuiTextArea) textareaList.get(index)).isFocused) {
                ((EduGuiTextArea) textareaList.get(index)).textboxKeyTyped(typedChar, keyCode);
                message = ((EduGuiTextArea) textareaList.get(index)).getText();
                textareaselected = true;
            }
        }
        //Pass the key to the focused text fields.
        boolean textfieldselected = false;
        for (int index = 0; index < textFieldList.size(); index++) {
            if (((EduGuiTextField) textFieldList.get(index)).isFocused) {
                ((EduGuiTextField) textFieldList.get(index)).textboxKeyTyped(typedChar, keyCode);
                message = ((EduGuiTextField) textFieldList.get(index)).getText();
                textfieldselected = true;
            }
        }
    }

    @Override
    public void c() {
        super.c();
        // Only text areas get their cursor counters advanced here.
        this.updateCounter++;
        for (int index = 0; index < textareaList.size(); index++) {
            ((EduGuiTextArea) textareaList.get(index)).updateCursorCounter();
        }
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        // Draw order sets layering: background, top bar, labels, fields, areas, buttons, radio
        // button, drop-down, then the close button and icon on top.
        this.drawGuiBackground(2.0F);
        this.drawTopBar(partialTicks);
        if (drawForGui1) {
            b(l, translator.a("tile.blockQuiz.quizName"), g / 2 - 110, h / 2 - 9, 0xFFFFFF);
            b(l, translator.a("tile.blockQuiz.selectQuiz"), g / 2 - 110, h / 2 - 81, 0xFFFFFF);
        }
        if (drawForGui2) {
            b(l, translator.a("tile.blockQuiz.writeQuestion"), g / 2 - 115, h / 2 - 86, 0xFFFFFF);
            b(l, translator.a("tile.blockQuiz.selectType"), g / 2 - 115, h / 2 - 30, 0xFFFFFF);
        }
        if (drawForGui4) {
            b(l, translator.a("tile.blockQuiz.fill"), g / 2 - 115, h / 2 - 82, 0xFFFFFF);
        }
        if (currentWindow == 4) {
            b(l, translator.a("tile.blockQuiz.answerQuestion"), g / 2 - 107, h / 2 - 115, 0xFFFFFF);
        }
        for (int index = 0; index < textFieldList.size(); index++) {
            ((EduGuiTextField) textFieldList.get(index)).drawTextBox();
        }
        for (int index = 0; index < textareaList.size(); index++) {
            ((EduGuiTextArea) textareaList.get(index)).drawTextBox(mouseX, mouseY);
        }
        for (int index = 0; index < this.buttonList.size(); index++) {
            // Window 1 requires question text in area 0, and window 2 requires the first answer
            // field.
            if (currentWindow == 1) {
                if (((EduGuiTextArea) textareaList.get(0)).getText().equals("")) {
                    this.inputFilled = false;
                } else {
                    this.inputFilled = true;
                }
            }
            if (currentWindow == 2) {
                if (((EduGuiTextField) textFieldList.get(0)).getText().equals("")) {
                    this.inputFilled = false;
                } else {
                    this.inputFilled = true;
                }
            }
            // In window 3 with radio buttons, textareaList is empty and get(0) throws. The catch
            // leaves inputFilled at its earlier value.
            if (currentWindow == 3) {
                try {
                    if (((EduGuiTextArea) textareaList.get(0)).getText().equals("")) {
                        this.inputFilled = false;
                    } else {
                        this.inputFilled = true;
                    }
                } catch (Exception e) {
                }
            }
            int curID = ((EduGuiButton) this.buttonList.get(index)).f;

            // In window 0, buttons 1 to 3 are not drawn while the list is open, which matches
            // a(awg) ignoring presses then.
            if (currentWindow == 0 && dropDownList.dropDownEnabled) {
                if (curID == 1 || curID == 2 || curID == 3) {//Set, Modify and Delete are hidden while the drop down list is expanded.
                    continue;
                }
            }

            ((EduGuiButton) this.buttonList.get(index)).a(this.f, mouseX, mouseY);
            // In windows 1 to 3, list index 1 (Next or Back) is disabled while input is empty.
            // Window 4 has a single button, so index 1 is left untouched there.
            if (currentWindow != 1 && currentWindow != 2 && currentWindow != 3 || this.inputFilled || currentWindow == 4) {
                if (currentWindow != 4) {
                    ((EduGuiButton) this.buttonList.get(1)).g = true;
                }
            } else {
                ((EduGuiButton) this.buttonList.get(1)).g = false;
            }
            // In window 3, an empty fill-in answer disables Submit (index 0) but keeps Back (index
            // 1) usable.
            if (currentWindow == 3 && !inputFilled) {
                ((EduGuiButton) this.buttonList.get(0)).g = false;
                ((EduGuiButton) this.buttonList.get(1)).g = true;
            } else {
                ((EduGuiButton) this.buttonList.get(0)).g = true;
            }
        }

        if (radioButton != null) {
            radioButton.a(mouseX, mouseY, partialTicks);
        }
        if (dropDownList != null) {
            dropDownList.a(mouseX, mouseY, partialTicks);
            // A drop-down choice loads that quiz into the fields on every frame, so Set, Modify
            // and Delete act on the latest choice.
            if (dropDownList.selected != -1) {
                setQuestion(dropDownList.selected);
            }
        }

        buttonCloseGUI.a(this.f, mouseX, mouseY);

        EduIconFactory.init(this.f, this);
        EduIconFactory.renderIcon(13, g / 2 + 109, h / 2 - 110);
        if (showSuccessMessage) {
            a(l, translator.a("tile.blockQuiz.successmessage"), g / 2, 12, 0x3CB371);
        }
    }

    public void drawTopBar(float scale) {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_FOG);
        bge tessellator = bge.a;
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.f.p.f("/gui/EduGuiTopBar.png"));
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // The texture's v coordinate starts 32 units down. u runs from 0 to g/scale and v from 32
        // to h/scale+32. a(int, int, float) passes its partialTicks as scale.
        float vOffset = 32.0F;
        tessellator.b();
        tessellator.d(4210752);
        // The strip is 18 pixels high and spans the full width g.
        tessellator.a(0, 18, 0, 0, h / scale + vOffset);
        tessellator.a(g, 18, 0, g / scale, h / scale + vOffset);
        tessellator.a(g, 0, 0, g / scale, 0.0F + vOffset);
        tessellator.a(0, 0, 0, 0, 0.0F + vOffset);
        tessellator.a();
    }

    protected void drawGuiBackground(float partialTicks) {
        int xSize = 256;
        int ySize = 191;

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.f.p.b("/gui/EduQuizMessageGui.png");
        // Centres the 256 by 191 panel. For g 400 and h 300, it is drawn at x 72 and y 54.
        int x = (g - xSize) / 2;
        int y = (h - ySize) / 2;
        b(x, y, 0, 0, xSize, ySize);
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    protected void b(int mouseX, int mouseY, int which) {
        // Outside window 0 nothing is forwarded. In window 0 the drop-down gets the event only
        // while it can scroll.
        if (currentWindow == 0) {
            if (dropDownList.scrollEnabled) {
                dropDownList.b(mouseX, mouseY, which);
            }
            super.b(mouseX, mouseY, which);
        }
    }

    private String getNewID() {
        try {
            // The new id is the last line's id plus one: a last line of "7=..." gives "8". An
            // empty list or an unparsable id gives "0".
            return String.valueOf(Integer.parseInt(quizzesList.get(quizzesList.size() - 1).toString().split("=")[0]) + 1);
        } catch (Exception e) {
            return "0";
        }
    }

    // The position in the library list of the line that carries questionID (its own id), or the
    // list's size when no line does
    private int getQuestionPosition() {
        int position = 0;
        while (position < quizzesList.size() && !quizzesList.get(position).toString().split("=")[0].equals(questionID)) {
            position++;
        }
        return position;
    }

    private List loadQuizList() {
        // The same file that saveQuizList rewrites. Both read the path from the settings on each
        // call.
        return Datahandler.readLinesFromFileToList(EduClientSettings.getS().pathMapQuestionLocationsFile);
    }

    private void setQuestion(int id) {
        // Java's split drops trailing empty strings. So "4=Capitals,Which city?,2,#Rome,Paris,,,,"
        // gives five entries: title, text, "2", "#Rome" and "Paris".
        String[] info = ((String) quizzesList.get(id)).split("=")[1].split(",");
        for (int index = 0; index < info.length; index++) {
            info[index] = info[index].replaceAll(";c;", ",");
        }
        questionID = ((String) quizzesList.get(id)).split("=")[0];
        questionTitle = info[0];
        questionText = info[1];
        questionNbAnswers = info[2];
        // Answers beyond the count become empty strings. With count 2, the fields become "#Rome",
        // "Paris", "", "" and "".
        if (!questionNbAnswers.equals("0")) {
            List questionAnswerList = new ArrayList();
            for (int index = 0; index < 5; index++) {
                if (index < Integer.parseInt(questionNbAnswers)) {
                    questionAnswerList.add(index, info[3 + index]);
                } else {
                    questionAnswerList.add(index, "");
                }
            }

            questionAnswer1 = (String) questionAnswerList.get(0);
            questionAnswer2 = (String) questionAnswerList.get(1);
            questionAnswer3 = (String) questionAnswerList.get(2);
            questionAnswer4 = (String) questionAnswerList.get(3);
            questionAnswer5 = (String) questionAnswerList.get(4);
        } else {
            // A fill-in line with an empty answer splits to only three entries, so the length
            // check gives "" instead of reading past the end.
            questionAnswer1 = info.length > 3 ? info[3] : "";
            questionAnswer2 = "";
            questionAnswer3 = "";
            questionAnswer4 = "";
            questionAnswer5 = "";
        }
    }

    private void saveQuizList(List quizzesList) {
        String filename = EduClientSettings.getS().pathMapQuestionLocationsFile;
        File file = new File(filename);
        try {
            // The file is recreated empty, then each list entry is appended as its own line. A
            // failure to create it is ignored.
            file.delete();
            file.createNewFile();
        } catch (IOException ex) {
        }
        for (Object o : quizzesList) {
            Datahandler.appendLineToFile(filename, o.toString());
            Datahandler.removeLineFromFile(filename, "");

        }
    }
}
