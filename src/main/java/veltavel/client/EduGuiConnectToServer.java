/*
 * Shows the connect screen with a student tab and a teacher tab: the student side picks a skin
 * preview, the teacher side takes a password, and each login path calls the matching
 * EduClientFunctions skin setter and then connectToServer. A_ rebuilds every control list and
 * selects the tab chosen in the constructor. The draw method shows only the selected side's
 * controls, while the click handler routes hits from the tab, login and inherited button lists to
 * the shared a(awg) handler. isStudentButtonSelected, which reads the first tab's selected flag,
 * decides which side is active throughout.
 */
package veltavel.client;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import veltavel.global.Version;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axa;
import unnamed.axr;
import unnamed.bdo;
import unnamed.bdq;
import unnamed.bkg;
import unnamed.bp;

/**
 * Once a server has been selected and the player wants to connect, the GUI shows up to 
 * say that we're connecting and to set the student's skin or teacher password.
 *
 */
public class EduGuiConnectToServer extends axr
{

    /**
     * Starts false and is set true by the first draw call; the tab buttons are drawn only while it
     * is true.
     */
    private boolean drawEduButtons;
    /**
     * Holds the two tab buttons; the student tab must stay at index 0, since
     * isStudentButtonSelected reads that entry.
     */
    private List listButtons;
    /**
     * Holds only the teacher login button, at index 0.
     */
    private List listTeacherButtons;
    /**
     * Holds the student login button at index 0, then the previous and next skin buttons; only the
     * login button's g is switched with the tabs.
     */
    private List listStudentButtons;
    /**
     * Both preview lists hold one entry per skin and are indexed by currentSkin, so they must have
     * the same length.
     */
    private List listSkinsFemale; //Previews of the female skins
    private List listSkinsMale; //Previews of the male skins
    /**
     * Only index 0 is used: the password field, whose text goes into the login data even when
     * connecting as a student.
     */
    private List textFieldList; //Each of the GuiTextFields.

    //Skin ID - count from zero
    private int currentSkin;
    /**
     * Target server, passed unchanged to both the login data and the bdo built in connectToServer.
     */
    private String serverIP;
    private int serverPort;
    
    /**
     * Copied into the password field by the first A_ call and then emptied, so any later call of
     * A_ starts the field blank.
     */
    private String constructorTeacherPassword = "";
    /**
     * Chooses the tab A_ selects; true selects the student tab, false the teacher tab with the
     * password field focused.
     */
    private boolean constructorSelectStudentButton = true;    
    /**
     * When true and the teacher tab is selected, the draw method shows the wrong-password message
     * in red.
     */
    private boolean wrongPassword = false;
	
