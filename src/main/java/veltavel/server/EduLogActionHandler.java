package veltavel.server;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import veltavel.global.tools.Datahandler;

import unnamed.apa;

/**
 *
 * This class stores all events for certain blocks.
 *
 * It simply saves the actions and their location in a file if the method
 * pushChangesToFile is called. The actuall filelocation is given in the
 * EduServerSettings Class.
 *
 */
public class EduLogActionHandler {

    private ArrayList actionBuffer;
    private static EduLogActionHandler singleton = null;

    private EduLogActionHandler() {
        actionBuffer = new ArrayList();
        Datahandler.createFile(EduServerSettings.getS().pathMapLogFile);
    }

    /**
     * Adds an entry to the action buffer.
     *
     * playername: the name of the player who did this action, blockID: id of
     * the block or other identifier, xPos: X coordinate of this action, yPos: Y
     * coordinate of this action, zPos: Z coordinate of this action, actionType: type
     * of the action, timeString: timestamp of the action or null if system time
     * should be taken, addType: team of the player
     */
    public void addLogEntry(String playername, String blockID, int xPos, int yPos, int zPos,
            EduLogActionType actionType, String timeString, int addType) {
        if (timeString == null) {
            timeString = new Timestamp(new Date().getTime()).toString();
        }
        String data = playername + "," + blockID
                + "," + xPos + ","
                + yPos + ","
                + zPos + ","
                + actionType.toString() + ","
                + timeString + "," + addType;
        actionBuffer.add(data);
    }

    /**
     * Writes all changes to the track file and clears the buffer afterwards.
     */
    public void pushChangesToFile() {
        List list = Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathMapLogFile);
        list.addAll(actionBuffer);
        Datahandler.writeLinesFromListToFile(EduServerSettings.getS().pathMapLogFile, list);
        actionBuffer.clear();
    }

    /**
     * Overloaded types of update methods for different purposes
     */
    public void update(String user, apa block, int x, int y, int z, EduLogActionType type, int att) {
        try {
            String time = new Timestamp(new Date().getTime()).toString();
            addLogEntry(user, Integer.toString(block.cz), x, y, z, type, time, att);
        } catch (Exception ex) {
        }
    }

    public void update(String user, String idName, int x, int y, int z, EduLogActionType type, int att) {
        try {
            String time = new Timestamp(new Date().getTime()).toString();
            addLogEntry(user, idName, x, y, z, type, time, att);
        } catch (Exception ex) {
        }
    }

    public void update(String user, String idName, String x, String y, String z, EduLogActionType type, int att) {
        try {
            String time = new Timestamp(new Date().getTime()).toString();
            addLogEntry(user, idName, Integer.parseInt(x), Integer.parseInt(y), Integer.parseInt(z), type, time, att);
        } catch (Exception ex) {
        }
    }

    public static EduLogActionHandler getS() {
        if (singleton == null) {
            singleton = new EduLogActionHandler();
        }
        return singleton;
    }
}
