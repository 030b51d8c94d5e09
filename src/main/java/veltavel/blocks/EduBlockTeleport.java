/*
 * Implements a placeable teleport block whose network is kept in plain text files keyed by "x.y.z"
 * rather than in block data. Placing one registers its key in the general and allowed files and
 * sets its facing metadata; breaking it strips the key from every list and settings file.
 * Activating it collects valid lines from the general, local and allowed files, copies missing
 * general keys into the local file, and sends everything in an EduPacketRandomServer. Per-block
 * access and distance settings live in the settings file under "key_access" and "key_distance",
 * and teleportPlayerToDirection moves a jc beside a block using that block's metadata and
 * distance.
 */
package veltavel.blocks;

import java.io.File;
import java.util.List;
import java.util.Random;

import veltavel.global.tools.Datahandler;
import veltavel.packets.EduPacketRandomServer;
import veltavel.server.EduServerFunctions;
import veltavel.server.EduServerSettings;

import net.minecraft.server.MinecraftServer;

import unnamed.aab;
import unnamed.aif;
import unnamed.akz;
import unnamed.aqp;
import unnamed.bp;
import unnamed.jc;
import unnamed.kx;
import unnamed.ng;
import unnamed.sq;
import unnamed.wm;
import unnamed.zw;

public class EduBlockTeleport extends akz {

    /**
     * Used only to print a translated message when one of the location files can't be created.
     */
    bp translator = bp.a();
    MinecraftServer mc;

    /**
     * Raised only around the activation call made from the placement handler, so the packet sent
     * from openTeleportGui can mark a block that was just placed.
     */
    private boolean openOptions = false;
    /**
     * Written by createTeleport as the text of the placing entity's ar value, then used as the
     * dimension suffix of the station name.
     */
    private String currentDimension = "";
    private String location = "";

    public EduBlockTeleport(int i) {
        super(i, aif.c);
    }

    @Override
    public void a(aab world, int i, int j, int k, zw explosion) {
        world.c(i, j, k, cz);
    }

    @Override
    public int a(int j, Random rand, int i) {
        // Always returns 0, whatever the random source and the other arguments are.
        return 0;
    }