	/**
	 * Only stores the target and the initial tab, password and error state; the controls are built
	 * later by A_, which reads these values.
	 */
	public EduGuiConnectToServer(String ipToUse, int portToUse, boolean selectStudentButton, String teacherPassword, boolean wrongPasswordWasUsed)
    {
		this.drawEduButtons = false;
	    this.listButtons = new ArrayList();
	    this.listTeacherButtons = new ArrayList();
	    this.listStudentButtons = new ArrayList();
	    this.listSkinsFemale = new ArrayList();
	    this.listSkinsMale = new ArrayList();
	    this.textFieldList = new ArrayList();
	    this.currentSkin = 0;
	    
		serverIP = ipToUse;
		serverPort = portToUse;
		System.out.println("Showing edu connect GUI to connect to server " + ipToUse + ", " + portToUse);
		constructorSelectStudentButton = selectStudentButton;
		constructorTeacherPassword = teacherPassword;
		wrongPassword = wrongPasswordWasUsed;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question. Called when the GUI is displayed and when the
     * window resizes, the buttonList is cleared beforehand.
     */
    @Override
    public void A_()
    {
        bp stringtranslate = bp.a();
        @SuppressWarnings("rawtypes")
		List buttons = i;
        // The inherited list i ends up holding only the cancel button; every other control lives
        // in this class's own lists.
        buttons.clear();
        
        //Return button
        buttons.add(new awg(0, 0, 0, 80, 20, "<- " + stringtranslate.a("gui.cancel")));
        
        org.lwjgl.input.Keyboard.enableRepeatEvents(true);
        // Clearing all own lists first keeps a repeated A_ from adding duplicate controls.
        listButtons.clear();
        listTeacherButtons.clear();
        listStudentButtons.clear();
        textFieldList.clear();
        listSkinsFemale.clear();
        listSkinsMale.clear();

        listButtons.add(new EduGuiTabButton(1, g / 2 - 120, h / 2 - 77, 100, 20, stringtranslate.a("MinecraftEdu.GuiConnecting.iamstudent")));
        listButtons.add(new EduGuiTabButton(2, g / 2 - 10 , h / 2 - 77, 100, 20, stringtranslate.a("MinecraftEdu.GuiConnecting.iamteacher")));
        
        // The password field is capped at 15 characters and shows the password help text; all
        // later code reaches it as index 0.
        textFieldList.add(0, new EduGuiTextField(this, l, g / 2 - 120, h / 2 - 20, 205, 15, ""));
         ((EduGuiTextField)textFieldList.get(0)).setMaxStringLength(15);
         ((EduGuiTextField)textFieldList.get(0)).helpText = bp.a().a("MinecraftEdu.GuiConnecting.password");

         ((EduGuiTextField)textFieldList.get(0)).setText(constructorTeacherPassword);
         constructorTeacherPassword = "";
         
         // Login buttons sit in separate lists so that the draw method can show just the selected
         // side's.
         listTeacherButtons.add(new EduGuiButton(3, g / 2 - 65, h / 2 + 50, 100, 20,
                 stringtranslate.a("MinecraftEdu.GuiConnecting.LoginAsTeacher")));
                     
         listStudentButtons.add(new EduGuiButton(4, g / 2 + 30, h / 2 + 50, 50, 20,
         		stringtranslate.a("MinecraftEdu.GuiConnecting.LoginAsStudent")));
         
         // Buttons 5 and 6 step currentSkin down and up within the preview lists.
         listStudentButtons.add(new EduGuiButton(5, g / 2 - 160, h / 2 + 0, 30, 20, stringtranslate.a("MinecraftEdu.GuiConnecting.Previous")));
         listStudentButtons.add(new EduGuiButton(6, g / 2 - 40 , h / 2 + 0, 30, 20, stringtranslate.a("MinecraftEdu.GuiConnecting.Next")));
         
         // With version 0 the shared setting is overwritten with 1, so only the first preview of
         // each gender is built and Next cannot go past index 0.
         if (Version.getEduVersion() == 0)
         {
        	 //Restricts it to 1
        	 EduClientSettings.getS().skinStudentAmount = 1;
         }
         // Preview file names count from 1: index 0 loads /preview/EduStudentFemale1Prev.png and
         // index 2 loads EduStudentFemale3Prev.png.
         for(int index = 0; index < EduClientSettings.getS().skinStudentAmount; index ++)
         {
             listSkinsFemale.add(index, new EduDrawTexture(g / 2 - 120, h / 2 - 40, 0, 0, 70, 100, "/preview/EduStudentFemale" + (index + 1) + "Prev.png"));
         }
         for(int index = 0; index < EduClientSettings.getS().skinStudentAmount; index ++)
         {
             listSkinsMale.add(index, new EduDrawTexture(g / 2 - 120, h / 2 - 40, 0, 0, 70, 100, "/preview/EduStudentMale" + (index + 1) + "Prev.png"));
         }
         
         // Teacher mode also focuses the password field so typing goes straight into it. The
         // other tab's login button is disabled, as the tab buttons do.
         if (constructorSelectStudentButton)
         {
        	 ((EduGuiTabButton) listButtons.get(0)).selected = true; //Select student
        	 ((EduGuiButton)listTeacherButtons.get(0)).g = false;
         }
         else
         {
	        	((EduGuiTabButton) listButtons.get(1)).selected = true; //Select teacher
	        	((EduGuiTextField)textFieldList.get(0)).isFocused = true; //Select password field as we're a teacher
	        	((EduGuiButton)listStudentButtons.get(0)).g = false;
         }
        
    }
    
    /**
     * Called from the main game loop to update the screen.
     */
    @Override
    public void c()
    {
        // Each field's cursor counter advances once per call, focused or not.
        for(int i1 = 0; i1 < textFieldList.size(); i1++)
        {
            ((EduGuiTextField)textFieldList.get(i1)).updateCursorCounter();
        }
        
    }

    /**
     * Fired when a key is typed. This is the equivalent of KeyListener.keyTyped(KeyEvent e).
     * @param typedChar 
     */
    @Override
    protected void a(char typedChar, int keyCode)
    {
		// Ignore the '*' (100) event that is sent by a('*', 100)
		if ((typedChar == '*') && (keyCode == 100))
		{
			//Ignore
			return;
		}
	    
        // Keys reach only focused fields; with a single field, that is the password box.
        for(int j = 0; j < textFieldList.size(); j++)
        {
            if(((EduGuiTextField)textFieldList.get(j)).isFocused)
            {
                ((EduGuiTextField)textFieldList.get(j)).textboxKeyTyped(typedChar, keyCode);
            }
        }

        //Pressing enter
        if (Keyboard.getEventKey() == Keyboard.KEY_RETURN) 
        {
        	//Connecting as a student
        	if (isStudentButtonSelected())
        	{ 
		        // Enter is read from LWJGL's current keyboard event rather than keyCode and
		        // connects from either tab; the skin number sent is currentSkin + 1, so preview
		        // index 0 becomes skin 1.
		        EduClientFunctions.setStudentSkinForPlayer(currentSkin + 1);
		        //Connect
		        connectToServer(false);
        	}
        	//Connecting as a teacher
        	else
        	{
        		// Teacher connection sets the teacher skin first, then connects with asTeacher
        		// true.
        		EduClientFunctions.setTeacherSkinForPlayer(); //Use Teacher ID for skin
        		//Connect
        		connectToServer(true);
        	}

        }
	    
        
    }
  
    
    /**
     * Fired when a control is clicked. This is the equivalent of
     * ActionListener.actionPerformed(ActionEvent e).
     */
    @Override
    protected void a(awg guibutton)
    {
        
        if(guibutton.f == 0) //Back button
        {
                f.a(new axa(new bkg()));
        }
        // Selecting the student tab deselects the teacher tab, clears g on the teacher login
        // button and sets it on the student login button.
        if(guibutton.f == 1) //iamstudent
        {
            ((EduGuiTabButton)listButtons.get(0)).selected = true;
            ((EduGuiTabButton)listButtons.get(1)).selected = false;
            ((EduGuiButton)listTeacherButtons.get(0)).g = false;
            ((EduGuiButton)listStudentButtons.get(0)).g = true;
        }
        // Previous stops at 0: from 0 it stays 0, and from 2 it becomes 1.
        if(guibutton.f == 5) // <previous
        {

            if(currentSkin < 1)
            {
                currentSkin = 0;
            } else {
                currentSkin--;
            }
        }
        // Next stops at skinStudentAmount - 1: with 3 skins, 2 stays 2 and 1 becomes 2.
        if(guibutton.f == 6) // Next
        {
            if(currentSkin >= EduClientSettings.getS().skinStudentAmount - 1)
            {
                currentSkin = EduClientSettings.getS().skinStudentAmount - 1;
            } else {
                currentSkin++;
            }
        }
        // Same path as pressing Enter on the student tab.
        if(guibutton.f == 4) //StudentLogin
        {
        	//Log in as a student
        	EduClientFunctions.setStudentSkinForPlayer(currentSkin + 1);
            //Connect
            connectToServer(false); 
        }
        if(guibutton.f == 2) //iamteacher
        {
        	((EduGuiTextField)textFieldList.get(0)).isFocused = true;
        	// The key handler returns at once on this '*'/100 pair, so no field receives it.
        	a('*',100);
            ((EduGuiTabButton)listButtons.get(1)).selected = true;
            ((EduGuiTabButton)listButtons.get(0)).selected = false;
            ((EduGuiTabButton)listButtons.get(0)).selected = false;
            ((EduGuiTabButton)listButtons.get(1)).selected = true;
            ((EduGuiButton)listTeacherButtons.get(0)).g = true;
            ((EduGuiButton)listStudentButtons.get(0)).g = false;
        }
        // The password itself is read from the field inside connectToServer, after the teacher
        // skin is set.
        if(guibutton.f == 3) //TeacherLogin
        {
            EduClientSettings.getS();
			EduClientFunctions.setTeacherSkinForPlayer(); //Use Teacher ID for skin

            connectToServer(true);
        }
        
    }



	/**
	 * Drawing order: e(), the version notice, the background, the header and the wrong-password
	 * notice come before super.a, and the tabs, login buttons, field and preview after it, so the
	 * later ones are drawn over the earlier ones.
	 */
	@Override
    public void a(int mouseX, int mouseY, float partialTicks)
    {
    	e(); 
        bp stringtranslate = bp.a();

        //If student mode AND we aren't using premium then advertise buying premium
        if (Version.getEduVersion() == 0)
        {
        	// The red notice shows only with version 0 while the student tab is selected.
        	if ( isStudentButtonSelected() )
        	{
        		b(l, stringtranslate.a( "MinecraftEdu.GuiConnecting.PurchasePremium" ), g / 2 - 130, 30, 0xff0000);
        	}
        }
        
        this.drawGuiBackground();
        
        this.a(l, stringtranslate.a("connect.authorizing"), g / 2, 10, 0xffffff);
        
        // This flag is only ever set true, so from the first frame on the tab buttons are drawn.
        if(!drawEduButtons)
        {
            drawEduButtons = true;
        }
        if(wrongPassword == true && !isStudentButtonSelected())
        {
                b(l, stringtranslate.a("MinecraftEdu.GuiConnecting.WrongPassword"), g / 2 - 40, 25, 0xff0000);
        }
        
        super.a(mouseX, mouseY, partialTicks);

        if(this.drawEduButtons)
        {
            
	        for(int index = 0; index < listButtons.size(); index++)
	        {
	            EduGuiTabButton guibutton = (EduGuiTabButton)listButtons.get(index);
	            guibutton.a(this.f, mouseX, mouseY);
	        }
	        
        }
        
        // Teacher side draws its login button and the password box through drawPasswordTextBox;
        // student side draws the heading, one skin preview and the student buttons.
        if(!isStudentButtonSelected())
        {
	        for(int index = 0; index < listTeacherButtons.size(); index++)
	        {
	            EduGuiButton guibutton = (EduGuiButton)listTeacherButtons.get(index);
	            guibutton.a(this.f, mouseX, mouseY);
	        }
	        for(int index = 0; index < textFieldList.size(); index++)
	        {
	            ((EduGuiTextField)textFieldList.get(index)).drawPasswordTextBox(mouseX, mouseY);
	        }
        } else {
        	String StudentText = stringtranslate.a("MinecraftEdu.GuiConnecting.ChooseYourSkin");
            b(l, StudentText, g / 2 - l.a(StudentText) - 50, h / 2 - 50, 0xffffff);
            // Any gender other than exactly "male" shows the female preview; the entry drawn is
            // currentSkin in the chosen list.
            if(EduClientSettings.getS().clientPlayerSettings.getGender().equals("male"))
            {
                ((EduDrawTexture)listSkinsMale.get(currentSkin)).drawTexture(this.f, mouseX, mouseY);
            } else {
                ((EduDrawTexture)listSkinsFemale.get(currentSkin)).drawTexture(this.f, mouseX, mouseY);
            }
	        for(int index = 0; index < listStudentButtons.size(); index++)
	        {
	            EduGuiButton guibutton = (EduGuiButton)listStudentButtons.get(index);
	            guibutton.a(this.f, mouseX, mouseY);
	        }
        }

        
    }
    


	/**
     * Called when the mouse is clicked.
     */
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
        // Only button 0 tests controls. Tab, teacher and student lists are searched in that order;
        // the first hit is stored in a_2, goes to f.B.a with "random.click" and to a(awg), and
        // then the method returns, so the text field receives no click.
        if(mouseButton == 0)
        {
            for(int index = 0; index < listButtons.size(); index++)
            {
                EduGuiTabButton guibutton = (EduGuiTabButton)listButtons.get(index);
                if(guibutton.c(this.f, mouseX, mouseY))
                {
                    a_2 = guibutton;
                    this.f.B.a("random.click", 1.0F, 1.0F);
                    a(guibutton);
                    return;
                }
            }
            for(int index = 0; index < listTeacherButtons.size(); index++)
            {
                EduGuiButton guibutton = (EduGuiButton)listTeacherButtons.get(index);
                if(guibutton.c(this.f, mouseX, mouseY))
                {
                    a_2 = guibutton;
                    this.f.B.a("random.click", 1.0F, 1.0F);
                    a(guibutton);
                    return;
                }
            }
            for(int index = 0; index < listStudentButtons.size(); index++)
            {
                EduGuiButton guibutton = (EduGuiButton)listStudentButtons.get(index);
                if(guibutton.c(this.f, mouseX, mouseY))
                {
                    a_2 = guibutton;
                    this.f.B.a("random.click", 1.0F, 1.0F);
                    a(guibutton);
                    return;
                }
            }

            // The inherited list holds the cancel button from A_; there is no return here, so the
            // text-field loop below still runs.
            for(int i1 = 0; i1 < this.i.size(); i1++)
            {
                awg guibutton = (awg)this.i.get(i1);
            
                if(guibutton.c(this.f, mouseX, mouseY))
                {
                    a_2 = guibutton;
                    this.f.B.a("random.click", 1.0F, 1.0F);
                    a(guibutton);
                }
            }
            
        }
        // Text fields get every click that reaches this point, including those from mouse buttons
        // other than 0.
        for (int p = 0; p < textFieldList.size(); p++)
        {
            ((EduGuiTextField)textFieldList.get(p)).mouseClicked(mouseX, mouseY, mouseButton);
        }
    }
    
    
    /**
     * Draws the background of the GUI including any textures
     */
    protected void drawGuiBackground()
    {
    	// The 255 by 166 area is placed by halving what is left of g and h: with g = 427, left =
    	// (427 - 255) / 2 = 86.
    	int xSize = 255;
    	int ySize = 166;
    	
        // Set the texture
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        f.p.b("/gui/EduGuiConnecting.png");
        int left = (g - xSize) / 2;
        int top = (h - ySize) / 2;
        // Three copies are drawn at left - 50, left and left + 50; the second and third start 5
        // units into the texture, and the third is 5 units narrower.
        this.b(left - 50, top, 0, 0, xSize, ySize);
        this.b(left, top, 5, 0, xSize, ySize);
        this.b(left + 50, top, 5, 0, xSize - 5, ySize);
        
    }

    
    private boolean isStudentButtonSelected() {
    	// Only the student tab's flag is read; A_ and the tab branches keep the two tab flags
    	// opposite.
    	return (((EduGuiTabButton)listButtons.get(0)).selected) ;
    }
    
