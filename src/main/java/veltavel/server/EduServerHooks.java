/*
 * Connects the Minecraft server's callbacks to MinecraftEdu behaviour through one lazily created
 * EduServerHooks instance reached by getS. init stores the MinecraftServer in mcServer and reads
 * the -worldtype argument, so it must run before any hook that calls through mcServer, such as the
 * world-loading, login, movement and digging hooks. Other hooks screen logins, send world settings
 * to players who join, react to border, dialog and teleport blocks, record undo data for digs,
 * spread steppe blocks around leaves, filter spawn eggs and commands, and rewrite log text. Shared
 * state lives in the EduServerSettings and EduServerTemp singletons and in ini files accessed
 * through Datahandler.
 */
package veltavel.server;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.logging.LogRecord;
import java.util.regex.Matcher;

import javax.swing.JOptionPane;

import veltavel.RuntimeSettings;
import veltavel.blocks.EduBlockContainer;
import veltavel.blocks.EduBlockDialogMessage;
import veltavel.blocks.EduBlockTeleport;
import veltavel.common.EduEnums;
import veltavel.converter.converter.Converter;
import veltavel.global.Application;
import veltavel.global.Version;
import veltavel.global.localization.Localization;
import veltavel.global.tools.Datahandler;
import veltavel.global.tools.MessageBox;
import veltavel.packets.EduPacketAssignment;
import veltavel.packets.EduPacketEduStates;
import veltavel.packets.EduPacketFreezePlayer;

import net.minecraft.server.MinecraftServer;

import unnamed.aab;
import unnamed.aaj;
import unnamed.ab;
import unnamed.apa;
import unnamed.bp;
import unnamed.dp;
import unnamed.ee;
import unnamed.el;
import unnamed.ep;
import unnamed.hs;
import unnamed.hz;
import unnamed.ServerGUI;
import unnamed.iz;
import unnamed.jc;
import unnamed.jf;
import unnamed.jh;
import unnamed.kx;
import unnamed.mg;
import unnamed.mp;
import unnamed.sn;
import unnamed.wm;

/**
 * getS hands out a single lazily created instance; the private constructor and the throwing clone
 * keep other code from making a second one.
 */
public class EduServerHooks {

    private EduServerHooks() {
    }

    /**
     * Null until the first getS call, then reused for every later call.
     */
    private static EduServerHooks singleton;
    /**
     * Set only by init; any hook that calls through it throws NullPointerException if init has not
     * run first.
     */
    private MinecraftServer mcServer;

    /**
     * Stores the server, starts the application with the wizard settings file and records the
     * requested world type. Each argument starting with -worldtype is tested against the type
     * names in a fixed order, so -worldtype=WORLD_TYPE_SAVED sets world_type to WORLD_TYPE_SAVED.
     * A later matching argument overwrites an earlier one, and an argument naming no known type
     * leaves world_type unchanged.
     */
    public void init(MinecraftServer mcServer, String[] args) {

        this.mcServer = mcServer;

        //assure that server recognizes it is in MP mode, before the paths are set
        RuntimeSettings.setIsMP(true);

        // The server keeps its language in the wizard settings; it is started before anything
        // asks for the current language.
        Application.init();
        // The relative ini path is resolved against the process working directory, so the server
        // must be launched from a folder that sits beside the settings folder.
        Application.start("Server", "server", "server", new File("../settings/serverwizardsettings.ini"), "language", Localization.SAVEVALUEFORMAT_SHORT, 1.6);

        for (String string : args) {
            if (string.startsWith("-worldtype")) {
                if (string.contains("WORLD_TYPE_NEW")) {
                    EduServerSettings.getS().world_type = "WORLD_TYPE_NEW";
                } else if (string.contains("WORLD_TYPE_SAVED")) {
                    EduServerSettings.getS().world_type = "WORLD_TYPE_SAVED";

                    // Only the saved-world type reads the map name; a missing key is stored as an
                    // empty string, so later readers of worldSaveName do not get null.
                    String worldSaveName = Datahandler.iniGet(EduServerSettings.getS().pathServerWizardFile, "saved-map-name");
                    ServerGUI.worldSaveName = worldSaveName == null ? "" : worldSaveName;
                } else if (string.contains("WORLD_TYPE_TEMPLATE")) {
                    EduServerSettings.getS().world_type = "WORLD_TYPE_TEMPLATE";
                } else if (string.contains("WORLD_TYPE_TUTORIAL")) {
                    EduServerSettings.getS().world_type = "WORLD_TYPE_TUTORIAL";
                } else if (string.contains("WORLD_TYPE_LASTPLAYED")) {
                    EduServerSettings.getS().world_type = "WORLD_TYPE_LASTPLAYED";
                }
            }
        }

    }

    /**
     * Stamps the map's edu settings ini with the game version, the edu version and the release
     * date, then reports each entry of EduServerTemp.loadedForgeMods through mcServer.f. FML and
     * Forge get their own fixed messages and the loop skips them and mcp, so the list FML, Forge,
     * mcp, X yields three messages: two fixed ones and one ending in ": X".
     */
    public boolean minecraftserver_postLoadAllWorlds() {

        // Written on every load, so the ini holds the values of the most recent run that finished
        // loading this map.
        Datahandler.iniSet(EduServerSettings.getS().pathMapEduSettings, "minecraft-version", MinecraftServer.D().x());
        Datahandler.iniSet(EduServerSettings.getS().pathMapEduSettings, "minecraftedu-version", Double.toString(Version.getVersion()));
        Datahandler.iniSet(EduServerSettings.getS().pathMapEduSettings, "minecraft-releasedate", Version.getReleaseDate());

        // forge info
        ArrayList<String> mods = EduServerTemp.getS().loadedForgeMods;
        if (mods.contains("FML")) {
            mcServer.f(bp.a().a("EduServerHooks.forgeWasLoaded"));
        }
        if (mods.contains("Forge")) {
            mcServer.f(bp.a().a("EduServerHooks.forgeModloaderWasLoaded"));
        }
        // A mod listed twice in loadedForgeMods is reported twice, and mcp produces no message at
        // all.
        for (String mod : mods) {
            if (mod.equals("FML") == false && mod.equals("Forge") == false && mod.equals("mcp") == false) {
                mcServer.f(bp.a().a("EduServerHooks.loadedForgeMod") + ": " + mod);
            }
        }

        return false;
    }