    /**
     * Creates a Teleport -> It writes its location into several files and all teleports can access this file
     */
    private void createTeleport(aab world, int i, int j, int k, ng entityliving) {
        // Returns before any file is touched when world.I is set, so files are written only when
        // that flag is false.
        if (world.I) {
            return;
        }

        // Builds the same dotted key the other methods use, e.g. a block at 10, 64, -3 gives
        // "10.64.-3".
        location = Integer.toString(i) + "." + Integer.toString(j) + "." + Integer.toString(k);

        // Each of the three files is created empty if absent; a failure only prints a message and
        // the method carries on.
        File fileGeneral = new File(EduServerSettings.getS().pathMapGeneralTeleportLocationsFile);
        if (!fileGeneral.exists()) {
            try {
                fileGeneral.createNewFile();
            } catch (Exception e) {
                System.out.println(translator.a("EduBlockTeleport.LocationsFileCreationFailed"));
            }

        }

        File file = new File(EduServerSettings.getS().pathMapTeleportLocationsFile);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                System.out.println(translator.a("EduBlockTeleport.LocationsFileCreationFailed"));
            }
        }

        File fileAllowed = new File(EduServerSettings.getS().pathMapAllowedTeleports);
        if (!fileAllowed.exists()) {
            try {
                fileAllowed.createNewFile();
            } catch (Exception e) {
                System.out.println(translator.a("EduBlockTeleport.LocationsFileCreationFailed"));
            }
        }
        // The placement handler returns early for anything that is not a jc, so this cast holds on
        // that path.
        jc entityplayer = (jc) entityliving;
        currentDimension = Integer.toString(entityplayer.ar);
        //Set the TeleportLocation in the TeleportLocationsFile to: 0 - Name, 1 - Dimension
        setDataToFile(EduServerSettings.getS().pathMapGeneralTeleportLocationsFile, location, bp.a().a("EduBlockTeleport.Station") + "." + currentDimension);
        // Registers the key in the allowed file with an empty target list, so the block exists in
        // the network but links nowhere until addVisibilityToTeleport adds targets.
        setDataToFile(EduServerSettings.getS().pathMapAllowedTeleports, location, "");

    }

    @Override
    public void a(aab world, int i, int j, int k, ng entityliving, wm itemStack) {
        // Entities that are not jc return here, before any file write or metadata change.
        if (!(entityliving instanceof jc)) {
            return;
        }

        // Files are written before the GUI call below, so the packet built there already includes
        // this block.
        createTeleport(world, i, j, k, entityliving);
        int orientation = determineOrientation(world, i, j, k, (sq) entityliving);
        // Stores the facing through world.b with flag 2, the same call setTeleportDirection makes;
        // the other methods read it back through h.
        world.b(i, j, k, orientation, 2);
        // The flag goes up only for this direct call and down right after it, so every later
        // activation sends false.
        openOptions = true;
        a(world, i, j, k, (sq) entityliving, 0, 0.0F, 0.0F, 0.0F);
        openOptions = false;
    }

    /**
     * Code for registering the direction the Teleport is facing
     */
    private static int determineOrientation(aab world, int i, int j, int k, sq entityplayer) {
        // The A value is scaled to quarters of 360 and rounded by adding 0.5; masking with & 3
        // keeps the quarter in 0..3 even for negative values, which are then mapped 0→2, 1→5, 2→3,
        // 3→4.
        int quarter = kx.c((entityplayer.A * 4F) / 360F + 0.5) & 3;

        if (quarter == 0) {
            return 2;
        }

        if (quarter == 1) {
            return 5;
        }

        if (quarter == 2) {
            return 3;
        }

        // Since the quarter is always 0..3 here, this returns 4.
        return quarter != 3 ? 0 : 4;
    }

    @Override
    public void a(aab world, int x, int y, int z, int blockId, int metaData) {
        if(world.I) {
            return;
        }
        // Removal runs on the same dotted key createTeleport wrote, whatever block id and metadata
        // are passed.
        removeTeleportFromFile(Integer.toString(x) + "." + Integer.toString(y) + "." + Integer.toString(z));
    }

    /**
     * Removes the entry from the TeleportAllowedFile
     */
    public static void removeTeleportFromFile(String location) {
        Integer removableIndex = null;

        // The whole allowed file is loaded once so every line can be rewritten in memory before a
        // single write back.
        List allowedTeleports = Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathMapAllowedTeleports);
        /**
         * The removable teleport needs to be removed two times, a) as entry, b) in
         * the allowed teleport list of all teleport entries where it occurs in
         */
        for (int o = 0; o < allowedTeleports.size(); o++) {
            String currentLine = (String) allowedTeleports.get(o);
            // Matching on "location=" keeps a key like "1.2.3" from matching the line of "1.2.34".
            if (currentLine.startsWith(location + "=")) {
                //This is the entry to remove
                removableIndex = 0;
            } else {
                try {
                    // For every other line the key before "=" is kept and the removed location is
                    // dropped from its targets; true keeps the "key=" prefix so the line stays
                    // whole, and a line that throws keeps its old text.
                    allowedTeleports.set(o, parseAllowedTeleportsForLine(currentLine.split("=")[0], currentLine, location, true));
                } catch (Exception e) {
                }
            }
        }

        if (removableIndex != null) {
            allowedTeleports.remove(removableIndex);
        }

        // The edited list is written back before the prefix removals below, which work on the
        // files again.
        Datahandler.writeLinesFromListToFile(EduServerSettings.getS().pathMapAllowedTeleports, allowedTeleports);
        /**
         * Remove Entries
         */
        Datahandler.removeLineFromFileThatStartsWith(EduServerSettings.getS().pathMapTeleportLocationsFile, location + "=");
        Datahandler.removeLineFromFileThatStartsWith(EduServerSettings.getS().pathMapGeneralTeleportLocationsFile, location + "=");
        // The removed location's own line in the allowed file is cleared here by its "location="
        // prefix.
        Datahandler.removeLineFromFileThatStartsWith(EduServerSettings.getS().pathMapAllowedTeleports, location + "=");
        /* Remove from .ini */
        Datahandler.removeLineFromFileThatStartsWith(EduServerSettings.getS().pathTeleportSettings, location + "_access=");
        Datahandler.removeLineFromFileThatStartsWith(EduServerSettings.getS().pathTeleportSettings, location + "_distance=");
        // The bare key is cleared together with the "_access" and "_distance" entries, so nothing
        // about the block is left in the settings file.
        Datahandler.removeLineFromFileThatStartsWith(EduServerSettings.getS().pathTeleportSettings, location + "=");
    }

    /**
     * Teleports the player if the teleport block at the given coordinates has only one target teleport
     */
    public static boolean teleportPlayerIfOneAllowedLocation(jc playerEntity, String coordinates, MinecraftServer mcServer) {
        // Looks up the target list stored under this block's key in the allowed file.
        String teleport = Datahandler.iniGet(EduServerSettings.getS().pathMapAllowedTeleports, coordinates);

        // With no entry or an empty list, it returns false and nobody is moved.
        if (teleport == null || teleport.trim().equals("")) {
            return false;
        }

        try {
            String[] allowedTeleports = teleport.split("\\|\\|");
            //If there is more than one entry, the player has to select the teleport him/herself
            if (allowedTeleports.length != 1) {
                return false;
            }

            // A target is "x.y.z" with an optional ".dim"; a bad x, y or z throws into the outer
            // catch, which returns false.
            String[] teleportSplit = allowedTeleports[0].split("\\.");
            int x = Integer.parseInt(teleportSplit[0]);
            int y = Integer.parseInt(teleportSplit[1]);
            int z = Integer.parseInt(teleportSplit[2]);
            int dimension = 0;
            try {
                dimension = Integer.parseInt(teleportSplit[3]);
            } catch (Exception e) {
                dimension = 0;
            }

            // The player ends up beside the target block, offset by that block's own facing and
            // distance settings, not on the target coordinates themselves.
            teleportPlayerToDirection(playerEntity, x, y, z);

            return true;

        } catch (Exception e) {
            System.out.println("e: " + e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes the connection at currentTeleport -> at the removeableTeleport
     */
    public static void removeVisibilityFromTeleport(String currentTeleportName, String removableTeleport) {
        String teleportData = Datahandler.iniGet(EduServerSettings.getS().pathMapAllowedTeleports, currentTeleportName);
        if (teleportData == null || teleportData.equals("")) {
            return;
        }
        // Rebuilds the list without removableTeleport, also dropping blank entries and entries
        // with fewer than three dot parts, and stores it without the "key=" prefix because false
        // is passed.
        Datahandler.iniSet(EduServerSettings.getS().pathMapAllowedTeleports, currentTeleportName, parseAllowedTeleportsForLine(currentTeleportName, currentTeleportName + "=" + teleportData, removableTeleport, false));
    }

    /**
     * Adds newTeleport to the allowed teleports of currentTeleportName
     */
    public static void addVisibilityToTeleport(String currentTeleportName, String newTeleport) {
        String teleportData = Datahandler.iniGet(EduServerSettings.getS().pathMapAllowedTeleports, currentTeleportName);
        String separator = "||";

        if (teleportData == null || teleportData.equals("")) {
            teleportData = "";
        }

        // Padding both sides with "||" turns this into an exact-entry test: padded "1.2.3||4.5.6"
        // contains "||4.5.6||" but not "||4.5||"; a duplicate returns with no write.
        if (("||" + teleportData + "||").contains("||" + newTeleport + "||")) {
            return;
        }
        // An empty list takes no separator, so the stored value never starts with "||".
        if (teleportData.equals("")) {
            separator = "";
        }

        // The existing list is cleaned first (the empty removal argument disables removal), then
        // newTeleport is appended as given.
        Datahandler.iniSet(EduServerSettings.getS().pathMapAllowedTeleports, currentTeleportName, parseAllowedTeleportsForLine(currentTeleportName, currentTeleportName + "=" + teleportData, "", false) + separator + newTeleport);
    }

    /**
     * Method for parsing the allowed teleports in the TeleportAllowedFile
     * Needs the name of the calling teleport as "original caller" and the current line of the file
     * It removes empty and invalid entries and, if given, the removable teleport
     */
    private static String parseAllowedTeleportsForLine(String currentTeleportName, String teleportLine, String removableTeleport, boolean returnOrigCoords) {
        String returnString = "";
        // replace removes every occurrence of "name=", e.g. "3.4.5=1.2.3||7.8.9" with name "3.4.5"
        // leaves "1.2.3||7.8.9".
        teleportLine = teleportLine.replace(currentTeleportName + "=", "");
        boolean checkForRemoval = false;

        /**
         * An empty removableTeleport disables the removal check
         */
        if (!removableTeleport.equals("")) {
            checkForRemoval = true;
        }

        try {
            boolean isFirst = true;
            // Entries are split on "||" and rebuilt with the same separator, e.g. "1.2.3||||4.5"
            // becomes "1.2.3", because the blank entry and "4.5" are both skipped.
            for (String teleportLoc : teleportLine.split("\\|\\|")) {
                if (teleportLoc == null || teleportLoc.trim().equals("")) {
                    continue;
                }
                if (checkForRemoval) {
                    // "x.y.z" matches the target "x.y.z" and "x.y.z.dim", not "x.y.z0.dim".
                    if ((teleportLoc + ".").startsWith(removableTeleport + ".")) {
                        continue;
                    }
                }
                //Check if Coordinates are valid, see if it's an invalid or valid teleport
                try {
                    // Entries with fewer than three dot-separated parts are dropped as invalid.
                    if (teleportLoc.split("\\.").length < 3) {
                        continue;
                    }
                } catch (Exception e) {
                    continue;
                }

                //End, construct string
                if (isFirst) {
                    returnString = returnString + teleportLoc;
                } else {
                    returnString = returnString + "||" + teleportLoc;
                }

                isFirst = false;
            }
        } catch (Exception e) {
            // Any failure while rebuilding yields an empty string, which callers store as an empty
            // list.
            return "";
        }

        // With true, the "key=" prefix is restored so removeTeleportFromFile can write full lines;
        // with false, only the list is returned for iniSet.
        if (returnOrigCoords) {
            return currentTeleportName + "=" + returnString;
        }

        //Remove a leading "="
        if (returnString.startsWith("=")) {
            returnString = returnString.substring(1);
        }

        return returnString;
    }

    @Override
    public boolean a(aab world, int x, int y, int z, sq player, int side, float hitX, float hitY, float hitZ) {

        // Returns false when world.I is set, before any file is read.
        if(world.I) {
            return false;
        }

        // Non-jc callers are reported as handled without a GUI being sent.
        if (!(player instanceof jc)) {
            return true;
        }

        // Passes the instance flag, which is true only during the call made from the placement
        // handler.
        openTeleportGui(player, openOptions, x, y, z);

        return true;
    }

    /**
     * This gets called when opening or clicking a teleport block.
     * openOptions indicates if the player has just placed the block.
     */
    public static void openTeleportGui(sq entityplayer, boolean openOptions, int i, int j, int k) {

        String location = Integer.toString(i) + "." + Integer.toString(j) + "." + Integer.toString(k);

        List teleportLocationsGeneral = Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathMapGeneralTeleportLocationsFile);

        String rows = "";


        /**
         * This loop skips invalid lines in the file
         */
        for (int u = 0; u < teleportLocationsGeneral.size(); u++) {
            // Lines that pass the check are joined with "||", so the split below yields one entry
            // per line; String.split drops the trailing empty piece.
            if (!EduServerFunctions.teleport_CheckIfInvalidTeleportLine(teleportLocationsGeneral.get(u).toString(), true)) {
                rows = rows + teleportLocationsGeneral.get(u) + "||";
            }
        }

        String[] general = rows.split("\\|\\|");

        // Unused slots stay null, and the sync loop below treats the first null as the end of the
        // list.
        String[] generalCoordinates = new String[1000];

        for (int u = 0; u < general.length; u++) {
            String[] temp = general[u].split("\\=");
            // Keeps only the key before "=", e.g. "1.2.3=Name.0" gives "1.2.3".
            generalCoordinates[u] = temp[0];
        }

        List teleportLocationslocal = Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathMapTeleportLocationsFile);

        String rows2 = "";
        for (int u = 0; u < teleportLocationslocal.size(); u++) {
            if (!EduServerFunctions.teleport_CheckIfInvalidTeleportLine(teleportLocationslocal.get(u).toString(), true)) {
                rows2 = rows2 + teleportLocationslocal.get(u) + "||";
            }
        }
        String[] local = rows2.split("\\|\\|");

        String[] localCoordinates = new String[1000];

        for (int u = 0; u < local.length; u++) {
            String[] temp = local[u].split("\\=");
            localCoordinates[u] = temp[0];
        }

        //Check if the local teleports file doesn't contain all general teleports which exist - if it doesn't, add the missing locations to the local file
        for (int x = 0; x < generalCoordinates.length; x++) {
            if (generalCoordinates[x] == null) {
                break;
            }//We found all teleports!
            boolean found = false;

            // Scans all slots; a non-null key is never equal to a null slot, so empty slots never
            // count as a match.
            for (int y = 0; y < localCoordinates.length; y++) {
                if (generalCoordinates[x].equals(localCoordinates[y])) {
                    found = true;
                }
            }

            //This set of coordinates was not found in the local teleport list
            if (!found) {
                // A missing key is copied into the local file with the default station name and
                // the current entity's ar value, not the dimension stored in the general file.
                int currentDimension = entityplayer.ar;
                //Add it to the local file.
                setDataToFile(EduServerSettings.getS().pathMapTeleportLocationsFile, generalCoordinates[x], bp.a().a("EduBlockTeleport.Station") + "." + currentDimension);
            }

        }
        String finalrows = "";
        //Read the file again because entries may have been added above
        teleportLocationslocal = Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathMapTeleportLocationsFile);
        for (int u = 0; u < teleportLocationslocal.size(); u++) {
            if (!EduServerFunctions.teleport_CheckIfInvalidTeleportLine(teleportLocationslocal.get(u).toString(), true)) {
                finalrows = finalrows + teleportLocationslocal.get(u) + "||";
            }
        }
        /**
         * Check whether the allowed teleport entries have invalid strands
         */
        List allowedList = Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathMapAllowedTeleports);
        String allowedString = "";
        for (int u = 0; u < allowedList.size(); u++) {
            // Allowed lines are checked with false and joined with "<>", not "||", because each
            // line already holds "||"-separated targets.
            if (!EduServerFunctions.teleport_CheckIfInvalidTeleportLine(allowedList.get(u).toString(), false)) {
                allowedString = allowedString + allowedList.get(u) + "<>";
            }
        }

        /**
         * Send the teleport data to the client
         */
        EduPacketRandomServer packet = new EduPacketRandomServer();
        packet.allTeleportLocations = finalrows;
        packet.currentLocationCoordinates = location;
        // The name comes from the local file, which the loop above has just filled with any
        // missing key.
        packet.currentLocationName = Datahandler.iniGet(EduServerSettings.getS().pathMapTeleportLocationsFile, location);
        packet.allowedTeleportLocations = allowedString;
        packet.isEduTeleportLocations = true;
        packet.openOptions = openOptions;
        packet.canStudentUse = getStudentCanUse(i, j, k);
        openOptions = false;
        ((jc) entityplayer).a.b(packet);

    }

    public aqp getBlockEntity() {
        return null;
    }

    /**
     * This method opens the settings for a specific EduBlockTeleport
     */
    public static void openTeleportSettingsGui(jc entity, int x, int y, int z) {
        String location = x + "." + y + "." + z;
        // Reads, through entity.q.h, the value that placement and setTeleportDirection write.
        int direction = entity.q.h(x, y, z);

        /**
         * Get the teleport distance
         */
        int distance = getTeleportDistance(x, y, z);
        boolean studentCanUse = getStudentCanUse(x, y, z);

        // Fields are separated by spaces, e.g. "clientOpenTeleportGuiSettings 1.2.3 5 3 false";
        // the dotted key itself contains no spaces.
        entity.sendEduServerMessage("clientOpenTeleportGuiSettings " + location + " " + direction + " " + distance + " " + studentCanUse);
    }

    /**
     * Toggles whether students may use a specific Teleport
     */
    public static void setStudentCanUse(int x, int y, int z) {
        String coords = x + "." + y + "." + z + "_access";
        // Check if it is set

        String storedValue = Datahandler.iniGet(EduServerSettings.getS().pathTeleportSettings, coords);
        boolean state = false;
        // A missing value counts as false, so the first toggle stores "true".
        if (storedValue == null || storedValue.equalsIgnoreCase("")) {
            storedValue = "false";
        }
        if (storedValue.equalsIgnoreCase("true")) {
            state = true;
        } else {
            state = false;
        }

        // Writes the opposite of the stored state: "TRUE" in any case becomes "false", and any
        // other text, such as "yes", becomes "true".
        Datahandler.iniSet(EduServerSettings.getS().pathTeleportSettings, coords, state ? "false" : "true");

    }

    /**
     * Get if a student can use the Teleport at x, y, z
     */
    public static boolean getStudentCanUse(int x, int y, int z) {
        String coords = x + "." + y + "." + z + "_access";
        String canUse = Datahandler.iniGet(EduServerSettings.getS().pathTeleportSettings, coords);
        boolean retval = false;

        if (canUse == null || canUse.equals("")) {
            // Only "true", in any case, grants access; every other stored value counts as false.
            canUse = "false"; // students can't use it as default
        }

        if (canUse.equalsIgnoreCase("true")) {
            retval = true;
        }

        return retval;
    }

    /**
     * Get the distance for the teleport at x,y,z
     */
    public static int getTeleportDistance(int x, int y, int z) {
        String coordinates = x + "." + y + "." + z + "_distance";
        String distance = Datahandler.iniGet(EduServerSettings.getS().pathTeleportSettings, coordinates);
        int numberDistance = 1;

        if (distance == null || distance.equals("")) {
            // A missing entry yields 3.
            distance = "3"; // default distance
        }

        try {
            numberDistance = Integer.parseInt(distance);
        } catch (Exception e) {
            // Unparseable text becomes 0 here and is raised to 1 below, e.g. "abc" gives 1, "7"
            // gives 4, and "5" stays 5, so the result is always between 1 and 5.
            numberDistance = 0;
        }

        if (numberDistance > 5) {
            numberDistance = 4;
        }

        if (numberDistance <= 0) {
            numberDistance = 1;
        }

        return numberDistance;
    }

    /**
     * Set the distance for the teleport at x,y,z
     */
    public static void setTeleportDistance(int x, int y, int z, int distance) {
        // The value is stored without a range check; getTeleportDistance folds it into 1..5 when
        // it is read.
        String coordinates = x + "." + y + "." + z + "_distance";
        // distance must be a String
        Datahandler.iniSet(EduServerSettings.getS().pathTeleportSettings, coordinates, distance + "");
    }

    /**
     * Set the Direction the Teleport at x, y, z is facing
     */
    public static void setTeleportDirection(jc entity, int x, int y, int z, int direction) {
        entity.q.b(x, y, z, direction, 2);
    }

    /**
     * Get the Direction the Teleport at x,y,z is facing
     */
    public static int getTeleportDirection(jc entity, int x, int y, int z) {
        return entity.q.h(x, y, z);
    }

    /**
     * This method teleports the player to the direction which the teleport is facing
     */
    public static void teleportPlayerToDirection(jc playerEntity, int x, int y, int z) {
        int distance = getTeleportDistance(x, y, z);

        if(distance == 0) {
            return;
        }

        // Dimension comes from the general file entry for this block, with 0 used when the stored
        // value is out of range.
        int dimension = getDimensionFromFile(x, y, z);

        // When other dimensions are disallowed and the dimension isn't 0, a translated message is
        // sent to the player and nobody is moved.
        if(!EduServerSettings.getS().settingsWorldHandler.getGameAllowOtherDimensions() && dimension != 0) {
            playerEntity.a(bp.a().a("EduBlockTeleport.AllowNetherAndEnd"));

            return;
        }
        int orientation = playerEntity.q.h(x, y, z);

        // For distance 3, distance1 is 3.5 and distance2 is 2.5, so metadata 3 puts the player at
        // z + 3.5 and metadata 2 at z - 2.5, both three blocks from the block center at z + 0.5.
        double distance1 = ((double) distance) + 0.5D;
        double distance2 = ((double) distance) - 0.5D;

        // Metadata outside 0..5 matches no case, so the player stays put; the jc's A and B values
        // are passed through unchanged.
        switch (orientation) {
            case 0:
                playerEntity.b_5.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, dimension, (double) x + distance1, (double) y, (double) z + 0.5D, playerEntity.A, playerEntity.B);
                break;
            case 1:
                playerEntity.b_5.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, dimension, (double) x - 1.5D, (double) y, (double) z + 1.5D, playerEntity.A, playerEntity.B);

                break;
            case 2:
                playerEntity.b_5.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, dimension, (double) x + 0.5D, (double) y, (double) z - distance2, playerEntity.A, playerEntity.B);
                break;
            case 3:
                playerEntity.b_5.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, dimension, (double) x + 0.5D, (double) y, (double) z + distance1, playerEntity.A, playerEntity.B);
                break;
            case 4:
                playerEntity.b_5.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, dimension, (double) x - distance2, (double) y, (double) z + 0.5D, playerEntity.A, playerEntity.B);
                break;
            case 5:
                playerEntity.b_5.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, dimension, (double) x + distance1, (double) y, (double) z + 0.5D, playerEntity.A, playerEntity.B);
                break;
        }
    }

    public static int getDimensionFromFile(int x, int y, int z) {
        // 100 stays when the entry is missing or unparseable, because every exception below is
        // swallowed.
        int dimension = 100;

        try {
            String coordinates = x + "." + y + "." + z;

            String temp = Datahandler.iniGet(EduServerSettings.getS().pathMapGeneralTeleportLocationsFile, coordinates);

            // The stored value has the form "Name.dim", e.g. "Name.1" gives dimension 1.
            String[] nameAndDimension = temp.split("\\.");

            dimension = Integer.parseInt(nameAndDimension[1]);
        } catch (Exception e) {
        }

        // Any value at or beyond the length of MinecraftServer.D().b_2 is turned into 0.
        if (dimension >= MinecraftServer.D().b_2.length) {
            return 0;
        }

        return dimension;
    }

    @Override
    public aqp b(aab world) {
        return null;
    }


    /**
     * The settings file holds the "_access", "_distance" and bare-key entries that the other
     * methods read and that removeTeleportFromFile clears; the result is whatever
     * Datahandler.createFile reports.
     */
    public static boolean createTeleportSettingsFile() {
        return Datahandler.createFile(EduServerSettings.getS().pathTeleportSettings);
    }
}