   	private void checkServerConnection() 
   	{
   		try 
    	{
			Socket socket = new Socket(this.serverIP, this.serverPort);
			socket.setSoTimeout(4000);
	    } 
    	catch( UnknownHostException e ) 
    	{
			EduClientHooks.getS().getMC().a(new bdq(this, "connect.failed", "disconnect.genericReason", "Unknown host '" + serverIP + "'"));
		} 
    	catch (IOException e) 
		{
    		EduClientHooks.getS().getMC().a(new bdq(this, "connect.failed", "disconnect.genericReason", "Unknown host '" + serverIP + "'"));
		}
    	
	}	
   	
    public void connectToServer(boolean asTeacher)
    {
        EduClientSettings edus = EduClientSettings.getS();

        // The login data carry the server, protocol version, current skin, alias, f.k.a,
        // asTeacher, the password text and the custom-skin flag; they are stored in EduClientTemp
        // before the new bdo is built and passed to f.a.
        EduClientTemp.getS().lastServerData = new EduLoginData(serverIP, serverPort, 
        	Version.getProtocolVersion(), 
        	EduClientFunctions.getPlayerSkin(), 
        	edus.clientPlayerSettings.getPlayerAlias(), f.k.a, asTeacher, 
        	((EduGuiTextField)textFieldList.get(0)).getText(), EduClientSettings.getS().clientPlayerSettings.isPlayerCustomSkin());
        f.a(new bdo(this, f, serverIP, serverPort));
    }


}
