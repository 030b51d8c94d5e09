/*
 * Hook methods that a Minecraft client calls at set points: startup, keyboard, mouse and wheel
 * input, world start, respawn, window placement, text and overlay drawing, world rendering, player
 * movement, main menu setup, login and network packets. Most hooks return a boolean, and each
 * returns true only in the cases its own code picks out. The hooks share state through the
 * EduClientSettings and EduClientTemp singletons. A build mode of 0, 1 or 2, cycled by the
 * left-control handler, steers the mouse, wheel, movement and render hooks. foundationLaser is
 * rebuilt by entityrenderer_centerRenderWorld and read back by guiingame_preRenderGameOverlay2,
 * and init must store mc before any hook that dereferences it runs.
 */
package veltavel.client;

import java.io.File;
import java.util.Random;

import javax.swing.JFrame;

import veltavel.Debug;
import veltavel.RuntimeSettings;
import veltavel.blocks.EduBlockContainer;
import veltavel.blocks.EduBlockStore;
import veltavel.global.Application;
import veltavel.global.localization.Localization;
import veltavel.global.tools.Datahandler;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import unnamed.aab;
import unnamed.aaj;
import unnamed.apa;
import unnamed.arc;
import unnamed.awv;
import unnamed.awx;
import unnamed.azg;
import unnamed.bfl;
import unnamed.bjr;
import unnamed.bp;
import unnamed.cs;
import unnamed.cw;
import unnamed.kx;
import unnamed.lf;
import unnamed.sn;
import unnamed.sq;
import unnamed.wk;
import unnamed.wm;

/**
 * Built only through getS, because the constructor is private and clone throws.
 */
public class EduClientHooks {
    /**
     * Set by init. Every hook that dereferences mc throws a NullPointerException if it is called
     * before init, and getMC returns null until then.
     */
    private Minecraft mc;
    /**
     * Created lazily by getS and then returned on every later call.
     */
    private static EduClientHooks singleton;

    private EduClientHooks() {

    }

