package veltavel.server;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

import veltavel.RuntimeSettings;
import veltavel.blocks.EduBlockContainer;
import veltavel.blocks.EduBlockStore;
import veltavel.common.EduEnums;
import veltavel.global.tools.Datahandler;
import veltavel.global.tools.Debug;
import veltavel.global.tools.MessageBox;

import net.minecraft.server.MinecraftServer;

import unnamed.aaj;
import unnamed.apa;
import unnamed.bp;
import unnamed.cs;
import unnamed.dp;
import unnamed.ei;
import unnamed.ep;
import unnamed.fj;
import unnamed.fp;
import unnamed.gu;
import unnamed.iz;
import unnamed.jc;
import unnamed.sq;
import unnamed.wm;

public class EduServerFunctions {

    public static boolean isCommandBanned(String command) {
        ArrayList bannedCommands = veltavel.global.tools.Datahandler.readLinesFromFileToList(EduServerSettings
                .getS().pathBannedCommandsFile);

        for (Object o : bannedCommands) {
            String line = o.toString();
            if (line.equals(command)) {
                return true;
            }
        }

        return false;
    }

    public static void giveItemToUser(sq player, wm item) {

        boolean inventoryFull = false;
        for (int i = 0; i < player.bK.a.length; i++) {
            if (player.bK.a[i] == null) {
                inventoryFull = false;
                break;
            } else {
                inventoryFull = true;
            }
        }
        bp tr = bp.a();
        String translatedItem = tr.a(item.a() + ".name");
        player.a(tr.a("EduServerFunctions.youWereGiven") + " " + "§2" + translatedItem
                + " (" + item.a_2 + ")");

        if (!inventoryFull) {
            player.bK.a(item);
        } else {
            player.c(item);
        }
    }

    public static void loadExternalClassesToClasspath(HashMap files) {

        String className = "";
        boolean loadOK = false;

        for (Map.Entry<File, String> entry : (Set<Map.Entry>) files.entrySet()) {
            loadOK = false;
            File file = entry.getKey();
            className = entry.getValue();

            try {
                Class.forName(className);
                loadOK = true;
            } catch (Exception e) {
                try {
                    if (file.exists()) {
                    } else {
                        throw new IOException("File does not exist: " + file.getAbsolutePath());
                    }

                    boolean result = addURLToClasspath(file.toURI().toURL());
                    if (!result) {
                        throw new Exception("Could not load class!");
                    }
                    System.out.println("Loaded class " + entry.getKey().getAbsolutePath()
                            + " manually.");
                } catch (Exception ex) {
                    System.out.println("Error loading class "
                            + entry.getKey().getAbsolutePath() + " to classpath. Error: "
                            + ex.getMessage());
                }

            }
            if (loadOK) {
                System.out.println("Class " + entry.getValue()
                        + " has already been loaded to classpath succesfully. Sweet!");
            }

        }
    }

    /**
     * Adds the content pointed by the URL to the classpath.
     * 
     * @param file the URL pointing to the content to be added
     * @throws Exception
     */
    private static boolean addURLToClasspath(URL file) throws Exception {
        URLClassLoader sysloader = (URLClassLoader) ClassLoader.getSystemClassLoader();
        Class sysclass = URLClassLoader.class;
        Method method = sysclass.getDeclaredMethod("addURL", new Class[] {
            URL.class
        });
        method.setAccessible(true);
        method.invoke(sysloader, new Object[] {
            file
        });
        return true;
    }

    public static void changeGamemodeForEveryone(MinecraftServer
            minecraftServer, aaj enumgametype) {

        minecraftServer.a(enumgametype);
        if (minecraftServer.eduGetServerConfigManager().eduGetPlayerEntityList().size() < 1) {
            return;
        }
        List players = minecraftServer.eduGetServerConfigManager().eduGetPlayerEntityList();
        for (Object player : players) {
            jc sourcePlayer = (jc) player;
            sourcePlayer.eduGetItemInWorldManager().a(enumgametype);

            // tell the client about the game mode change
            sourcePlayer.a.b(new dp(3, enumgametype.a()));
        }
    }

