package veltavel.client;

import java.util.List;

import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.bp;

/**
 * Before executing certain actions, check with the user that he is really sure about it.
 */
public class EduGuiAreYouSure extends axr {

	public static final int TYPE_DELETE_BLOCK = 0;
	public static final int TYPE_LARGE_FILL = 1;
	
    /**
     * Static, so the answer is shared by every instance and outlives the screen that set it.
     */
    private static boolean isSure = false;
    private int action;
    private int blockID;
    
    public EduGuiAreYouSure(int action, int blockID)
    {    
    	super();
        this.action = action;
    }
    
    public EduGuiAreYouSure(int action)
    {    
    	super();
        this.action = action;
    }

    /**
     * Read-once: a second call returns false until the user confirms again.
     */
    public static boolean getIsSureAndReset()
    {
    	boolean returnBoolean = isSure;
    	isSure = false;
    	return returnBoolean;
    }
    
    /**
     * Adds the buttons (and other controls) to the screen in question. Called when the GUI is displayed and when the
     * window resizes, the buttonList is cleared beforehand.
     */
    @Override
    public void A_()
    {
        EduClientSettings.getS().eduGuiVisible = true;
        org.lwjgl.input.Keyboard.enableRepeatEvents(true);
        @SuppressWarnings("rawtypes")
        List buttons = i;
        buttons.clear();
        int x = g / 2 - 40;
        int y = h / 2;
        
        bp stringtranslate = bp.a();
        buttons.add(new EduGuiButton(0, x + 40, y + 40, 60, 20, stringtranslate.a("No")));
        buttons.add(new EduGuiButton(1, x - 30, y + 40, 60, 20, stringtranslate.a("Yes")));

        // Other key handlers in this package return early for exactly the pair '*' and 100.
        this.a('*', 100);
        
    }
	
    /**
     * Fired when a control is clicked. This is the equivalent of
     * ActionListener.actionPerformed(ActionEvent e).
     */
    @Override
    protected void a(awg guibutton)
    {
        
        /* Check which button has been pressed and perform the correct action. */
        if (guibutton.f == 1) {
        	isSure = true;
        } else if(guibutton.f == 0) {
        	// Clears any stored answer before the screen closes.
        	getIsSureAndReset();
        	closeEduGui(f);
        }
        
    }
    
    /**
     * Fired when the mouse is left clicked. This is the equivalent of MouseListener.mouseClicked(MouseEvent e).
     */
    @Override
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
        super.a(mouseX, mouseY, mouseButton);
    }
    
    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void a(int mouseX, int mouseY, float partialTicks)
    {
    	super.a(mouseX, mouseY, partialTicks);
    	
        drawGuiBackground(2f);

    }
    
    /**
     * Draws the background of the GUI including any textures
     */
    protected void drawGuiBackground(float scaleFactor)
    {
    	// The panel is three overlapping strips 50 px apart from the same texture; strips two and
    	// three start 5 px into it. With a screen width of 480, left is 112, so the strips start
    	// at 62, 112 and 162.
    	int xSize = 256;
    	int ySize = 191;
    	int x = g / 2 - 65;
        int y = h / 2 - 50;
        	
        // Set the texture
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        f.p.b("/gui/EduTeleportGui.png");
        int left = (g - xSize) / 2;
        int top = (h - ySize) / 2;
        this.b(left - 50, top, 0, 0, xSize, ySize);
        this.b(left, top, 5, 0, xSize, ySize);
        this.b(left + 50, top, 5, 0, xSize - 5, ySize);

        
        // Text above all of this
        bp stringtranslate = bp.a();
        
        String areYouSureString = stringtranslate.a("MinecraftEdu.EduGuiAreYouSure.AreYouSure");
        this.b(l, areYouSureString, x, y, 0x000000);
        
    }
    

}