    /**
     * Sets user.dir from workingDir and logs it, starts the Application layer against the client
     * settings file, and seeds the options file from its original copy. Always returns false.
     */
    public boolean preApplicationStarted(String workingDir) {

        // A null or empty workingDir leaves user.dir unchanged. The value "applicationdata"
        // selects the app directory for "minecraft". Any other value is applied only when that
        // path exists, so a directory that does not exist is ignored without notice.
        if(workingDir!=null && !workingDir.equals("")) {
            if(workingDir.equals("applicationdata")) {
                System.setProperty("user.dir", Minecraft.eduGetAppDir("minecraft").getAbsolutePath());
            }
            else {
                if(new File(workingDir).exists()) {
                    System.setProperty("user.dir", new File(workingDir).getAbsolutePath());
                }
            }
        }

        Debug.printDebug("Working directory (user.dir) is: " + System.getProperty("user.dir"));

        try {
            // getCanonicalPath can throw an IOException. Here it is only printed, so startup goes
            // on either way.
            Debug.printDebug("Working directory for files is: " + new File("./").getCanonicalPath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The client keeps its language in its settings file; it is started before anything asks
        // for the current language.
        Application.init();
        Application.start("Client", "client", "client", new File(EduClientSettings.getS().pathEduSettingsFile), "language", Localization.SAVEVALUEFORMAT_SHORT, 1.6);

        File options = new File(EduClientSettings.getS().pathOptionsFile);
        File options_orig = new File(EduClientSettings.getS().pathOrigOptionsFile);

        // The original is copied only when the options file is missing and the original exists. An
        // existing options file is never overwritten here.
        if(!options.exists() && options_orig.exists()) {
            Datahandler.copyfile(EduClientSettings.getS().pathOrigOptionsFile, EduClientSettings.getS().pathOptionsFile);
        }

        return false;
    }


    /**
     * Stores the Minecraft instance, marks the run as not multiplayer, takes alias and gender from
     * the launcher settings file, and picks a random starting time and folder for the title
     * panorama.
     */
    public void init(Minecraft mc) {
        this.mc = mc;
        RuntimeSettings.setIsMP(false);

        String alias = Datahandler.iniGet(EduClientSettings.getS().pathLauncherSettingsFile, "alias");
        String gender = Datahandler.iniGet(EduClientSettings.getS().pathLauncherSettingsFile, "gender");

        // A null or blank alias keeps whatever alias is already stored. A longer alias is cut to
        // 15 characters, so a 20-character alias keeps characters 0 to 14. Only the blank test
        // trims; surrounding spaces stay in the stored alias.
        if(alias != null && !alias.trim().equals("")) {
            if(alias.length()>15) {
                alias=alias.substring(0, 15);
            }
            EduClientSettings.getS().clientPlayerSettings.setPlayerAlias(alias);
        }
        if(gender != null && !gender.trim().equals("")) {
            // Only the exact lowercase strings male and female are accepted. Any other value, such
            // as "Male", leaves the stored gender as it was.
            if(gender.equals("male") || gender.equals("female")) {
                EduClientSettings.getS().clientPlayerSettings.setGender(gender);
            }
        }

        Random random = new Random();
        // lastPanoramaTime starts between 0 and 4999. The folder is one of /title/bg/0 to
        // /title/bg/3; for example, nextInt(4) returning 2 gives /title/bg/2/panorama.
        EduClientTemp.getS().lastPanoramaTime = random.nextInt(5000);
        EduClientTemp.getS().pathPanoramaPicture = "/title/bg/" + random.nextInt(4) + "/panorama";

    }
    public Minecraft getMC() {
        return this.mc;
    }

    /**
     * Runs per keyboard event. It passes the key to the Edu bindings and reacts to I, cycles the
     * build mode on left control, steps the player one unit per movement key in mode 2, and
     * changes the build distance on plus or minus in modes 1 and 2. Every path returns false.
     */
    public boolean minecraft_postHandleKeyboardPresses() {
        // Key code 0 is LWJGL's KEY_NONE, so such an event is dropped before any binding sees it.
        if(Keyboard.getEventKey() == 0 || Keyboard.getEventKey() == 0) {
            return false;
        }
        // Bindings get the raw key code here. The mouse hook reuses the same handler with button
        // codes shifted below zero, so the two ranges do not collide.
        EduClientFunctions.handleEduBindKeyPresses(mc, Keyboard.getEventKey(), true);

        if(Keyboard.getEventKey() == Keyboard.KEY_I) {
            this.mc.a(new azg(this.mc.g, true));
        }

        // Left control cycles the mode only while build mode is on. With the advanced setting it
        // goes 0 to 1 to 2 and back to 0. Without it, 0 goes to 2 and any other value goes to 0.
        // Each change sends /edubuild newbuildmodeactivated, true for a new mode of 1 or 2 and
        // false for 0.
        if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode() && Keyboard.getEventKey() == Keyboard.KEY_LCONTROL) {
            int bMode = EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode();
            if(EduClientSettings.getS().clientSettingsFile.getAdvancedBuildModeEnabled()) {
                if(bMode == 0) {
                    EduClientSettings.getS().clientBuildSettings.setCurrentBuildMode(1);
                    // u, v and w are each replaced by kx.c of the value plus 0.5 before the
                    // command is sent. Every branch repeats this except the basic-mode switch back
                    // to 0.
                    mc.g.u = (double)kx.c(mc.g.u)+0.5;
                    mc.g.v = (double)kx.c(mc.g.v)+0.5;
                    mc.g.w = (double)kx.c(mc.g.w)+0.5;
                    this.mc.g.d("/edubuild newbuildmodeactivated true");
                }
                else if(bMode == 1) {
                    EduClientSettings.getS().clientBuildSettings.setCurrentBuildMode(2);
                    mc.g.u = (double)kx.c(mc.g.u)+0.5;
                    mc.g.v = (double)kx.c(mc.g.v)+0.5;
                    mc.g.w = (double)kx.c(mc.g.w)+0.5;
                    this.mc.g.d("/edubuild newbuildmodeactivated true");
                }
                else {
                    EduClientSettings.getS().clientBuildSettings.setCurrentBuildMode(0);
                    mc.g.u = (double)kx.c(mc.g.u)+0.5;
                    mc.g.v = (double)kx.c(mc.g.v)+0.5;
                    mc.g.w = (double)kx.c(mc.g.w)+0.5;
                    this.mc.g.d("/edubuild newbuildmodeactivated false");
                }
            }
            else {
                if(bMode == 0) {
                    EduClientSettings.getS().clientBuildSettings.setCurrentBuildMode(2);
                    mc.g.u = (double)kx.c(mc.g.u)+0.5;
                    mc.g.v = (double)kx.c(mc.g.v)+0.5;
                    mc.g.w = (double)kx.c(mc.g.w)+0.5;
                    this.mc.g.d("/edubuild newbuildmodeactivated true");
                }
                else {
                    EduClientSettings.getS().clientBuildSettings.setCurrentBuildMode(0);
                    this.mc.g.d("/edubuild newbuildmodeactivated false");
                }
            }
        }

        // The mode is read after the control-key switch above, so the same event already sees the
        // new mode. Each key bound in mc.z (fields I, K, J, L, Q, M) is turned into an arrow, left
        // shift or space code for a one-unit move through movePlayerToBlockPosition.
        if(EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 2) {
            if(Keyboard.getEventKey() == this.mc.z.I.d) {
                EduClientFunctions.getS().movePlayerToBlockPosition(mc.g, 1f, Keyboard.KEY_UP);
            }
            if(Keyboard.getEventKey() == this.mc.z.K.d) {
                EduClientFunctions.getS().movePlayerToBlockPosition(mc.g, 1f, Keyboard.KEY_DOWN);
            }
            if(Keyboard.getEventKey() == this.mc.z.J.d) {
                EduClientFunctions.getS().movePlayerToBlockPosition(mc.g, 1f, Keyboard.KEY_LEFT);
            }
            if(Keyboard.getEventKey() == this.mc.z.L.d) {
                EduClientFunctions.getS().movePlayerToBlockPosition(mc.g, 1f, Keyboard.KEY_RIGHT);
            }
            if(Keyboard.getEventKey() == this.mc.z.Q.d) {
                EduClientFunctions.getS().movePlayerToBlockPosition(mc.g, 1f, Keyboard.KEY_LSHIFT);
            }
            if(Keyboard.getEventKey() == this.mc.z.M.d) {
                EduClientFunctions.getS().movePlayerToBlockPosition(mc.g, 1f, Keyboard.KEY_SPACE);
            }
        }

        // In modes 1 and 2, main or keypad plus and minus step the build distance by +1 or -1. The
        // current value, the step, and the min and max bounds go to
        // getNextIncrementValueWithRange, and its result becomes the new distance.
        if(EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 1
                || EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 2) {

            if(Keyboard.getEventKey() == Keyboard.KEY_ADD || Keyboard.getEventKey() == Keyboard.KEY_EQUALS) { //"+"
                EduClientSettings.getS().clientBuildSettings.setPlayerBuildModeDistanceZ(EduClientFunctions.getS().getNextIncrementValueWithRange(
                        EduClientSettings.getS().clientBuildSettings.getPlayerBuildModeDistanceZ(), 1
                        , EduClientSettings.getS().clientBuildSettings.getPlayerBuildModeDistanceZMin()
                        , EduClientSettings.getS().clientBuildSettings.getPlayerBuildModeDistanceZMax()));
                return false;
            }
            else if(Keyboard.getEventKey() == Keyboard.KEY_MINUS || Keyboard.getEventKey() == Keyboard.KEY_SUBTRACT) { //"-"
                EduClientSettings.getS().clientBuildSettings.setPlayerBuildModeDistanceZ(EduClientFunctions.getS().getNextIncrementValueWithRange(
                        EduClientSettings.getS().clientBuildSettings.getPlayerBuildModeDistanceZ(), -1
                        , EduClientSettings.getS().clientBuildSettings.getPlayerBuildModeDistanceZMin()
                        , EduClientSettings.getS().clientBuildSettings.getPlayerBuildModeDistanceZMax()));
                return false;
            }
        }
        return false;
    }

    /**
     * Runs per mouse-button event. It forwards the button to the bindings, refuses multi-placement
     * of three block ids, and in modes 1 and 2 sends a right or left click to b_2 at the build
     * distance in front of the camera. It returns true when it refuses or consumes the click.
     */
    public boolean minecraft_handleMousePresses() {
        // Keys bound to a mouse button are stored as -100 + button.
        EduClientFunctions.handleEduBindKeyPresses(mc, -100 + Mouse.getEventButton(), true);

        // placeAmount stays 1 when the stored setting is null or not a whole number, because the
        // parse exception is swallowed. For example, "3" gives 3, while "3x" or null gives 1.
        int placeAmount = 1;
        try
        {
            placeAmount = Integer.parseInt(EduClientSettings.getS().clientBuildSettings.getPlayerBuildPlaceAmount());
        } catch (Exception e) {}

        // With an amount above 1, the item checked is the wm from bK.h(), or a new wm of wk.au
        // when that is null. A match on the teleport, dialog message or multiplayer spawn block id
        // prints a localized warning with the §c formatting prefix and returns true before any
        // build handling.
        if(placeAmount > 1) {
            wm sendItem;
            if(this.mc.g.bK.h() == null) {
                sendItem = new wm(wk.au);
            }
            else {
                sendItem = this.mc.g.bK.h();
            }
            if(sendItem.c == apa.blockTeleport.cz ||
                    sendItem.c == apa.blockDialogMessage.cz || 
                    sendItem.c == apa.blockSpawnMP.cz) {
                this.mc.g.b("§c" + bp.a().a("MinecraftEdu.CannotMultiplace"));
                return true;
            }
        }

        // Right button (1) in mode 1 or 2, and only while mc.g.q.I is set.
        if((EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 1
                || EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 2)
                && Mouse.getEventButton() == 1 && mc.g.q.I) {
            wm sendItem;
            if(this.mc.g.bK.h() == null) {
                sendItem = new wm(wk.au);
            }
            else {
                sendItem = this.mc.g.bK.h();
            }
            // aR gates the click. A zero value is first raised to 1, then 0.5 is taken off.
            // Starting from 0, the first click leaves 0.5 and returns true; the next click brings
            // it to 0 and goes on to place. The third click starts again from 0, so only every
            // second click reaches the call below.
            if(this.mc.g.aR == 0F) {
                this.mc.g.aR = 1F;
            }
            this.mc.g.aR -= 0.5F;
            if(this.mc.g.aR>0) {
                return true; //prevent mouse from working
            }
            // The target is found at the current build distance along the camera. The y handed to
            // b_2.a is kx.c(coords[1] - 1), one unit lower than the y the left-button branch uses,
            // while both send side 1.
            double[] coords = EduClientFunctions.getS().getBlockInCameraDirection(mc.g,EduClientSettings.getS().clientBuildSettings.getPlayerBuildModeDistanceZ(), Keyboard.KEY_UP);
            int sendSide = 1;

            // A NullPointerException from the call is caught and logged. The method then falls
            // through to the final return false instead of returning true.
            try {
                this.mc.b_2.a(this.mc.g, this.mc.g.q, this.mc.g.cb(), kx.c(coords[0]), kx.c(coords[1]-1), kx.c(coords[2]), sendSide, arc.a(coords[0], coords[1], coords[2]));
                return true;
            }
            catch (NullPointerException error) {
                System.out.println("Could not add block.");
            }


        }
        else if((EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 1
                || EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 2)
                && Mouse.getEventButton() == 0 && mc.g.q.I) {//If left mouse button was clicked and player is in client mode
            // Left button in mode 1 or 2 with mc.g.q.I set. The same camera lookup is used without
            // the y offset, it goes to b_2.c with side 1, and the method always returns true.
            double[] coords = EduClientFunctions.getS().getBlockInCameraDirection(mc.g,EduClientSettings.getS().clientBuildSettings.getPlayerBuildModeDistanceZ(), Keyboard.KEY_UP);
            int sendSide = 1;
            this.mc.b_2.c(kx.c(coords[0]), kx.c(coords[1]), kx.c(coords[2]), sendSide);
            return true;
        }
        return false;
    }

    /**
     * In modes 1 and 2, each wheel event without left shift moves the build distance by one step
     * within its bounds: up for a positive delta and down otherwise. A delta of exactly 0
     * therefore also counts as down. Always returns false.
     */
    public boolean minecraft_HandleMouseWheel() {

        // mouse wheel
        if(EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() != 1 && EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() != 2) {
            return false;
        }
        // Holding left shift skips the distance change entirely.
        if(Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) { //"SHIFT-KEY"
            return false;
        }
        int incr = 0;
        if(Mouse.getEventDWheel() > 0) {
            incr = 1;
        }
        else {
            incr = -1;
        }
        EduClientSettings.getS().clientBuildSettings.setPlayerBuildModeDistanceZ(EduClientFunctions.getS().getNextIncrementValueWithRange(
                EduClientSettings.getS().clientBuildSettings.getPlayerBuildModeDistanceZ(), incr
                , EduClientSettings.getS().clientBuildSettings.getPlayerBuildModeDistanceZMin()
                , EduClientSettings.getS().clientBuildSettings.getPlayerBuildModeDistanceZMax()));
        return false;
    }

    /**
     * Sets pathMapEduSettings to EduWorldSettings.ini in the world's save folder. From it, the
     * method derives the VeltaVel temp folder and the per-language note-locations file. When
     * neither candidate file exists, the path stays under ../saves. Always returns false.
     */
    public boolean minecraft_StartSPWorld(String pathToWorld) {
        EduClientSettings.getS().pathMapEduSettings = "../saves/" + pathToWorld + "/" + "EduWorldSettings.ini";
        if(new File("../saves/" + pathToWorld + "/" + "EduWorldSettings.ini").exists()) {
            EduClientSettings.getS().pathMapEduSettings = "../saves/" + pathToWorld + "/" + "EduWorldSettings.ini";
        }
        // The ./saves check runs last, so it wins when both locations hold the file.
        if(new File("./saves/" + pathToWorld + "/" + "EduWorldSettings.ini").exists()) {
            EduClientSettings.getS().pathMapEduSettings = "./saves/" + pathToWorld + "/" + "EduWorldSettings.ini";
        }
        // With "./saves/W/EduWorldSettings.ini" this gives "./saves/W//VeltaVel/". replace also drops
        // any other occurrence of the file name in the path.
        EduClientSettings.getS().pathTmpWorldEduSettingsFolder = EduClientSettings.getS().pathMapEduSettings.replace("EduWorldSettings.ini", "") + "/VeltaVel/";
        // There is one note-locations file per language, for example infoLocations_<langShort>.ini
        // inside the VeltaVel folder.
        EduClientSettings.getS().pathMapNoteLocationsFile = EduClientSettings.getS().pathTmpWorldEduSettingsFolder + "infoLocations_" + Localization.getS().getCurrentLanguage().getLangShort() + ".ini";
        return false;
    }

    /**
     * On each respawn, copies the stored alias into mc.g.bS and sets playerSkin from
     * EduClientFunctions.getPlayerSkin. Returns false.
     */
    public boolean minecraft_RespawnPlayer() {
        this.mc.g.bS = EduClientSettings.getS().clientPlayerSettings.getPlayerAlias();
        this.mc.g.playerSkin = EduClientFunctions.getPlayerSkin();
        return false;
    }

    /**
     * Places the window at debugWindowPointPos when debugWindowSize is set. Otherwise
     * setLocationRelativeTo(null) centers it on the screen. Returns false.
     */
    public boolean minecraft_StartMainThread(JFrame frame) {
        if(EduClientSettings.getS().debugWindowSize) {
            frame.setLocation(EduClientSettings.getS().debugWindowPointPos);
        }
        else {
            frame.setLocationRelativeTo(null);
        }
        return false;
    }

    /**
     * Takes over only color 0. It draws text at x minus half of fontRenderer.a(text) and returns
     * true; for example, x 100 with a(text) of 40 draws at 80. Any other color returns false and
     * draws nothing here.
     */
    public boolean gui_preDrawCenteredString(awv fontRenderer, String text, int x, int y, int color) {
        if(color == 0) {
            fontRenderer.b(text, x - fontRenderer.a(text) / 2, y, color);
            return true;
        }
        else {
            return false;
        }

    }

    /**
     * Same color-0 rule as the centered variant, but x is used unchanged.
     */
    public boolean gui_preDrawString(awv fontRenderer, String text, int x, int y, int color) {
        if(color == 0) {
            fontRenderer.b(text, x, y, color);
            return true;
        }
        else {
            return false;
        }

    }

    /**
     * Returns true if we should disable drawing the statDisplay (like coordinates) 
     */
    public boolean guiingame_preRenderGameOverlay(int updateCounter, int screenWidth, int screenHeight, awx gui) {
        // While teleporting, the first call stores updateCounter as the start. For the next 50
        // counter values it clears the color buffer to black, draws the loading strip and the
        // text, and returns true. Because 0 means "not started", a start taken at counter 0 is
        // replaced on the next call.
        if(EduClientTemp.getS().isTeleporting) {
            if(EduClientTemp.getS().teleportStartTime == 0) {
                EduClientTemp.getS().teleportStartTime = updateCounter;
            }
            if(EduClientTemp.getS().teleportStartTime + 50 > updateCounter) {
                GL11.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
                GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);

                GL11.glBindTexture(GL11.GL_TEXTURE_2D, mc.p.f("/gui/EduLoadingScreen.png"));
                // The fifth argument grows by 4 per tick from -30. It is -2 at 7 elapsed ticks, 10
                // at 10 ticks, and 166 at 49 ticks, the last tick drawn.
                gui.b((screenWidth / 2) - 100, (screenHeight / 2) - 35, 0, 0, ((updateCounter - EduClientTemp.getS().teleportStartTime)*4)-30, 30);
                // The dot count follows elapsed ticks: more than 30 gives three dots, more than 15
                // gives two, and more than 0 gives one. On the start tick itself no text is drawn.
                if(EduClientTemp.getS().teleportStartTime + 30 < updateCounter) {
                    mc.q.b((bp.a().a("MinecraftEdu.Random.Teleporting") + "..."), (screenWidth / 2) - 100, (screenHeight / 2) - 50, 16777215);
                }
                else if(EduClientTemp.getS().teleportStartTime + 15 < updateCounter) {
                    mc.q.b((bp.a().a("MinecraftEdu.Random.Teleporting") + ".."), (screenWidth / 2) - 100, (screenHeight / 2) - 50, 16777215);
                }
                else  if(EduClientTemp.getS().teleportStartTime  < updateCounter) {
                    mc.q.b((bp.a().a("MinecraftEdu.Random.Teleporting") + "."), (screenWidth / 2) - 100, (screenHeight / 2) - 50, 16777215);
                }
                return true;
            }
            else {
                // After 50 ticks the flag and start are reset, and the rest of the overlay is
                // skipped for this call. If spectate is enabled in the player settings,
                // commandToggleSpectateMode is called with false.
                EduClientTemp.getS().isTeleporting = false;
                EduClientTemp.getS().teleportStartTime = 0;
                if(EduClientSettings.getS().clientPlayerSettings.isPlayerSpectateEnabled()) {
                    EduAdminGuiUserSettings.commandToggleSpectateMode(this.mc.g, this.mc, false);
                }
                return false;
            }
        }

        // With an announcement set and the Edu GUI hidden, a banner with the assignment title and
        // a localized hint is drawn at the top left. The method still returns false.
        if(EduClientSettings.getS().serverSettings.getAnnouncementSet() && EduClientSettings.getS().eduGuiVisible == false) {

            GL11.glBindTexture(GL11.GL_TEXTURE_2D, mc.p.f("/gui/EduInGameGui.png"));
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            gui.b(0, 0, 0, 0, 256, 30);
            mc.q.b((bp.a().a("MinecraftEdu.GuiInGame.assignment") + EduClientSettings.getS().serverSettings.getAnnouncementTitleInGame()), 27, 5, 16777215);
            mc.q.b(bp.a().a("MinecraftEdu.GuiInGame.assignmentPress"), 27, 15, 16777215);
        }

        return false;
    }