    /**
     * Converts a world in the first edu format before it loads. A world without an edu settings
     * ini, or whose edu-world-format key reads 0.2, is left alone; any other world has its region
     * folder copied to region_eduf1_backup, the user must confirm, Converter remaps the block ids,
     * and the key is then set to 0.2 so the next start takes the early return.
     */
    public boolean minecraftserver_preLoadAllWorlds() {

        /**
         * *************************************************************
         * ********************* EduF1-Converter ***********************
         * *************************************************************
         */
        if (new File(EduServerSettings.getS().pathMapEduSettings).exists() == false) {
            // Without the edu settings ini there is no format key to check, so no conversion
            // happens.
            return false;
        }
        String converted = Datahandler.iniGet(EduServerSettings.getS().pathMapEduSettings, "edu-world-format");
        // A missing key counts as unconverted; only the exact string 0.2 skips conversion.
        if (converted != null && converted.equals("0.2")) {
            return false;
        }
		//Create backup
        try {
            // The backup is made before the dialog, so it exists even if the user declines and the
            // process exits; a failed copy is only printed and the conversion still proceeds.
            Datahandler.copyFolder(EduServerSettings.getS().pathTmpWorld + "/region", EduServerSettings.getS().pathTmpWorld + "/region_eduf1_backup");
        } catch (Exception e) {
            e.printStackTrace();
        }

        int result = JOptionPane.showConfirmDialog(null, "This World was created with an outdated version of Minecraft and must be converted.\nIt will no longer be playable with older versions. Do you want to proceed?", "Notice", JOptionPane.YES_NO_OPTION);
        // YES_OPTION equals OK_OPTION, so only a yes answer continues; NO_OPTION or closing the
        // dialog (CLOSED_OPTION) reaches System.exit(0) before any world loads.
        if (result != JOptionPane.OK_OPTION) {
            System.exit(0);
        }

        JOptionPane.showMessageDialog(null, "Converting can take several minutes depending on the size of the World. \nYou will be notified when the conversion is complete. Click OK to begin", "Notice", JOptionPane.PLAIN_MESSAGE);
        mcServer.f("Converting old edu format 1  to format 2...");
        // The busy status, task text and manualFlag bracket the conversion and are set back in
        // reverse order after convert returns.
        EduServerStatusHelper.setStatus(EduServerStatusHelper.STATUS_BUSY);
        EduServerStatusHelper.setCurrentTaskText(bp.a().a("EduServerHooks.ConvertingWorld"));
        EduServerStatusHelper.manualFlag = true;
        File path = new File(EduServerSettings.getS().pathTmpWorld);
        Converter converter = new Converter(path);
        // Keys and values are autoboxed Integers, each old block id pointing to its new id.
        HashMap blocks = new HashMap();

        // New ids start at EduEnums.EDU_BLOCK_START_INDEX and grow by one per old id.
        int newBlockId = EduEnums.EDU_BLOCK_START_INDEX;

        // map old block ids 137..146 to new ids starting at 3720
        for (int i = 137; i <= 146; i++) {
            // Ten ids are mapped in order: 137 gets the start index, 138 the start index plus one,
            // and so on up to 146 with the start index plus nine.
            blocks.put(i, newBlockId++);
        }
        converter.convert(blocks);
        EduServerStatusHelper.setCurrentTaskText("");
        EduServerStatusHelper.manualFlag = false;
        EduServerStatusHelper.setStatus(EduServerStatusHelper.STATUS_OK);
        JOptionPane.showMessageDialog(null, "Conversion complete.", "Notice", JOptionPane.PLAIN_MESSAGE);
        mcServer.f("Conversion complete");
        // Set only after convert returns, so a run that stops mid-conversion leaves the key unset
        // and the conversion is attempted again on the next start.
        Datahandler.iniSet(EduServerSettings.getS().pathMapEduSettings, "edu-world-format", "0.2");

        return false;

    }

    /**
     * Loads the world settings and the sign data into memory, then constructs an EduServerThread
     * without keeping a reference to it.
     */
    public boolean minecraftserver_preServerStarted() {

        EduServerSettings.getS().settingsWorldHandler.loadSettings();
        EduServerSignHelper.loadSignDataToMap();
        new EduServerThread();

        return false;
    }

    public boolean minecraftserver_centerServerStopped() {
        // Calls executeAllDataCommands on EduServerThread as the server stops; the hook does
        // nothing else.
        EduServerThread.executeAllDataCommands();

        return false;
    }

    /**
     * Prepares the server before its world loads: creates the edu message handler, tries to set up
     * WorldEdit, replaces the default motd and sets the world folder. The folder from settings is
     * applied first and replaced by a non-blank override-tmpworld value from the wizard ini, and
     * EduEnums.MAP_HEIGHT is copied from server.ab().
     */
    public boolean minecraftserver_postServerStartedBeforeLoadingWorld(hz server) {

        EduServerSettings.edumsghandler = new EduMessageHandler(server.ad());

        try {
            // Class.forName throws ClassNotFoundException rather than returning null, so a server
            // without WorldEdit on the class path lands in the first catch and runs with worldEdit
            // null and worldEditFound false.
            Class worldEdit = Class.forName("com.sk89q.worldedit.WorldEdit");

            if (worldEdit != null) {
                EduServerSettings.getS().worldEdit = new Edu_WE_WorldEdit(EduServerSettings.getS().pathWorldEditFile, server.ad());
                EduServerSettings.getS().worldEditFound = true;
            }
        } catch (java.lang.ClassNotFoundException exc) {
            System.out.println("Could not initialize worldEdit: " + exc);
            exc.printStackTrace();
            EduServerSettings.getS().worldEdit = null;
            EduServerSettings.getS().worldEditFound = false;
        } catch (Exception exc) {
            System.out.println("Could not initialize worldEdit: " + exc);
            exc.printStackTrace();
            EduServerSettings.getS().worldEdit = null;
            EduServerSettings.getS().worldEditFound = false;
        }

        //Replace the default message-of-the-day (motd) with the MinecraftEdu server name
        if (server.a("motd", "A Minecraft Server").equals("A Minecraft Server")) {
            server.o("MinecraftEdu Server");
        }

        server.l(EduServerSettings.getS().pathTmpWorld);
        String overrideTmpWorld = Datahandler.iniGet(EduServerSettings.getS().pathServerWizardFile, "override-tmpworld");
        // A null, empty or whitespace-only override keeps the settings path; any other value
        // replaces it and is passed on untrimmed.
        if (overrideTmpWorld != null && !overrideTmpWorld.trim().equals("")) {
            server.l(overrideTmpWorld);
        }
        // MAP_HEIGHT is the upper bound of the column scans in netserverhandler_preHandleFlying
        // and entity_preHandleMount.
        EduEnums.MAP_HEIGHT = server.ab();

        return false;
    }

