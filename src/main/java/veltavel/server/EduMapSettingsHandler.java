/*
 * Keeps per-map world settings in a key/value file through AbstractSettingsHandler. loadSettings
 * first creates a missing file, stamped with edu-world-format "0.2", then lets the superclass load
 * it. getDefaultSettings supplies a String value for each key. Flags are written as lowercase
 * "true" or "false" and read with Boolean.parseBoolean, so any other text reads as false. Gamemode
 * and difficulty are stored as names from the EduEnums maps and turned back into their integer
 * keys on read. The spawn location is stored as "x.y.z", and its height is raised on read to the
 * first position where the world lookup returns 0.
 */
package veltavel.server;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import veltavel.Debug;
import veltavel.common.EduEnums;
import veltavel.global.tools.AbstractSettingsHandler;
import veltavel.global.tools.Datahandler;

import net.minecraft.server.MinecraftServer;

public class EduMapSettingsHandler extends AbstractSettingsHandler {

    private File pathToSettingsFile;

    public EduMapSettingsHandler(File settingsFile, String initialStartupValue) {
        super(settingsFile, initialStartupValue);
        // The same File is kept here so loadSettings can test for it before the superclass reads
        // it.
        pathToSettingsFile = settingsFile;
    }

    public void loadSettings() {
        // Only a missing file is created and stamped; an existing file keeps its contents. This
        // runs before super.loadSettings() so the file exists when it is loaded.
        if (pathToSettingsFile.exists() == false) {
            Datahandler.createFile(pathToSettingsFile.getAbsolutePath());
            Datahandler.iniSet(pathToSettingsFile.getAbsolutePath(), "edu-world-format", "0.2");
        }

        super.loadSettings();
    }

    /**
     * Every value is a String. Gamemode and difficulty default to the names at the edu and normal
     * indices, the same values getGameMode and getDifficulty fall back to.
     */
    public HashMap getDefaultSettings() {
        HashMap defSettings = new HashMap();
        defSettings.put("spawn-location", "");
        defSettings.put("description", " ");
        defSettings.put("spawn-animals", "false");
        defSettings.put("spawn-monsters", "false");
        defSettings.put("fire-and-tnt", "false");
        defSettings.put("desertification", "false");
        defSettings.put("disable-night", "false");
        defSettings.put("disable-weather", "false");
        defSettings.put("tropification", "false");
        defSettings.put("disable-student-build", "false");
        defSettings.put("spawn-monsters", "false");
        defSettings.put("spawn-animals", "false");
        defSettings.put("gamemode", EduEnums.gameModes.get(EduEnums.GAMEMODE_EDU_INDEX));
        defSettings.put("difficulty", EduEnums.difficulties.get(EduEnums.DIFFICULTY_NORMAL_INDEX));
        defSettings.put("students-freezed", "false");
        defSettings.put("students-muted", "false");
        defSettings.put("students-can-teleport-to-spawn", "false");
        defSettings.put("students-can-teleport-to-surface", "false");
        defSettings.put("allow-other-dimensions", "false");
        defSettings.put("pvp", "false");
        defSettings.put("assignment-title", "");
        defSettings.put("assignment-description", "");
        defSettings.put("generate-structures", "true");
        return defSettings;
    }