    public static boolean checkIfCanDigHere(jc player, int x, int y, int z) {
        if (!(player.b_5.eduGetServerConfigManager().eduIsOp(player.getName()))) {
            if (RuntimeSettings.isMP() && EduServerSettings.getS().settingsWorldHandler.getGameStudentsFreezed()) {
                sendBlockBackToPlayer(player, x, y, z);
                return false;
            }
            iz worldserver = player.b_5.getWorldManager(player.ar);
            int blockID = worldserver.a(x, y, z);
            for (int disAllowed : EduEnums.EDU_ADMIN_BLOCKS) {
                if (blockID == disAllowed) {
                    sendBlockBackToPlayer(player, x, y, z);
                    return false;
                }
            }
            boolean canDig = true;
            int uppestBlock = 0;

            // go around and check if y-axis constraint blocks are found
            for (int i = EduEnums.MAP_LOWEST_POINT; i < EduEnums.MAP_HEIGHT; i++) {
                if (worldserver.a(x, i, z) == apa.blockBorder.cz) {
                    sendBlockBackToPlayer(player, x, y, z);
                    return false;
                }

                // remember the highest allow/disallow block at or below the dug block
                if (i <= y) {
                    if (worldserver.a(x, i, z) == apa.blockBuildAllow.cz) {
                        uppestBlock = apa.blockBuildAllow.cz;
                    } else if (worldserver.a(x, i, z) == apa.blockBuildDisallow.cz) {
                        uppestBlock = apa.blockBuildDisallow.cz;
                    }
                }
            }

            // if was multiplayer and build was disabled
            if (RuntimeSettings.isMP()
                    && EduServerSettings.getS().settingsWorldHandler.getWorldStudentBuildDisabled()) {
                if (uppestBlock == apa.blockBuildAllow.cz) {
                    return true;
                } else {
                    sendBlockBackToPlayer(player, x, y, z);
                    return false;
                }
            } else // was not multiplayer, or build is not disabled
            {
                if (uppestBlock == apa.blockBuildDisallow.cz) {

                    sendBlockBackToPlayer(player, x, y, z);
                    return false;
                } else
                {
                    return true;
                }
            }

        } else // player is OP
        {
            return true;
        }
    }