    /**
     * Copies the edu identity fields from the old player entity to the respawned one. Abilities
     * are not copied but replaced by a new EduPlayerAbilities, so ability values of the old
     * entity, such as its undo dig list and spectate flag, are not carried over.
     */
    public boolean serverconfigurationmanager_centerRespawnPlayer(jc respawnedPlayerEntity, jc oldPlayerEntity) {
        // bS holds the same value that netloginhandler_preDoLoginCreateCharacter copied from the
        // login alias.
        respawnedPlayerEntity.bS = oldPlayerEntity.bS;
        respawnedPlayerEntity.playerOriginalUsername = oldPlayerEntity.playerOriginalUsername;
        respawnedPlayerEntity.playerSkin = oldPlayerEntity.playerSkin;
        respawnedPlayerEntity.playerIsAdmin = oldPlayerEntity.playerIsAdmin;
        respawnedPlayerEntity.playerUseCustomSkinFromURL = oldPlayerEntity.playerUseCustomSkinFromURL;
        respawnedPlayerEntity.playerabilities = new EduPlayerAbilities();

        return false;
    }

    /**
     * Checks a joining client in a fixed order, kicking it and returning true at the first
     * failure: protocol version mismatch, blank alias, alias already in the player alias list,
     * then an admin whose sent password differs from the wizard password. A client passing all
     * four has its alias passed to b of the config manager if admin, or to c otherwise, and the
     * hook returns false.
     */
    public boolean netloginhandler_preHandleLogin(jf netloginhandler, EduLoginData edud) {

        String serverPass = Datahandler.iniGet(EduServerSettings.getS().pathServerWizardFile, "password");
        // A missing password key is treated as an empty password, so admins are then accepted only
        // if they send an empty string as well.
        if (serverPass == null) {
            serverPass = "";
        }
        if (edud.eduProtocolVersion != Version.getProtocolVersion()) {
            netloginhandler.kickUser("Wrong version (" + edud.eduProtocolVersion + ")! Server is using " + Version.getVersion() + " (" + Version.getProtocolVersion() + ")");
            return true;
        }
        // After trimming, an alias of only spaces is refused, but an alias with surrounding spaces
        // is kept as sent and compared untrimmed in the duplicate check.
        if (edud.playerAlias == null || edud.playerAlias.trim().equals("")) {
            netloginhandler.kickUser("Alias name cannot be empty.");
            return true;
        }
        String[] playerlist = mcServer.eduGetServerConfigManager().eduGetPlayerAliasList();
        for (int i = 0; i < playerlist.length; i++) {
            // The comparison is case sensitive, so an alias differing from a listed one only in
            // letter case is accepted.
            if (playerlist[i].equals(edud.playerAlias)) {
                netloginhandler.kickUser(bp.a().a("netLoginHandler.nicknameTaken"));
                return true;
            }
        }
        // Only admin logins are checked against the password; the stored value is compared
        // directly with encryptedServerPassword, so both must be in the same form.
        if ((edud.isAdmin) && (!edud.encryptedServerPassword.equals(serverPass))) {
            netloginhandler.kickUser("EduWrongTeacherPassword");
            return true;
        }
        if (edud.isAdmin) {
            mcServer.eduGetServerConfigManager().b(edud.playerAlias);
        } else {
            mcServer.eduGetServerConfigManager().c(edud.playerAlias);
        }
        return false;
    }

    /**
     * Copies the login data onto the newly created player entity, the alias going into bS, so the
     * values the client sent at login are held on the entity from here on.
     */
    public boolean netloginhandler_preDoLoginCreateCharacter(jc entityplayermp, EduLoginData edulogindata) {

        entityplayermp.playerSkin = edulogindata.playerSkin;
        entityplayermp.playerIsAdmin = edulogindata.isAdmin;
        entityplayermp.playerUseCustomSkinFromURL = edulogindata.customSkinFromURL;
        entityplayermp.playerOriginalUsername = edulogindata.playerOriginalUsername;
        entityplayermp.bS = edulogindata.playerAlias;

        return false;
    }