    /**
     *
     * Spawn Block Methods
     *
     */
    public int[] getSpawnBlockCoordinates() {
        String spawnLocFromFile = getValueForSetting("spawn-location");
        String[] spawnLocSplit = new String[3];
        int[] returnValues = new int[3];

        try {
            // An empty value, which removeSpawnBlockLocationIfCoordinatesMatch writes, or the
            // superclass's missing-setting marker, means no spawn is set.
            if (spawnLocFromFile == null || spawnLocFromFile.equals("") || spawnLocFromFile.equals(getMissingSettingDefaultValue())) {
                return null;
            }

            // The dot is escaped because split takes a regex. For example, "10.64.-5" gives "10",
            // "64" and "-5", so negative coordinates parse.
            spawnLocSplit = spawnLocFromFile.split("\\.");

            int fileX = Integer.parseInt(spawnLocSplit[0]);
            int fileY = Integer.parseInt(spawnLocSplit[1]);
            int fileZ = Integer.parseInt(spawnLocSplit[2]);

            returnValues[0] = fileX;
            //search the next air block above the spawn block
            returnValues[1] = findNextAirBlock(MinecraftServer.D(), fileX, fileY, fileZ);
            returnValues[2] = fileZ;
            return returnValues;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Finds the first air block at or above y, searching at most MAP_HEIGHT
     * blocks upwards; returns y if none is found.
     *
     * @param mcServer
     * @param x
     * @param y
     * @param z
     */
    private int findNextAirBlock(MinecraftServer mcServer, int x, int y, int z) {

        // For example, with y = 64, where the lookup is nonzero at 64 and 65 and 0 at 66, the loop
        // stops at i = 2 and returns 66.
        int returnInt = y;
        for (int i = 0; i < EduEnums.MAP_HEIGHT; i++) {
            if (mcServer.getWorldManager(0).a(x, y + i, z) == 0) {
                returnInt = returnInt + i;
                break;
            }
        }
        return returnInt;
    }

    /**
     * Reads the "disable-night" key, the same key setWorldSpeedFast writes.
     */
    public boolean getWorldSpeedFast() {
        return Boolean.parseBoolean(getValueForSetting("disable-night"));
    }

    public boolean getWorldWeatherDisabled() {
        return Boolean.parseBoolean(getValueForSetting("disable-weather"));
    }

    /**
     * Returns the stored "fire-and-tnt" flag as is, which defaults to "false".
     */
    public boolean getWorldFireAndTntDisabled() {
        return Boolean.parseBoolean(getValueForSetting("fire-and-tnt"));
    }

    public boolean getWorldDesertificationEnabled() {
        return Boolean.parseBoolean(getValueForSetting("desertification"));
    }

    public boolean getWorldTropificationEnabled() {
        return Boolean.parseBoolean(getValueForSetting("tropification"));
    }

    public boolean getWorldStudentBuildDisabled() {
        return Boolean.parseBoolean(getValueForSetting("disable-student-build"));
    }

    public boolean getWorldMonstersEnabled() {
        return Boolean.parseBoolean(getValueForSetting("spawn-monsters"));
    }

    public boolean getWorldAnimalsEnabled() {
        return Boolean.parseBoolean(getValueForSetting("spawn-animals"));
    }

    public boolean getSettingGenerateStructures() {
        return Boolean.parseBoolean(getValueForSetting("generate-structures"));
    }

    /**
     * Stores the block's own y; the height is raised only when getSpawnBlockCoordinates reads it.
     */
    public void setSpawnBlockLocation(int x, int y, int z) {
        saveSetting("spawn-location", x + "." + y + "." + z);
    }

    /**
     * Matches the exact stored text. For example, a stored value of "10.64.-5" is cleared by (10,
     * 64, -5) but not by (10, 65, -5).
     */
    public void removeSpawnBlockLocationIfCoordinatesMatch(int x, int y, int z) {
        String val = getValueForSetting("spawn-location");
        if (val.equals(x + "." + y + "." + z)) {
            // An empty string rather than a removed key, which getSpawnBlockCoordinates treats as
            // no spawn.
            saveSetting("spawn-location", "");
        }
    }

    public void setWorldSpeedFast(boolean val) {
        saveSetting("disable-night", Boolean.toString(val).toLowerCase());
    }

    public void setWorldWeatherDisabled(boolean val) {
        saveSetting("disable-weather", Boolean.toString(val).toLowerCase());
    }

    public void setWorldFireAndTntDisabled(boolean val) {
        saveSetting("fire-and-tnt", Boolean.toString(val).toLowerCase());
    }

    public void setWorldDesertificationEnabled(boolean val) {
        saveSetting("desertification", Boolean.toString(val).toLowerCase());
    }

    public void setWorldTropificationEnabled(boolean val) {
        saveSetting("tropification", Boolean.toString(val).toLowerCase());
    }

    public void setWorldStudentBuildDisabled(boolean val) {
        saveSetting("disable-student-build", Boolean.toString(val).toLowerCase());
    }

    public void setWorldMonstersEnabled(boolean val) {
        saveSetting("spawn-monsters", Boolean.toString(val).toLowerCase());
    }

    public void setWorldAnimalsEnabled(boolean val) {
        saveSetting("spawn-animals", Boolean.toString(val).toLowerCase());
    }

    public void setSettingGenerateStructures(boolean state) {
        saveSetting("generate-structures", Boolean.toString(state).toLowerCase());
    }

    /**
     * ********************************
     * * Accessor and mutator methods *
     * *********************************
     */
    public int getGameMode() {
        // Scans the EduEnums.gameModes entries for the first one whose value equals the stored
        // name and returns its Integer key.
        String setting = getValueForSetting("gamemode");

        for (Map.Entry entry : (Set<Map.Entry>) EduEnums.gameModes.entrySet()) {
            if (setting.equals(entry.getValue())) {
                return (Integer) entry.getKey();
            }
        }
        // An unknown name is only logged, and the edu index is returned instead of failing.
        Debug.printDebug("Trying to pull invalid gamemode from eduworldsettings file: " + setting);
        return EduEnums.GAMEMODE_EDU_INDEX;
    }

    public int getDifficulty() {
        String setting = getValueForSetting("difficulty");
        // Works the same way as getGameMode, but over EduEnums.difficulties, falling back to the
        // normal index.
        for (Map.Entry entry : (Set<Map.Entry>) EduEnums.difficulties.entrySet()) {
            if (setting.equals(entry.getValue())) {
                return (Integer) entry.getKey();
            }
        }

        Debug.printDebug("Trying to pull invalid difficulty from eduworldsettings file: " + setting);
        return EduEnums.DIFFICULTY_NORMAL_INDEX;
    }

    /**
     * Like the other flag getters, an absent or non-"true" value reads as false.
     */
    public boolean getGameStudentsFreezed() {
        return Boolean.parseBoolean(getValueForSetting("students-freezed"));
    }

    public boolean getGameStudentsMuted() {
        return Boolean.parseBoolean(getValueForSetting("students-muted"));
    }

    public boolean getGameStudentsCanTeleportToSpawn() {
        return Boolean.parseBoolean(getValueForSetting("students-can-teleport-to-spawn"));
    }

    public boolean getGameStudentsCanTeleportToSurface() {
        return Boolean.parseBoolean(getValueForSetting("students-can-teleport-to-surface"));
    }

    public boolean getGameAllowOtherDimensions() {
        return Boolean.parseBoolean(getValueForSetting("allow-other-dimensions"));
    }

    public boolean getGamePVPEnabled() {
        return Boolean.parseBoolean(getValueForSetting("pvp"));
    }

    // GAME
    public void setGameMode(int val) {
        // An int with no matching key is rejected with a console message and leaves the stored
        // gamemode unchanged. A valid int stores its name, which getGameMode maps back to that int
        // as long as no two keys share a name.
        if (EduEnums.gameModes.containsKey(val) == false) {
            System.out.println("Error: User tried to set invalid value for gamemode: " + val);
            return;
        } else {
            saveSetting("gamemode", (String) EduEnums.gameModes.get(val));
        }

    }

    public void setDifficulty(int val) {
        // Uses the same validation as setGameMode, against the difficulties map.
        if (EduEnums.difficulties.containsKey(val) == false) {
            System.out.println("Error: User tried to set invalid value for difficulty: " + val);
            return;
        } else {
            saveSetting("difficulty", (String) EduEnums.difficulties.get(val));
        }
    }

    public void setGameStudentsFreezed(boolean val) {
        saveSetting("students-freezed", Boolean.toString(val).toLowerCase());
    }

    public void setGameStudentsMuted(boolean val) {
        saveSetting("students-muted", Boolean.toString(val).toLowerCase());
    }

    public void setGameStudentsCanTeleportToSpawn(boolean val) {
        saveSetting("students-can-teleport-to-spawn", Boolean.toString(val).toLowerCase());
    }

    public void setGameStudentsCanTeleportToSurface(boolean val) {
        saveSetting("students-can-teleport-to-surface", Boolean.toString(val).toLowerCase());
    }

    public void setGameAllowOtherDimensions(boolean val) {
        saveSetting("allow-other-dimensions", Boolean.toString(val).toLowerCase());
    }

    public void setGamePVPEnabled(boolean val) {
        saveSetting("pvp", Boolean.toString(val).toLowerCase());
    }

    // ASSIGNMENT
    public String getAssignmentTitle() {
        // Title and description are stored and returned as raw strings with no parsing, and they
        // default to "".
        return getValueForSetting("assignment-title");
    }

    public String getAssignmentDescription() {
        return getValueForSetting("assignment-description");
    }

    public void setAssignmentTitle(String val) {
        saveSetting("assignment-title", val);
    }

    public void setAssignmentDescription(String val) {
        saveSetting("assignment-description", val);
    }
}