    public static boolean checkIfCanPlaceHere(jc player, int x, int y, int z) {
        if (!(player.b_5.eduGetServerConfigManager().eduIsOp(player.getName()))) {

            if (EduServerSettings.getS().settingsWorldHandler.getGameStudentsFreezed()) {
                return false;
            }

            iz worldserver = player.b_5.getWorldManager(player.ar);
            /* check Y coordinates for allow blocks or disallow blocks or borders */
            boolean stopFor = false;
            int id = 0;
            for (int cal = y; cal > EduEnums.MAP_LOWEST_POINT; cal--) // go down
            {
                if (worldserver.a(x, cal, z) == apa.blockBuildAllow.cz
                        || worldserver.a(x, cal, z) == apa.blockBuildDisallow.cz
                        || worldserver.a(x, cal, z) == apa.blockBorder.cz) {
                    id = worldserver.a(x, cal, z);
                    stopFor = true;
                }
                if (stopFor) {
                    break;
                }
            }

            stopFor = false; // a border above counts even when a block was found below
            for (int cal = y; cal < EduEnums.MAP_HEIGHT; cal++) // go up
            {
                if (worldserver.a(x, cal, z) == apa.blockBorder.cz) {
                    id = worldserver.a(x, cal, z);
                    stopFor = true;
                }
                if (stopFor) {
                    break;
                }
            }

            if (id == apa.blockBuildDisallow.cz || id == apa.blockBorder.cz) {
                return false;
            }

            if (id == apa.blockBuildAllow.cz) {
                return true;
            } else {
                if (RuntimeSettings.isMP()
                        && EduServerSettings.getS().settingsWorldHandler.getWorldStudentBuildDisabled()
                        && id == apa.blockBuildAllow.cz) {
                    return true;
                } else if (RuntimeSettings.isMP()
                        && EduServerSettings.getS().settingsWorldHandler.getWorldStudentBuildDisabled()) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }

    }

    private static void sendBlockBackToPlayer(jc player, int x, int y, int z) {

        iz worldserver = player.b_5.getWorldManager(player.ar);

        // check if is sign... then its data has to be sent back too
        boolean isSign = false;
        if (player.q.a(x, y, z) == apa.aH.cz
                || player.q.a(x, y, z) == apa.aM.cz) {
            isSign = true;
        }

        // send what was in the block -> this is so that the block wont be there in client side when
        // server refuses digging it
        String cannotBuildMsg = bp.a().a("NetServerHandler.CannotDig");
        player.a.b(new fp(x, y, z, worldserver));
        player.b(cannotBuildMsg);

        if (isSign) {
            ei packet = new fj(x, y, z, EduServerSignHelper.getSignData(x, y, z));
            ((fj) packet).bigSign = EduServerSignHelper.getSignSize(x, y, z);
            player.a.b(packet);
            veltavel.global.tools.Debug.addDebugMessage(veltavel.global.tools.Debug.TYPE_SIGN,
                    "Sending sign data back to player from position " + x + "." + y + "." + z
                    + " and sign was big: " + EduServerSignHelper.getSignData(x, y, z));
        }
    }

    public static void openURL(String url) {

        if (url == null) {
            return;
        }

        if (!java.awt.Desktop.isDesktopSupported()) {
            MessageBox.error("Desktop is not supported. Cannot open URL.",
                    "You can open your browser and manually go to address here: " + url);
            return;
        }

        java.awt.Desktop desktop = java.awt.Desktop.getDesktop();

        if (!desktop.isSupported(java.awt.Desktop.Action.BROWSE)) {
            MessageBox.error("Desktop browse is not supported. Cannot open URL.",
                    "You can open your browser and manually go to address here: " + url);
            return;
        }

        try {
            java.net.URI uri = new java.net.URI(url);
            desktop.browse(uri);
        } catch (Exception e) {
            MessageBox.error("Cannot open browser. Error: " + e,
                    "You can open your browser and manually go to address here: " + url);
        }

    }

    /**
     * Starts external jar program.
     * 
     * @param directory for example "{veltavel installation dir}/libraries"
     * @param fileName for example "ScratchForVeltavel.jar"
     */
    public static boolean startExternalJarProgram(String directory, String fileName) {

        Boolean close = true;

        /*
         * check that jar file exists at least
         */
        try {
            File fileDirectory = new File(directory + "/" + fileName);
            if (!fileDirectory.exists()) {
                MessageBox.error("Program to be started does not exist.", "Program: " + directory
                        + "/" + fileName);
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        /*
         * try starting it
         */
        try {
            
            String javaStart = "java";
            
            if(System.getProperty("os.name").startsWith("Windows"))
            {
                javaStart = "\"" + System.getProperty("java.home") + "\\bin\\javaw\"";
            }
            
            String cmd = javaStart+" -Xmx300M -Xms300M -jar " + fileName;
            Runtime.getRuntime().exec(cmd, null, new File(directory));
        } catch (Exception e) {
            MessageBox.notice("Error", "Could not start external program. Error message: "
                    + e);
            close = false;
        }

        if (close) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean refreshPlayerVisibility(jc entityplayermp, MinecraftServer
            minecraftServer) {

        veltavel.Debug.printDebug("REFRESH");

        if (entityplayermp.playerabilities.spectate) /*
         * players will see nobody -> but object player himself will still see other players! His
         * perspective is different
         */
        {
            minecraftServer.eduGetServerConfigManager().a(new ep(entityplayermp.k));
            return true;
        }

        gu serverconfigurationmanager = minecraftServer.eduGetServerConfigManager();
        String[] playerlist = serverconfigurationmanager.eduGetPlayerAliasList();
        List entityList = new ArrayList<>();
        for(int i  = 0; i < playerlist.length; i++)
        {
            entityList.add(serverconfigurationmanager.f(playerlist[i]));
        }
        
        
        for (int i = 0; i < entityList.size(); i++) {
            if (!((jc)entityList.get(i)).getName().equalsIgnoreCase(entityplayermp.getName())) {
                minecraftServer.eduGetServerConfigManager().sendPacketToPlayer(((jc)entityList.get(i)).getName(),
                        new cs(
                                entityplayermp)); // update the Players to Players
            }
        }
        return false;
    }

    /**
     * Gets the area between 2 points. Does not care about current mode of schematic. Used
     * internally.
     * 
     * @return EduBlockContainer with both corner points and every block between them
     */
    public static EduBlockContainer getAreaOfBlocks(sq
            playerEntity, EduBlockStore blFirst, EduBlockStore blSecond) {
        int x1 = blFirst.x;
        int y1 = blFirst.y;
        int z1 = blFirst.z;

        int x2 = blSecond.x;
        int y2 = blSecond.y;
        int z2 = blSecond.z;

        int hx = x2 - x1;
        int hy = y2 - y1;
        int hz = z2 - z1;

        int zdir = 1;
        int ydir = 1;
        int xdir = 1;

        // step towards the second point on every axis
        if (hz < 0) {
            zdir = -1;
        }

        if (hy < 0) {
            ydir = -1;
        }

        if (hx < 0) {
            xdir = -1;
        }

        int dim = playerEntity.ar;
        EduBlockContainer returnContainer = new EduBlockContainer();

        returnContainer.addBlockToList(new EduBlockStore(blFirst.x, blFirst.y, blFirst.z, 0, 0,
                dim));
        returnContainer
                .addBlockToList(new EduBlockStore(blSecond.x, blSecond.y, blSecond.z, 0, 0, dim));

        /* add the rest */
        for (int z = z1; z != z2 + zdir; z += zdir) {
            for (int y = y1; y != y2 + ydir; y += ydir) {
                for (int x = x1; x != x2 + xdir; x += xdir) {
                    returnContainer.addBlockToList(x, y, z, blSecond.blockID, blSecond.meta, dim);
                }
            }
        }

        return returnContainer;
    }

    /**
     * 
     * This just makes it easier to test if are teleport lines good to use
     * 
     * @returns if there is something not correct, return true. Return false if everything is OK
     */
    public static boolean teleport_CheckIfInvalidTeleportLine(String line, boolean checkAlsoValueIndex) {

        // skip if line is null
        if (!(line == null) && !line.equals("")) {
            try {
                String[] testArray = null;
                testArray = line.split("\\=");

                // not enough content in array -> skip
                if (testArray.length < 2) {
                    return true;
                }

                if (!(testArray[0] == null) && !testArray[0].equals("")) {
                } else {
                    return true;
                }

                if (checkAlsoValueIndex) {
                    if (!(testArray[1] == null) && !testArray[1].equals("")) {
                    } else {
                        return true;
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                return true;
            }
        } else // null or blank line
        {
            return true;
        }

        return false;
    }

    /**
     * Takes normal x, y, z and returns collision detection coordinates
     * 
     * @requires facing direction, int of facing direction
     * @return returns x,y,z position inside int array. Array index 0 = x and so on
     */
    public static int[] determineFacingAndReturnCoordinate(int x, int y, int z, int face) {
        int[] returnInt = new int[3];

        // first set the basic
        if (face == 0) {
            y--;
        }
        if (face == 1) {
            y++;
        }
        if (face == 2) {
            z--;
        }
        if (face == 3) {
            z++;
        }
        if (face == 4) {
            x--;
        }
        if (face == 5) {
            x++;
        }

        returnInt[0] = x;
        returnInt[1] = y;
        returnInt[2] = z;

        return returnInt;
    }

    /**
     * Takes collision detection coordinates and returns normal x, y, z position
     * 
     * @requires facing direction, int of facing direction
     * @return returns x,y,z position inside int array. Array index 0 = x and so on
     */
    public static int[] determineFacingAndReturnCoordinateReversed(int x, int y, int z, int face) {
        int[] returnInt = new int[3];

        // first set the basic
        if (face == 0) {
            y++;
        }
        if (face == 1) {
            y--;
        }
        if (face == 2) {
            z++;
        }
        if (face == 3) {
            z--;
        }
        if (face == 4) {
            x++;
        }
        if (face == 5) {
            x--;
        }

        returnInt[0] = x;
        returnInt[1] = y;
        returnInt[2] = z;

        return returnInt;
    }

    /**
     * Opens password dialog and changes password.
     * 
     * The password must be 4 to 14 characters long.
     * 
     * @param firstStart is it for the first start or just changing
     */
    public static void setTeacherPassword(boolean firstStart) {

        boolean passwordOK = false;
        String newPassword = "";
        boolean iniEmpty = false;
        bp tr = bp.a();

        int curPWLength = 0;
        String curPassword = veltavel.global.tools.Datahandler.iniGet(EduServerSettings.getS().pathServerWizardFile,
                "password-first-character");
        try {
            curPWLength = Integer.parseInt(veltavel.global.tools.Datahandler.iniGet(
                    EduServerSettings.getS().pathServerWizardFile, "password-length"));
        } catch (Exception e) {
            iniEmpty = true;
        }

        // changing password menu but no password -> goes here
        if (curPassword == null) {
            iniEmpty = true;
        }

        if (veltavel.global.tools.Datahandler.iniGet(EduServerSettings.getS().pathServerWizardFile,
                "password-length") == null) {
            iniEmpty = true;
        }

        // add password length letters to current password
        if (!iniEmpty) {
            for (int i = 1; i < curPWLength; i++) {
                curPassword += "*";
            }
        }

        // on first start nothing is asked if password has already been set
        if (firstStart) {

            if (!iniEmpty) {
                return;
            }
        }

        while (!passwordOK) {
            if (!iniEmpty) {
                newPassword =
                        MessageBox.inputPassword(tr.a("eduSettings.changePassword"),
                                tr.a("eduSettings.currentPassword")
                                + curPassword
                                + tr.a("eduSettings.newPassword"),
                                false);
            } else {
                newPassword = MessageBox.inputPassword(tr.a("eduSettings.setTeacherPassword"),
                        tr.a("eduSettings.passwordNotSetYet"), true);
            }

            if ((newPassword == null || newPassword.equals("")) && !firstStart) {
                // user wants to discard changes
                break;
            } else if (newPassword == null && firstStart) {
                MessageBox.notice(tr.a("eduSettings.passwordMustBeSet"),
                        tr.a("eduSettings.passwordRequired"));
                continue;
            }

            if (newPassword.length() > 3 && newPassword.length() < 15 && !newPassword.trim().equals("")) {
                passwordOK = true;
            } else {
                MessageBox.notice(tr.a("eduSettings.passwordNotSet"),
                        tr.a("eduSettings.passwordProblem"));
            }
        }

        if (passwordOK) {
            // also put password as length
            veltavel.global.tools.Datahandler.iniSet(EduServerSettings.getS().pathServerWizardFile,
                    "password", veltavel.client.EduSecurity.getMd5(newPassword));
            veltavel.global.tools.Datahandler.iniSet(EduServerSettings.getS().pathServerWizardFile,
                    "password-length", Integer.toString(newPassword.length()));

            // first character
            veltavel.global.tools.Datahandler.iniSet(EduServerSettings.getS().pathServerWizardFile,
                    "password-first-character", newPassword.substring(0, 1));

            MessageBox.notice(tr.a("eduSettings.passwordChanged"),
                    tr.a("eduSettings.PasswordSuccesfully"));

        }

    }

    /**
     * Prints stack trace to system.out. Ignores first 2 calls.
     */
    public static void printDebug() {
        int calc = 0;
        int max = Thread.currentThread().getStackTrace().length;
        boolean skipFirst = true; // skip first 2 calls

        for (StackTraceElement ste : Thread.currentThread().getStackTrace()) {
            if (calc == 0) {
                System.out.println("Debug stacktrace ends!");
            }
            if (calc == 0 || calc == 1) {
                calc++;
                continue;
            }
            System.out.println(ste);
            // stack ones are printed out in reversed order.
            if (calc == max - 1) {
                System.out.println("Debug stacktrace begins ^");
            }

            calc++;
        }
    }

    /**
     * Prints the message to message box.
     * 
     * @param message the message to print
     */
    public static void printDebugMessageBox(String message) {
        JOptionPane.showMessageDialog(null,
                message,
                "",
                JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Enables debug file writing. Creates the file if it does not exist, deletes and recreates it
     * if it does exist, then redirects System.out to it.
     * 
     * @requires debugfile's File & the HashMap includes directory path, name -> location
     *           information at this combination: HashMap<String, String> tempPathHash=new
     *           HashMap<String, String>();
     * @return true if succesful operation
     */
    public static boolean enableDebugFileWriting(File debugFileLocation, HashMap paths) {
        try {
            if (!debugFileLocation.exists()) {
                debugFileLocation.getParentFile().mkdirs();
                debugFileLocation.createNewFile();
            } else {
                // delete the old one => more simpler this way
                debugFileLocation.delete();
                debugFileLocation.getParentFile().mkdirs();
                debugFileLocation.createNewFile();
            }

            PrintStream printstream = new PrintStream(new FileOutputStream(debugFileLocation));
            System.setOut(printstream);

            DateFormat dateformat = new SimpleDateFormat("dd. MMMM. yyyy HH:mm");
            Date date = new Date();
            System.out.println("Debug logging for Minecraft Client started at: "
                    + dateformat.format(date));
            System.out.println("Server.log path: " + debugFileLocation);
            System.out.println("###############################################");
            System.out.println("PATHS:");
            for (Map.Entry<String, String> entry : (Set<Map.Entry>) paths.entrySet()) {
                System.out.println(entry.getKey() + " " + entry.getValue());
            }

            System.out.println("###############################################");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