    /**
     * Returns true if we should disable drawing the statDisplay (like coordinates) 
     */
    public boolean guiingame_preRenderGameOverlay2(int screenWidth, int screenHeight, awx gui) {
        // Draws the bottom HUD only while the Edu GUI is hidden and mc.C() is false. The HUD holds
        // the server language, the control bar, the build mode selector, the foundation distance
        // panel and the state icons. Always returns false.
        if(EduClientSettings.getS().eduGuiVisible == false && this.mc.C() == false) {

            // Server language
            mc.q.b(EduClientSettings.getS().serverSettings.getServerLanguage(), 11, (screenHeight-22)+14, 16777215);

            // Bottom left server control bar
            mc.p.b("/gui/EduInGameGui.png");
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            gui.b(-1, screenHeight-22, 0, 231, 85, 24);

            // Bottom right Build icon
            if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode()) {

                if(EduClientSettings.getS().clientSettingsFile.getAdvancedBuildModeEnabled()) {
                    gui.b((screenWidth-100), screenHeight-19, 86, 238, 85, 20);
                    if(EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 0) {
                        gui.b((screenWidth-96), screenHeight-31, 86, 225, 20, 14);
                    }
                    else if(EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 1) {
                        gui.b((screenWidth-69), screenHeight-31, 86, 225, 20, 14);
                    }
                    else if(EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 2){
                        gui.b((screenWidth-40), screenHeight-31, 86, 225, 20, 14);
                    }
                }
                else {
                    gui.b((screenWidth-100), screenHeight-20, 86, 202, 85, 20);
                    if(EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 0) {
                        gui.b( (screenWidth-96), screenHeight-31, 86, 225, 20, 14);
                    }
                    else if(EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 2){
                        gui.b( (screenWidth-71), screenHeight-31, 86, 225, 20, 14);
                    }
                }
            }
            // Bottom right Foundation icon
            if(this.mc.g.bK.h() != null &&
                    this.mc.g.bK.h().c == apa.blockFoundation.cz &&
                    this.mc.g.q.I) {
                gui.b(screenWidth-90, screenHeight-95, 10, 153, 65, 65);

                // Each foundationLaser entry prints its dimension, the scan distance stored by
                // entityrenderer_centerRenderWorld, at a spot picked by blockID: 0 at
                // screenWidth-43, 1 at -81, 6 higher and 7 lower at -60. The x and z scans both
                // produce ids 0 and 1, so two distances can print at the same spot.
                for(int ko=0;ko<EduClientTemp.getS().foundationLaser.size();ko++) {
                    String distanceText = Integer.toString(((EduBlockStore)EduClientTemp.getS().foundationLaser.get(ko)).dimension);
                    if(((EduBlockStore)EduClientTemp.getS().foundationLaser.get(ko)).blockID == 0) {
                        mc.q.b(distanceText,(screenWidth-43), (screenHeight-68), 16777215);
                    }
                    if(((EduBlockStore)EduClientTemp.getS().foundationLaser.get(ko)).blockID == 1) {
                        mc.q.b(distanceText,(screenWidth-81), (screenHeight-68), 16777215);
                    }
                    if(((EduBlockStore)EduClientTemp.getS().foundationLaser.get(ko)).blockID == 6) {
                        mc.q.b(distanceText,(screenWidth-60), (screenHeight-86), 16777215);
                    }
                    if(((EduBlockStore)EduClientTemp.getS().foundationLaser.get(ko)).blockID == 7) {
                        mc.q.b(distanceText,(screenWidth-60), (screenHeight-47), 16777215);
                    }
                }
            }

            // draw server control icons (freeze etc)
            EduIconFactory.init(mc, gui);

            // Icon 16 is always drawn. Freeze (23) and mute (22) show only to non-admins. The
            // bottom slot at x 32 shows 19 for an admin in spectate, and otherwise 17 for a
            // non-admin or 18 for an admin.
            EduIconFactory.renderIcon(16, 9, screenHeight-17);

            if(EduClientSettings.getS().serverSettings.getStudentsFreezed() && !EduClientSettings.getS().isAdmin) {
                EduIconFactory.renderIcon(23, 10, screenHeight-37);
            }

            if(EduClientSettings.getS().serverSettings.getStudentsMuted() && !EduClientSettings.getS().isAdmin) {
                EduIconFactory.renderIcon(22, 32, screenHeight-37);
            }

            if(EduClientSettings.getS().clientPlayerSettings.isPlayerSpectateEnabled() && EduClientSettings.getS().isAdmin) {
                EduIconFactory.renderIcon(19, 32, screenHeight-16);
            }
            else {
                if(!EduClientSettings.getS().isAdmin) {
                    EduIconFactory.renderIcon(17, 32, screenHeight-16);
                }
                else {
                    EduIconFactory.renderIcon(18, 32, screenHeight-16);
                }
            }


            // The slot at x 55 shows 20 or 21 depending on d() of the current gametype.
            if(!EduClientWrapper.getS().getCurrentGametype().d()) {
                EduIconFactory.renderIcon(20, 55, screenHeight-17);
            }
            else {
                EduIconFactory.renderIcon(21, 55, screenHeight-17);
            }

            if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildFillEnabled()) {
                EduIconFactory.renderIcon(24, 9, screenHeight-40);
            }