    /**
     * Brings a player who just joined in line with the world: starts a texture-sending thread,
     * sends the edu state, freeze and assignment packets, sets the game type to match the world's
     * game mode, sends three clientLogin messages and then sends the newcomer an ep packet for
     * each player whose abilities have spectate set.
     */
    public boolean netloginhandler_postDoLoginCreateCharacter(jc entityplayermp, jh netserverhandler) {

        new EduThreadSendTexturesToClient(entityplayermp, new File(EduServerSettings.getS().pathMapTexturesFile), true);
        netserverhandler.b(new EduPacketEduStates(true));
        netserverhandler.b(new EduPacketFreezePlayer(EduServerSettings.getS().settingsWorldHandler.getGameStudentsFreezed()));
        netserverhandler.b(new EduPacketAssignment(EduServerSettings.getS().settingsWorldHandler.getAssignmentTitle(),
                EduServerSettings.getS().settingsWorldHandler.getAssignmentDescription()));

        // Any game mode index other than the creative and survival indexes falls back to aaj.EDU;
        // each branch passes the same aaj value to the item-in-world manager and to the dp packet.
        if (EduServerSettings.getS().settingsWorldHandler.getGameMode() == EduEnums.GAMEMODE_CREATIVE_INDEX) {
            entityplayermp.eduGetItemInWorldManager().a(aaj.CREATIVE);
            entityplayermp.a.b(new dp(3, aaj.CREATIVE.a()));
        } else if (EduServerSettings.getS().settingsWorldHandler.getGameMode() == EduEnums.GAMEMODE_SURVIVAL_INDEX) {
            entityplayermp.eduGetItemInWorldManager().a(aaj.SURVIVAL);
            entityplayermp.a.b(new dp(3, aaj.SURVIVAL.a()));
        } else {
            entityplayermp.eduGetItemInWorldManager().a(aaj.EDU);
            entityplayermp.a.b(new dp(3, aaj.EDU.a()));
        }


        entityplayermp.sendEduServerMessage("clientLogin alias " + entityplayermp.getName());
        // The admin flag sent here comes from eduIsOp on the player's name, not from
        // playerIsAdmin.
        entityplayermp.sendEduServerMessage("clientLogin isAdmin " + entityplayermp.b_5.eduGetServerConfigManager().eduIsOp(entityplayermp.getName()));
        entityplayermp.sendEduServerMessage("clientLogin serverLanguage " + Localization.getS().getCurrentLanguage().getLangShort());

        // The alias list is turned into entities through f; any exception in this block ends the
        // spectator notices early but does not fail the login.
        try {
            String[] playerlist = mcServer.eduGetServerConfigManager().eduGetPlayerAliasList();
            List entityList = new ArrayList();
            for (int i = 0; i < playerlist.length; i++) {
                entityList.add(mcServer.eduGetServerConfigManager().f(playerlist[i]));
            }
            for (int i = 0; i < entityList.size(); i++) {
                // Each spectating player is announced by sending the newcomer an ep packet built
                // from that player's k field.
                if (((jc) entityList.get(i)).playerabilities.spectate) {
                    mcServer.eduGetServerConfigManager().sendPacketToPlayer(entityplayermp.getName(), new ep(((jc) entityList.get(i)).k));
                }
            }

        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Scans the column under the packet's position from MAP_LOWEST_POINT up to MAP_HEIGHT and
     * reacts to three block types. For a player who is not op, each border block in the column
     * sends the player back to lastPosX, lastPosY and lastPosZ with a message; dialog and teleport
     * blocks act only when they lie below the packet's y by less than five. The hook always
     * returns false.
     */
    public boolean netserverhandler_preHandleFlying(ee packet10flying, jc playerEntity, double lastPosX, double lastPosY, double lastPosZ) {
        iz worldserver = mcServer.getWorldManager(playerEntity.ar);
        // A packet whose a, b or c is zero skips the scan entirely, so a position on any zero
        // plane is not checked.
        if (packet10flying.a != 0 && packet10flying.b != 0 && packet10flying.c != 0) {
            int xPosI = kx.c(packet10flying.a);
            int zPosI = kx.c(packet10flying.c);
            // The border test runs at every height, so a border block anywhere in the column
            // counts, and each one found triggers its own teleport and message.
            for (int i = EduEnums.MAP_LOWEST_POINT; i < EduEnums.MAP_HEIGHT; i++) {
                if (mcServer.eduGetServerConfigManager().eduIsOp(playerEntity.getName()) == false) {
                    if (worldserver.a(xPosI, i, zPosI) == apa.blockBorder.cz) {
                        playerEntity.a.eduTeleportPlayerTo(lastPosX, lastPosY, lastPosZ, playerEntity.A, playerEntity.B);
                        playerEntity.b(bp.a().a("NetServerHandler.YouCantGoThere"));
                    }
                }
                // The window is strict on both sides: with packet y at 70.0, a dialog block at 66
                // counts (difference 4), while one at 65 (difference 5) or at 70 does not.
                if (worldserver.a(xPosI, i, zPosI) == apa.blockDialogMessage.cz && i < packet10flying.b && packet10flying.b - (double) i < 5) {
                    EduBlockDialogMessage.teleportPlayerToDirection(playerEntity, xPosI, i, zPosI);
                    // teleportPlayerToDirection has already run by this point; the dialog GUI
                    // opens only when getTeleportDistance for that block is non-zero.
                    if (EduBlockDialogMessage.getTeleportDistance(xPosI, i, zPosI) != 0) {
                        EduBlockDialogMessage.openDialogGUI(playerEntity, xPosI, i, zPosI);
                    }
                }
                if (worldserver.a(xPosI, i, zPosI) == apa.blockTeleport.cz && i < packet10flying.b && packet10flying.b - (double) i < 5) {
                    // The block is keyed as x.y.z, for example 12.64.-30, in the form passed to
                    // EduBlockTeleport.teleportPlayerIfOneAllowedLocation.
                    String coordinates = Integer.toString(xPosI) + "." + Integer.toString(i) + "." + Integer.toString(zPosI);
                    EduBlockTeleport.teleportPlayerIfOneAllowedLocation(playerEntity, coordinates, mcServer);
                }
            }
        }
        return false;
    }

    public boolean netserverhandler_preHandleBlockDig(el packet14blockdig, jc playerEntity) {

        // The answer of checkIfCanDigHere is returned unchanged as this hook's result.
        return EduServerFunctions.checkIfCanDigHere(playerEntity, packet14blockdig.a, packet14blockdig.b, packet14blockdig.c);
    }

    /**
     * Records undo data and extends a dig along the face given by the packet's d. It continues
     * only when e equals 2 or the target block now reads 0, and otherwise returns false at once.
     * It then stores the original block and the next block in a new undo container, digs the
     * target and removes getDigBlocksAmount minus one further blocks, stepping with
     * determineFacingAndReturnCoordinateReversed.
     */
    public boolean netserverhandler_postHandleBlockDig(el packet14blockdig, jc playerEntity, int origBlockID, int origBlockMeta) {

        int x = packet14blockdig.a;
        int y = packet14blockdig.b;
        int z = packet14blockdig.c;
        // All world reads use the player's dimension, and each undo entry is tagged with it.
        int dim = playerEntity.ar;

        if (packet14blockdig.e != 2 && mcServer.getWorldManager(dim).a(x, y, z) != 0) {
            return false;
        }

        //<Dig an amount of blocks in facing direction>*********************************************************
        int plc[] = new int[3];
        plc[0] = x;
        plc[1] = y;
        plc[2] = z;

        int plc2[] = new int[3];

        //Put blocks into undobuffer
        plc = EduServerFunctions.determineFacingAndReturnCoordinateReversed(plc[0], plc[1], plc[2], packet14blockdig.d);
        // A fresh container from the player's undo list collects every block recorded by this
        // call.
        EduBlockContainer nextStore = playerEntity.playerabilities.undoDigList.getNewUndoContainer();
        // Uses the origBlockID and origBlockMeta passed in, since the world may already read 0 at
        // the target.
        nextStore.addBlockToList(x, y, z, origBlockID, origBlockMeta, dim);
        // The block one step from the target along the face is recorded before anything beyond the
        // target is removed.
        nextStore.addBlockToList(plc[0], plc[1], plc[2], mcServer.getWorldManager(dim).a(plc[0], plc[1], plc[2]), mcServer.getWorldManager(dim).h(plc[0], plc[1], plc[2]), dim);

        // Dig the actual block
        playerEntity.eduGetItemInWorldManager().a(x, y, z);

        int dugCount = 0;
        // amount counts the blocks beyond the target: a dig amount of 1 gives 0 and skips the
        // loop, 3 gives two passes, and 0 or less also skips it.
        int amount = playerEntity.playerabilities.getDigBlocksAmount() - 1;
        // plc is reset to the target so the loop steps outward from it again.
        plc[0] = x;
        plc[1] = y;
        plc[2] = z;
        // Each pass moves plc one step, records the block one step past it, then removes the block
        // at plc. With amount 2 from target T: pass one removes T+1 and records T+2, pass two
        // removes T+2 and records T+3.
        while (dugCount < amount) {
            plc = EduServerFunctions.determineFacingAndReturnCoordinateReversed(plc[0], plc[1], plc[2], packet14blockdig.d);
            plc2 = EduServerFunctions.determineFacingAndReturnCoordinateReversed(plc[0], plc[1], plc[2], packet14blockdig.d);
            nextStore.addBlockToList(plc2[0], plc2[1], plc2[2], mcServer.getWorldManager(dim).a(plc2[0], plc2[1], plc2[2]), mcServer.getWorldManager(dim).h(plc2[0], plc2[1], plc2[2]), dim);
            playerEntity.eduGetItemInWorldManager().EduSetRemoveBlock(plc[0], plc[1], plc[2]);

            dugCount++;
        }
        return false;
    }

    /**
     * When desertification is enabled, tries to turn a ground block near the leaves into
     * blockSteppeSand. Each attempt picks offsets x and z of -1, 0 or 1, scans 15 blocks down from
     * the leaf position and replaces the third block with id 2, 3 or 13 found in that scan.
     * Attempts stop after the first replacement or after six tries.
     */
    public boolean blockleaves_preBlockRemoval(aab world, int par2, int par3, int par4) {


        if (EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled()) {

            // A new Random is made on each call, whereas the tick hook uses the Random it is
            // given.
            Random random = new Random();
            Boolean stopPlacing = false;
            int x = 0, z = 0, depth = 0, groundFound = 0, maxChecks = 0;
            while (stopPlacing == false) {

                // x ends at 0 half the time and at 1 or -1 a quarter of the time each, as the
                // first draw sets 1 and a later draw may flip it; z is chosen the same way, so the
                // offset can be 0, 0, straight below the leaves.
                if (random.nextInt(2) == 0) {
                    x = 1;
                }
                if (random.nextInt(2) == 0) {
                    z = 1;
                }

                if (random.nextInt(2) == 0) {
                    if (x > 0) {
                        x = -x;
                    }
                }
                if (random.nextInt(2) == 0) {
                    if (z > 0) {
                        z = -z;
                    }
                }
                while (depth < 15) {
                    // After two matching blocks have been counted, the next matching block further
                    // down is replaced and non-matching blocks in between are passed over.
                    if (groundFound == 2) {
                        if (world.a(par2 + x, par3 - depth, par4 + z) == 2 || world.a(par2 + x, par3 - depth, par4 + z) == 3 || world.a(par2 + x, par3 - depth, par4 + z) == 13) {
                            world.c(par2 + x, par3 - depth, par4 + z, apa.blockSteppeSand.cz);
                            // depth 16 ends the inner scan at once, and stopPlacing ends the outer
                            // loop after this attempt.
                            depth = 16;
                            stopPlacing = true;
                        }
                    } else {
                        // Counting happens only while groundFound is below 2, so the count never
                        // goes above 2.
                        if (world.a(par2 + x, par3 - depth, par4 + z) != 0) {
                            if (world.a(par2 + x, par3 - depth, par4 + z) == 2 || world.a(par2 + x, par3 - depth, par4 + z) == 3 || world.a(par2 + x, par3 - depth, par4 + z) == 13) {
                                groundFound++;
                            }
                        }
                    }
                    depth++;
                }
                // maxChecks is tested before it is increased, so attempts with maxChecks 0 through
                // 5 run, six in all, when nothing gets replaced.
                if (maxChecks == 5) {
                    stopPlacing = true;
                }
                maxChecks++;
                // Offsets and counters reset so each attempt draws a new column.
                x = z = depth = groundFound = 0;
            }

        }

        return false;
    }

    /**
     * Runs only in multiplayer with tropification on and while world.H() modulo 24000 lies
     * strictly between 1000 and 1500. Eleven attempts each pick offsets with the same -1, 0, 1
     * scheme as the removal hook and turn every block equal to apa.I or blockSteppeSand in the ten
     * blocks below into blockSteppeDirt, with no early stop.
     */
    public boolean blockleaves_preUpdateTick(aab world, int par2, int par3, int par4, Random random) {

        // For example, an H() value of 49200 leaves 1200 and passes, while 25000 leaves 1000 and
        // does not.
        if (world.H() % 24000L > 1000 && world.H() % 24000L < 1500 && RuntimeSettings.isMP() && EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled()) {
            Boolean stopPlacing = false;
            int x = 0, z = 0, depth = 0, maxChecks = 0;
            while (stopPlacing == false) {

                if (random.nextInt(2) == 0) {
                    x = 1;
                }
                if (random.nextInt(2) == 0) {
                    z = 1;
                }

                if (random.nextInt(2) == 0) {
                    if (x > 0) {
                        x = -x;
                    }
                }
                if (random.nextInt(2) == 0) {
                    if (z > 0) {
                        z = -z;
                    }
                }
                while (depth < 10) {
                    // Every matching block in the ten-block scan is replaced, because the loop has
                    // no break.
                    if (world.a(par2 + x, par3 - depth, par4 + z) == apa.I.cz || world.a(par2 + x, par3 - depth, par4 + z) == apa.blockSteppeSand.cz) {

                        world.f(par2 + x, par3 - depth, par4 + z, apa.blockSteppeDirt.cz, 0, 2);
                    }
                    depth++;
                }
                // Tested before the increment, so eleven attempts run on every tick that passes
                // the window check.
                if (maxChecks == 10) {
                    stopPlacing = true;
                }
                maxChecks++;
                x = z = depth = 0;
            }
        }

        return false;
    }

    /**
     * Returns true when the item's k() value is listed in EduEnums.ANIMALS while animals are
     * disabled, or in EduEnums.MOBS while monsters are disabled; any other value returns false, as
     * does any value when both settings are enabled.
     */
    public boolean itemmonsterplacer_preOnItemUse(wm par1ItemStack) {
        int placedID = par1ItemStack.k();
        // if animals, mobs or hostile should not be on map
        if (EduServerSettings.getS().settingsWorldHandler.getWorldAnimalsEnabled() == false) {
            for (int element : EduEnums.ANIMALS) {
                if (element == placedID) {
                    return true;
                }
            }
        }
        if (EduServerSettings.getS().settingsWorldHandler.getWorldMonstersEnabled() == false) {
            for (int element : EduEnums.MOBS) {
                if (element == placedID) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The double position goes through kx.c before the check; returns true only when the source's
     * i() is a jc and checkIfCanDigHere answers true for that position.
     */
    public boolean entityminecart_preOnHit(mg damagesource, double x, double y, double z) {

        int xPos = kx.c(x);
        int yPos = kx.c(y);
        int zPos = kx.c(z);

        if (damagesource.i() instanceof jc) {
            if (EduServerFunctions.checkIfCanDigHere((jc) damagesource.i(), xPos, yPos, zPos)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same test as the minecart hook, with the integer position used as given.
     */
    public boolean entityhanging_preOnHit(mg damagesource, int x, int y, int z) {

        if (damagesource.i() instanceof jc) {
            if (EduServerFunctions.checkIfCanDigHere((jc) damagesource.i(), x, y, z)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns false when a non-op player would mount an entity across a blockBorder, and true
     * otherwise, including for ops and when either argument is null. The scan walks u from the
     * player toward the entity along the player's w row, then w along the player's u row, checking
     * the full height range at every step and leaving out the entity's own coordinate on each leg.
     */
    public boolean entity_preHandleMount(jc player, mp entityToBeMounted) {

        if (player != null && entityToBeMounted != null) {
            if (player.b_5.eduGetServerConfigManager().eduIsOp(player.getName()) == false) {
                aab world = player.q;

                // if not op, refuse mounting when a blockBorder lies between the player and the entity
                if (entityToBeMounted.u > player.u) {
                    for (int i = (int) player.u; i < (int) entityToBeMounted.u; i++) {
                        for (int o = EduEnums.MAP_LOWEST_POINT; o < EduEnums.MAP_HEIGHT; o++) {
                            if (world.a(i, o, (int) player.w) == apa.blockBorder.cz) {
                                return false;
                            }
                        }
                    }
                }
                if (entityToBeMounted.u < player.u) {
                    for (int i = (int) player.u; i > (int) entityToBeMounted.u; i--) {
                        for (int o = EduEnums.MAP_LOWEST_POINT; o < EduEnums.MAP_HEIGHT; o++) {
                            if (world.a(i, o, (int) player.w) == apa.blockBorder.cz) {
                                return false;
                            }
                        }
                    }
                }
                // The w legs run along the player's u column, so together the legs trace an
                // L-shaped path rather than the straight line to the entity.
                if (entityToBeMounted.w < player.w) {
                    for (int i = (int) player.w; i > (int) entityToBeMounted.w; i--) {
                        for (int o = EduEnums.MAP_LOWEST_POINT; o < EduEnums.MAP_HEIGHT; o++) {
                            if (world.a((int) player.u, o, i) == apa.blockBorder.cz) {
                                return false;
                            }
                        }
                    }
                }
                if (entityToBeMounted.w > player.w) {
                    for (int i = (int) player.w; i < (int) entityToBeMounted.w; i++) {
                        for (int o = EduEnums.MAP_LOWEST_POINT; o < EduEnums.MAP_HEIGHT; o++) {
                            if (world.a((int) player.u, o, i) == apa.blockBorder.cz) {
                                return false;
                            }
                        }
                    }
                }
            }
        } else {
            return true;
        }
        return true;
    }

    public boolean MinecraftServer_postShutdown() {
        // Only when startServerToolAfterShutdown is set is fileServerToolJar launched from the
        // parent of pathCurrentDir, with 500, 500 and null as the remaining arguments; a failed
        // launch only shows an error box.
        if (EduServerTemp.getS().startServerToolAfterShutdown) {
            try {
                Datahandler.launchJarFile(new File(EduServerSettings.getS().pathCurrentDir).getParentFile(), EduServerSettings.getS().fileServerToolJar, "500", "500", null);
            } catch (Exception ex) {
                MessageBox.error("Could not launch Servertool", "Could not launch Servertool.");
            }

        }
        return false;
    }

    /**
     * Gives WorldEdit the first try at a command from a jc sender and returns true if
     * handleCommand accepts it. Otherwise the command is checked against the banned list; a banned
     * command is reported to the sender through a and returns true, anything else returns false.
     */
    public boolean CommandHandler_preExecuteCommand(ab par1ICommandSender, String par2Str) {
        try {
            if (par1ICommandSender instanceof jc) {
                // split(" ") keeps empty tokens for doubled spaces, so "//set  1" gives three
                // tokens with an empty one in the middle.
                String[] argArrayWorldEdit = par2Str.split(" ");

                Edu_WE_LocalPlayer localplayer = EduServerSettings.getS().worldEdit.createLocalPlayer((jc) par1ICommandSender);

                if (localplayer != null) {

                    if (EduServerSettings.getS().worldEdit.getWorldEdit().handleCommand(localplayer, argArrayWorldEdit)) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            System.out.println("Problem handling WorldEdit command: " + ex.getMessage());
        }
        // Senders that are not jc skip WorldEdit and reach this check directly.
        if (EduServerFunctions.isCommandBanned(par2Str)) {
            par1ICommandSender.a("Server has banned this command: " + par2Str);
            return true;
        }
        return false;
    }

    public boolean ServerCommandManager_postRegisterCommands(hs commandManager) {
        // Registers six edu commands through a on the command manager.
        commandManager.a(new EduCmdBuild());
        commandManager.a(new EduCmdDialogBlock());
        commandManager.a(new EduCmdGeneral());
        commandManager.a(new EduCmdTeleport());
        commandManager.a(new EduCmdTeleportBlock());
        commandManager.a(new EduCmdUser());

        return false;
    }

    /**
     * For aaj.EDU only, sets fields c and d of the capabilities to false and a to true and returns
     * true; any other game type returns false with the capabilities untouched.
     */
    public boolean enumGameType_preConfigurePlayerCapabilitiesInGamemode(aaj enumgametype, sn par1PlayerCapabilities) {
        if (enumgametype == aaj.EDU) {
            par1PlayerCapabilities.c = false;
            par1PlayerCapabilities.d = false;
            par1PlayerCapabilities.a = true;
            return true;
        }
        return false;
    }

    /**
     * Rewrites the log record's message by replacing known English phrases with strings from
     * bp.a().a(key). Each check sees the text as rewritten by the checks before it, so order
     * matters, and several rules replace common text anywhere in any message: seconds, Given,
     * Date:, the word to and the month abbreviations.
     */
    public boolean guilogoutputhandler_prePublish(LogRecord log) {

        String msg = log.getMessage();
        bp tr = bp.a();

        /**
         * ******* minecraft server messages to translate ********
         */
        if (msg.startsWith("Starting minecraft server version")) {
            // replace swaps every occurrence, not only the prefix that startsWith tested.
            msg = msg.replace("Starting minecraft server version", tr.a("minecraftServer.startingServerVersion"));
        }
        if (msg.startsWith("Loading properties")) {
            msg = msg.replace("Loading properties", tr.a("minecraftServer.loadingProperties"));
        }
        if (msg.startsWith("Default game type: ")) {
            msg = msg.replace("Default game type: ", tr.a("minecraftServer.defaultGameType"));
        }

        if (msg.startsWith("Generating keypair")) {
            msg = msg.replace("Generating keypair", tr.a("minecraftServer.GenerateKeyPair"));
        }
        if (msg.startsWith("Starting Minecraft server on ")) {
            msg = msg.replace("Starting Minecraft server on ", tr.a("minecraftServer.startingServerOn"));
        }

        if (msg.startsWith("Preparing level \"")) {
            msg = msg.replace("Preparing level \"", tr.a("minecraftServer.preparingLevel"));
        }
        if (msg.startsWith("Preparing start region for level")) {
            msg = msg.replace("Preparing start region for level", tr.a("minecraftServer.preparingRegion"));
        }

        if (msg.startsWith("Done (")) {
            msg = msg.replace("Done (", tr.a("minecraftServer.done"));
        }
        // Matches the tail of the startup summary independently of the Done ( rule above.
        if (msg.contains(")! For help, type \"help\" or \"?\"")) {
            msg = msg.replace(")! For help, type \"help\" or \"?\"", tr.a("minecraftServer.help"));
        }
        if (msg.contains("Turned on world auto-saving")) {
            msg = msg.replace("Turned on world auto-saving", tr.a("minecraftServer.AutoSavingOn"));
        }
        if (msg.contains("issued server command: ")) {
            msg = msg.replace("issued server command: ", tr.a("netServerHandler.issued"));
        }
        if (msg.contains("Banned player ip")) {
            msg = msg.replace("Banned player ip", tr.a("minecraftServer.IPBanned"));
        }
        if (msg.contains("Banned IP address")) {
            msg = msg.replace("Banned IP address", tr.a("minecraftServer.IPBanned"));
        }
        if (msg.contains("Started debug profiling")) {
            msg = msg.replace("Started debug profiling", tr.a("minecraftServer.debugStart"));
        }
        if (msg.contains("Stopped debug profiling after")) {
            msg = msg.replace("Stopped debug profiling after", tr.a("minecraftServer.debugStop"));
        }
        // Matches seconds anywhere in any message, not only after the profiling stop text above.
        if (msg.contains("seconds")) {
            msg = msg.replace("seconds", tr.a("minecraftServer.debugStop2"));
        }
        if (msg.contains("De-opped")) {
            msg = msg.replace("De-opped", tr.a("minecraftServer.deOpped"));
        }
        if (msg.contains("kicked ")) {
            msg = msg.replace("kicked ", tr.a("minecraftServer.kicked"));
        }
        if (msg.contains("from the game")) {
            msg = msg.replace("from the game", tr.a("minecraftServer.kicked2"));
        }
        if (msg.contains("moved wrongly!")) {
            msg = msg.replace("moved wrongly!", tr.a("minecraftServer.wrongMovement"));
        }
        if (msg.contains("Given")) {
            msg = msg.replace("Given", tr.a("minecraftServer.givenItem"));
        }
        if (msg.contains("Set own game mode")) {
            // Unlike the other rules, this one adds a space after the localized text.
            msg = msg.replace("Set own game mode", tr.a("minecraftServer.setOwnGameMode") + " ");
        }
        if (msg.contains("logged in with entity id ")) {
            msg = msg.replace("logged in with entity id ", tr.a("minecraftServer.loggedIn"));
        }
        if (msg.contains(" to")) {
            // Matcher.quoteReplacement makes a localized string containing $ or a backslash go in
            // literally instead of being read as a group reference; the boundary also leaves words
            // such as tomorrow alone.
            msg = msg.replaceAll(" to\\b", Matcher.quoteReplacement(" " + tr.a("minecraftServer.removeTo"))); // the word, not "took"
        }
        if (msg.contains("**** FAILED TO BIND TO PORT!")) {
            msg = msg.replace("**** FAILED TO BIND TO PORT!", tr.a("minecraftServer.failedToBindPort"));
        }
        if (msg.startsWith("The exception was:")) {
            msg = msg.replace("The exception was:", tr.a("minecraftServer.exceptionWas"));
        }

        if (msg.contains("Address already in use:")) {
            msg = msg.replace("Address already in use:", tr.a("minecraftServer.serverErrorOccured"));
        }

        if (msg.contains("Perhaps a server is already running on that port?")) {
            msg = msg.replace("Perhaps a server is already running on that port?", tr.a("minecraftServer.serverAlreadyRunning"));
        }

        if (msg.contains("An unknown error occurred while attempting perform this command")) {
            msg = msg.replace("An unknown error occurred while attempting perform this command", tr.a("minecraftServer.serverErrorOccured"));
        }
        if (msg.contains("lost connection")) {
            msg = msg.replace("lost connection", tr.a("minecraftServer.connectionLost"));
        }

        if (msg.contains("disconnect.quitting")) {
            msg = msg.replace("disconnect.quitting", tr.a("disconnect.quitting"));
        }

        if (msg.contains("disconnect.spam")) {
            msg = msg.replace("disconnect.spam", tr.a("disconnect.spam"));
        }

        if (msg.contains("gameMode.minecraftedu")) {
            msg = msg.replace("gameMode.minecraftedu", tr.a("serverGui.enableCreative"));
        }

        if (msg.contains("disconnect.genericReason")) {
            msg = msg.replace("disconnect.genericReason", tr.a("disconnect.genericReason"));
        }
        if (msg.contains("Unbanned player")) {
            msg = msg.replace("Unbanned player", tr.a("minecraftServer.Unban"));
        }
        if (msg.contains("Turned off world auto-saving")) {
            msg = msg.replace("Turned off world auto-saving", tr.a("minecraftServer.AutoSavingOff"));
        }
        if (msg.contains("Saved the world")) {
            msg = msg.replace("Saved the world", tr.a("minecraftServer.Saved"));
        }
        if (msg.contains("Unbanned IP address")) {
            msg = msg.replace("Unbanned IP address", tr.a("minecraftServer.IPUnbanned"));
        }
        if (msg.startsWith("Can't keep up! Did the system time change, or is the server overloaded?")) {
            msg = msg.replace("Can't keep up! Did the system time change, or is the server overloaded?", tr.a("minecraftServer.CantKeepUp"));
        }

        if (msg.contains("Date:")) {
            msg = msg.replace("Date:", tr.a("minecraftServer.Date"));
        }
        if (msg.startsWith("This server is using MinecraftEdu")) {
            msg = msg.replace("This server is using MinecraftEdu", tr.a("minecraftServer.ServerInfo"));
        }
        // equals, not contains: only a message that is exactly SERVER_LOADED is replaced.
        if (msg.equals("SERVER_LOADED")) {
            msg = msg.replace("SERVER_LOADED", tr.a("minecraftServer.ServerLoaded"));
        }

// translate the months

        if (msg.contains("Jan")) {
            // Each abbreviation is matched case sensitively as plain text anywhere in the message,
            // so Mar inside a longer word such as Market is replaced too.
            msg = msg.replace("Jan", tr.a("minecraftMonths.Jan"));
        }
        if (msg.contains("Feb")) {
            msg = msg.replace("Feb", tr.a("minecraftMonths.Feb"));
        }
        if (msg.contains("Mar")) {
            msg = msg.replace("Mar", tr.a("minecraftMonths.Mar"));
        }
        if (msg.contains("Apr")) {
            msg = msg.replace("Apr", tr.a("minecraftMonths.Apr"));
        }
        if (msg.contains("May")) {
            msg = msg.replace("May", tr.a("minecraftMonths.May"));
        }
        if (msg.contains("Jun")) {
            msg = msg.replace("Jun", tr.a("minecraftMonths.Jun"));
        }
        if (msg.contains("Jul")) {
            msg = msg.replace("Jul", tr.a("minecraftMonths.Jul"));
        }
        if (msg.contains("Aug")) {
            msg = msg.replace("Aug", tr.a("minecraftMonths.Aug"));
        }
        if (msg.contains("Sep")) {
            msg = msg.replace("Sep", tr.a("minecraftMonths.Sep"));
        }
        if (msg.contains("Oct")) {
            msg = msg.replace("Oct", tr.a("minecraftMonths.Oct"));
        }
        if (msg.contains("Nov")) {
            msg = msg.replace("Nov", tr.a("minecraftMonths.Nov"));
        }
        if (msg.contains("Dec")) {
            msg = msg.replace("Dec", tr.a("minecraftMonths.Dec"));
        }
        // The new text is stored back on the same LogRecord, so whatever formats the record
        // afterwards sees the rewritten message.
        log.setMessage(msg);
        return false;
    }

    /**
     * Returns true only when WorldEdit was found and its controller's handleArmSwing returns true;
     * any exception is swallowed and yields false.
     */
    public boolean preHandleSwingItem(jc player) {
        try {
            if (EduServerSettings.getS().worldEditFound == false) {
                return false;
            }

            Edu_WE_LocalPlayer wdplayer = new Edu_WE_LocalPlayer(EduServerSettings.getS().worldEdit.getServerinterface(), player);

            if (wdplayer != null) {
                if (EduServerSettings.getS().worldEdit.controller.handleArmSwing(wdplayer) == true) {
                    return true;
                }

            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static EduServerHooks getS() {
        if (singleton == null) {
            singleton = new EduServerHooks();
        }
        return singleton;
    }

    /**
     * Always throws, so the single instance can't be copied through clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}