            // A firstFillBlock at 0,0,0 is treated as "no first corner". Any other position draws
            // icon 25 at the same spot as icon 24, on top of it.
            if(!(EduClientTemp.getS().firstFillBlock.x == 0 && EduClientTemp.getS().firstFillBlock.y == 0 && EduClientTemp.getS().firstFillBlock.z == 0)){
                EduIconFactory.renderIcon(25, 9, screenHeight-40);
            }
        }
        return false;
    }

    /**
     * In modes 1 and 2, when bK.h() holds the foundation block id and mc.g.q.I is set, this
     * rebuilds foundationLaser every frame. It does so by scanning out from the build target along
     * all six axis directions, and then draws a black box beside the target for each hit. Always
     * returns false.
     */
    public boolean entityrenderer_centerRenderWorld(float par1) {
        // A null from bK.h() returns before any clear, so the entries from earlier frames stay in
        // foundationLaser for the overlay to read.
        if(mc.g.bK.h() == null) {
            return false;
        }
        // Outside modes 1 and 2 the list is emptied, so the overlay panel has no distances left to
        // print.
        if(EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() != 1 && EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() != 2) {
            if(!EduClientTemp.getS().foundationLaser.isEmpty()) {
                EduClientTemp.getS().foundationLaser.clear();
            }
            return false;
        }


        // Draw foundation lines
        if(mc.g.bK.h().c == apa.blockFoundation.cz && mc.g.q.I) {
            int side = EduClientFunctions.getS().getPlayerDirection(mc.g);
            double[] coords = EduClientFunctions.getS().getBlockInCameraDirection(mc.g, EduClientSettings.getS().clientBuildSettings.getPlayerBuildModeDistanceZ(), Keyboard.KEY_UP);
            int[] targetPos = new int[3];
            targetPos[0] = kx.c(coords[0]);
            // targetPos[1] is one above the targeted block, so every lookup using targetPos[1]-1 tests the
            // target's own row. Entries are stored at targetPos[1] and drawn at y-1, so the boxes land
            // on that row.
            targetPos[1] = kx.c(coords[1])+1;
            targetPos[2] = kx.c(coords[2]);


            // When the target row already holds a foundation block, the list is only cleared and
            // nothing is drawn.
            if(mc.g.q.a(targetPos[0], targetPos[1]-1, targetPos[2]) == apa.blockFoundation.cz) {
                if(!EduClientTemp.getS().foundationLaser.isEmpty()){
                    EduClientTemp.getS().foundationLaser.clear();
                }
            }
            else {
                if(!EduClientTemp.getS().foundationLaser.isEmpty()){
                    EduClientTemp.getS().foundationLaser.clear();
                }
                int fID = apa.blockFoundation.cz;
                boolean fZM = false;
                boolean fZ = false;
                boolean fYM = false;
                boolean fY = false;
                boolean fXM = false;
                boolean fX = false;
                // Offsets 0 to 69 are tested in all six directions in the same pass, and each
                // direction keeps only its first hit, with go as the distance. Offset 0 is the
                // target cell, which was just found not to be a foundation block, so hits start at
                // 1. For example, a foundation block 5 along +x on the target row gives an entry
                // with dimension 5.
                for(int go=0;go<70;go++){
                    int curBLX = mc.g.q.a(targetPos[0]+go, targetPos[1]-1, targetPos[2]);
                    int curBLXM = mc.g.q.a(targetPos[0]-go, targetPos[1]-1, targetPos[2]);
                    int curBLY = mc.g.q.a(targetPos[0], targetPos[1]+go-1, targetPos[2]);
                    int curBLYM = mc.g.q.a(targetPos[0], targetPos[1]-go-1, targetPos[2]);
                    int curBLZ = mc.g.q.a(targetPos[0], targetPos[1]-1, targetPos[2]+go);
                    int curBLZM = mc.g.q.a(targetPos[0], targetPos[1]-1, targetPos[2]-go);

                    if(curBLX == fID && fX==false) {
                        // Each entry sits one block from the target on the hit's side, not at the
                        // hit. For x and z, blockID is 0 or 1, swapped by the side from
                        // getPlayerDirection; up and down use 6 and 7. meta holds the axis: 0 for
                        // x, 1 for y, 2 for z.
                        EduClientTemp.getS().foundationLaser.add(new EduBlockStore(targetPos[0]+1, targetPos[1], targetPos[2], side==0?1:0, 0, go));
                        fX = true;
                    }
                    if(curBLXM == fID && fXM==false) {
                        EduClientTemp.getS().foundationLaser.add(new EduBlockStore(targetPos[0]-1, targetPos[1], targetPos[2], side==0?0:1, 0, go));
                        fXM = true;
                    }
                    if(curBLY == fID && fY==false) {
                        // The up entry is stored at targetPos[1]+1, which the draw loop lowers to
                        // one block above the target row. The down entry's targetPos[1]-1 lands
                        // one below it.
                        EduClientTemp.getS().foundationLaser.add(new EduBlockStore(targetPos[0], targetPos[1]+1, targetPos[2], 6, 1, go));
                        fY = true;
                    }
                    if(curBLYM == fID && fYM==false) {
                        EduClientTemp.getS().foundationLaser.add(new EduBlockStore(targetPos[0], targetPos[1]-1, targetPos[2], 7, 1, go));
                        fYM = true;
                    }
                    if(curBLZ == fID && fZ==false) {
                        EduClientTemp.getS().foundationLaser.add(new EduBlockStore(targetPos[0], targetPos[1], targetPos[2]+1, side==1?1:0, 2, go));
                        fZ = true;
                    }
                    if(curBLZM == fID && fZM==false) {
                        EduClientTemp.getS().foundationLaser.add(new EduBlockStore(targetPos[0], targetPos[1], targetPos[2]-1, side==1?0:1, 2, go));
                        fZM = true;
                    }

                }
            }
            for(int iii=0;iii<EduClientTemp.getS().foundationLaser.size();iii++) {
                // Subtracting 1 puts each box back on the scanned row; see the targetPos[1] offset
                // above.
                mc.f.drawBlackSelectionBoxAt(mc.g, ((EduBlockStore)EduClientTemp.getS().foundationLaser.get(iii)).x, ((EduBlockStore)EduClientTemp.getS().foundationLaser.get(iii)).y-1, ((EduBlockStore)EduClientTemp.getS().foundationLaser.get(iii)).z, par1);
            }
        }
        return false;
    }

    /**
     * In modes 1 and 2, draws a selection box at the build target. When both visual-fill settings
     * are on and a first fill corner is set, it also previews the area from that corner to the
     * current target in the corner's block id. Always returns false.
     */
    public boolean entityrenderer_centerRenderWorld2(float partialTicks) {

        if(EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 1 || EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 2) {

            double blockCoords[];
            blockCoords = EduClientFunctions.getS().getBlockInCameraDirection(mc.g, EduClientSettings.getS().clientBuildSettings.getPlayerBuildModeDistanceZ(), Keyboard.KEY_UP);

            int targX = kx.c(blockCoords[0]);
            int targY = kx.c(blockCoords[1]);
            int targZ = kx.c(blockCoords[2]); 

            GL11.glPushMatrix(); //Push a new state to the stack

            mc.f.drawSelectionBoxAt(mc.g, targX, targY, targZ, partialTicks);

            GL11.glPopMatrix(); // Restore the state of the stack

            if(EduClientSettings.getS().clientSettingsFile.getVisualFillEnabled() && EduClientSettings.getS().clientBuildSettings.isPlayerBuildFillEnabled()){

                if(EduClientTemp.getS().firstFillBlock.x !=0 || EduClientTemp.getS().firstFillBlock.y !=0 || EduClientTemp.getS().firstFillBlock.z !=0) {
                    // The end corner repeats the camera lookup with the same inputs and copies
                    // blockID, meta and dimension from the first corner.
                    double[] endBl = EduClientFunctions.getS().getBlockInCameraDirection(mc.g, EduClientSettings.getS().clientBuildSettings.getPlayerBuildModeDistanceZ(), Keyboard.KEY_UP);
                    EduBlockContainer blockArea;

                    blockArea = EduClientFunctions.getS().getAreaOfBlocks(mc.g, EduClientTemp.getS().firstFillBlock, new EduBlockStore(kx.c(endBl[0]),kx.c(endBl[1]),kx.c(endBl[2]), EduClientTemp.getS().firstFillBlock.blockID,EduClientTemp.getS().firstFillBlock.meta,EduClientTemp.getS().firstFillBlock.dimension));

                    // Color is reset to opaque white before the preview, so tinting left by
                    // earlier drawing does not carry into it.
                    GL11.glColor4f(1f, 1f, 1f, 1f);
                    mc.f.drawBlocks(mc.g, blockArea, EduClientTemp.getS().firstFillBlock.blockID, partialTicks);
                }
            }
        }
        return false;
    }

    /**
     * Returns true in spectate or build mode. Otherwise it returns true only when the player speed
     * setting is above 0; for example, 0.0 gives false and 0.2 gives true.
     */
    public boolean entityplayersp_preGetFovMultiplayer() {

        // Creative mode speed buff
        if(!EduClientSettings.getS().clientPlayerSettings.isPlayerSpectateEnabled() && !EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode()) {
            if(EduClientSettings.getS().clientPlayerSettings.getPlayerSpeed() > 0.0f) {
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return true;
        }
    }

    /**
     * Only when world.I is set, the new entityplayer gets the stored skin, the custom-skin flag
     * and a texture from the same skin. Returns false.
     */
    public boolean entityplayer_postentityplayer(sq entityplayer, aab world) {
        if(world.I) {
            entityplayer.playerSkin = EduClientFunctions.getPlayerSkin();
            entityplayer.playerUseCustomSkinFromURL = EduClientSettings.getS().clientPlayerSettings.isPlayerCustomSkin();
            entityplayer.setTexture(EduClientFunctions.getPlayerSkin());
        }
        return false;

    }
    /**
     * True exactly while build mode is on.
     */
    public boolean entityplayer_fall() {
        if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode()) {
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * The freeze check comes first, so a frozen non-admin gets true with E untouched even in mode
     * 2. Mode 2 and plain build mode then reset E around u, v, w: a and d at u ∓ 0.3, c and f at w
     * ∓ 0.3, b at v − 1.62 and e at v + 0.18. For example, v 65.62 gives b 64.0 and e 65.8. Only
     * plain build mode also moves the player first.
     */
    public boolean entityplayer_moveEntity(double par1, double par3, double par5) {
        if(EduClientSettings.getS().serverSettings.getStudentsFreezed() && !EduClientSettings.getS().isAdmin) {
            return true;
        }
        else if(EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 2) {
            this.mc.g.E.a = this.mc.g.u - 0.30000001192092896D;
            this.mc.g.E.d = this.mc.g.u + 0.30000001192092896D;
            this.mc.g.E.b = this.mc.g.v - 1.6200000047683716D;
            this.mc.g.E.e = this.mc.g.v + 0.1799999475479126D;
            this.mc.g.E.c = this.mc.g.w - 0.30000001192092896D;
            this.mc.g.E.f = this.mc.g.w + 0.30000001192092896D;
            return true;
        }
        else if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode()) {
            this.entityplayer_moveEntity_buildMode(par1, par3, par5);
            this.mc.g.E.a = this.mc.g.u - 0.30000001192092896D;
            this.mc.g.E.d = this.mc.g.u + 0.30000001192092896D;
            this.mc.g.E.b = this.mc.g.v - 1.6200000047683716D;
            this.mc.g.E.e = this.mc.g.v + 0.1799999475479126D;
            this.mc.g.E.c = this.mc.g.w - 0.30000001192092896D;
            this.mc.g.E.f = this.mc.g.w + 0.30000001192092896D;
            return true;
        }
        return false;
    }



    /**
     * Moves by 0.5 plus the speed setting, with one call per input axis beyond a 0.2 dead zone.
     * Free movement is on only with the advanced setting. Vertical steps cap at 1, so speed 0.8
     * gives 1.3 along the camera but 1 up or down.
     */
    private void entityplayer_moveEntity_buildMode(double par1, double par3, double par5) {
        if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode()) {
            float speed = (0.5f + EduClientSettings.getS().clientPlayerSettings.getPlayerSpeed());
            
            boolean freeMovement = false;
            
            if(EduClientSettings.getS().clientSettingsFile.getAdvancedBuildModeEnabled()) {
                freeMovement = true;
            }
            
            if (this.mc.g.getMoveForward() > 0.2f)
            {
                EduClientFunctions.getS().movePlayerToCameraDirection(mc.g, speed, Keyboard.KEY_UP, freeMovement);
            }
            if (this.mc.g.getMoveForward() < -0.2F)
            {
                EduClientFunctions.getS().movePlayerToCameraDirection(mc.g, speed, Keyboard.KEY_DOWN, freeMovement);
            }
            if (this.mc.g.getMoveStrafing() < -0.2F)
            {
                // Negative strafing maps to KEY_RIGHT and positive strafing to KEY_LEFT.
                EduClientFunctions.getS().movePlayerToCameraDirection(mc.g, speed, Keyboard.KEY_RIGHT, freeMovement);
            }
            if (this.mc.g.getMoveStrafing() > 0.2F)
            {
                EduClientFunctions.getS().movePlayerToCameraDirection(mc.g, speed, Keyboard.KEY_LEFT, freeMovement);
            }
            // bG raises v and ag() lowers it by the capped step. When both are true in one call,
            // the two changes cancel out.
            if(this.mc.g.bG) {
                mc.g.v += speed>1?1:speed;
            }
            if(this.mc.g.ag()) {
                mc.g.v -= speed>1?1:speed;
            }
        }
    }

    /**
     * True whenever build mode is on.
     */
    public boolean entityplayer_isEntityInsideOpaqueBlock() {
        if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode()) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * True only in build mode 2.
     */
    public boolean movementinput_preUpdatePlayerMoveState() {
        if(EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 2) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Runs on each main menu setup. It clears the server texture pack if it is the current base,
     * resets server settings, and then either auto-connects once from the launcher settings or
     * opens EduStartGui when alias or gender is still empty.
     */
    public boolean guimainmenu_initGui() {
        //custom server textures
        if(mc.D.eduGetTexturePackBase().c().equals(EduClientSettings.getS().serverTexturesFileName)) {
            // When the current base's c() matches serverTexturesFileName, the code swaps in a new
            // bjr and deletes the file at pathServerTexturesFile after calling mc.p.c().
            mc.D.eduGetTexturePackBase().a(mc.p);
            mc.D.a(new bjr());
            File file = new File(EduClientSettings.getS().pathServerTexturesFile);
            mc.p.c();
            file.delete();
        }

        EduClientSettings.getS().resetServerSettings();

        String address = Datahandler.iniGet(EduClientSettings.getS().pathLauncherSettingsFile, "autoconnect-address");
        if(address==null) address="";

        String name = Datahandler.iniGet(EduClientSettings.getS().pathLauncherSettingsFile, "alias");
        if(name==null) name="";

        String gender = Datahandler.iniGet(EduClientSettings.getS().pathLauncherSettingsFile, "gender");
        if(gender==null) gender="";
        // Auto-connect needs address, alias and gender to be non-empty, and firstConnect to be
        // true. firstConnect is cleared right after the connect screen opens, so later menu visits
        // skip this branch.
        if(!address.equals("")&&!name.equals("")&&!gender.equals("") && EduClientTemp.getS().firstConnect) {
            // "host:1234" gives host and 1234. "host" alone or "host:abc" falls back to 25565.
            int autoConPort = 25565;
            try {autoConPort = Integer.parseInt(address.split(":")[1]);}
            catch(Exception e) {autoConPort = 25565;}
            this.mc.a(new EduGuiConnectToServer(address.split(":")[0], autoConPort, true, "", false));
            EduClientTemp.getS().firstConnect = false;
            return true;
        }
        else if(EduClientSettings.getS().clientPlayerSettings.getGender().equals("")||EduClientSettings.getS().clientPlayerSettings.getPlayerAlias().equals("")) {
            this.mc.a(new EduStartGui());
            return true;
        }
        return false;

    }

    /**
     * Shows the localized teacher welcome to admins and the plain welcome to everyone else.
     * Returns false.
     */
    public boolean netclienthandler_postHandleLogin() {

        if(EduClientSettings.getS().isAdmin) {
            mc.g.b(bp.a().a("EduHooks.welcomeTeacher"));
        }
        else {
            mc.g.b(bp.a().a("EduHooks.welcome"));
        }
        return false;
    }


    /**
     * Copies the skin, original username, custom-skin flag and admin flag carried by the spawn
     * packet onto the other player. With the custom-skin flag set, cv becomes a skin address built
     * from lf.a of the original username. Returns false.
     */
    public boolean netclienthandler_centerHandleNamedEntitySpawn(bfl entityotherplayermp, cs par1Packet20NamedEntitySpawn) {
        //Entity skin
        entityotherplayermp.playerSkin = par1Packet20NamedEntitySpawn.entitySkin;
        entityotherplayermp.playerOriginalUsername = par1Packet20NamedEntitySpawn.entityOriginalUsername;
        entityotherplayermp.playerUseCustomSkinFromURL = par1Packet20NamedEntitySpawn.entityCustomSkinFromURL;
        entityotherplayermp.playerIsAdmin = par1Packet20NamedEntitySpawn.entityIsAdmin;
        if(entityotherplayermp.playerUseCustomSkinFromURL) {
            entityotherplayermp.cv = "http://skins.minecraft.net/MinecraftSkins/" + lf.a(entityotherplayermp.playerOriginalUsername) + ".png";
        }
        return false;
    }

    /**
     * Chat whose text starts with [edumsg] goes to EduClientCommandHandler, and the result of
     * handleCommand is returned as it is. Any exception prints a notice with the raw text plus the
     * stack trace and returns false. All other chat returns false without change.
     */
    public boolean netclienthandler_preHandleChat(cw packet3chat) {
        if(packet3chat.b.startsWith("[edumsg]")) {
            try
            {
                EduClientCommandHandler cmdHandler = new EduClientCommandHandler(packet3chat.b, mc);
                if(cmdHandler.handleCommand()==false) {
                    return false;
                }
                else {
                    return true;
                }
            }
            catch(Exception e)
            {
                mc.g.b("Could not execute clientside command: " + packet3chat.b);
                e.printStackTrace();
                return false;
            }
        }
        else {
            return false;
        }
    }

    /**
     * isVanillaChatMessage passes one message through: when set, it is cleared and false is
     * returned. Otherwise the message is wrapped in a new cw, sent with sendPacket, and true is
     * returned.
     */
    public boolean entityclientplayermp_preSendChatMessage(String message) {
        if(EduClientTemp.getS().isVanillaChatMessage) {
            EduClientTemp.getS().isVanillaChatMessage = false;
            return false;
        }
        this.mc.g.sendPacket(new cw(message));
        return true;
    }

    /**
     * For the EDU gametype, sets capability flags c and d to false and a to true, then returns
     * true. Every other gametype returns false and leaves the flags alone.
     */
    public boolean enumGameType_preConfigurePlayerCapabilitiesInGamemode(aaj enumgametype, sn par1PlayerCapabilities) {
        if(enumgametype==aaj.EDU) {
            par1PlayerCapabilities.c = false;
            par1PlayerCapabilities.d = false;
            par1PlayerCapabilities.a = true;
            return true;
        }
        else {
            return false;
        }
    }


    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static EduClientHooks getS() {
        if(singleton == null) {
            singleton = new EduClientHooks();
        }
        return singleton;
    }


    /**
     * Always throws, so no second instance can come from clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

}
