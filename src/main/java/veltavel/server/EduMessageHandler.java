package veltavel.server;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import veltavel.global.tools.Datahandler;

import unnamed.gu;

/**
 * An instance of this class takes up sending tips from the tip file to all
 * Player Clients.
 *
 */
public class EduMessageHandler {

    public static final int SHORT_TIME_MAX_LOOPS = 2;
    public int counter;
    private int tipIndex;
    public boolean longTimeTipDisplayed = false;
    public boolean shortTimeTipDisplayed = false;
    private int elementsInList;
    private gu serverconfigurationmanager;
    private List tipList = new ArrayList();

    public EduMessageHandler(gu serverConfigurationManager) {
        serverconfigurationmanager = serverConfigurationManager;

        // Initialize TipHandler Variables
        initEduMessageHandler();
        elementsInList = tipList.size();
        counter = 0;
        tipIndex = 0;
    }

    /**
     * Reads the TipFile and saves it in the tiplist (if does not exist than a
     * new one is created)
     */
    public void initEduMessageHandler() {
        File tipFile = new File(EduServerSettings.getS().pathTipFile);
        if (!tipFile.exists()) {
            Datahandler.createFile(EduServerSettings.getS().pathTipFile);

        }

        tipList = Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathTipFile);
    }

    /**
     * Sends a Tip to all connected clients and cycles through the tip list for
     * that
     */
    public void sendTip() {
        if (tipIndex < elementsInList) {
            serverconfigurationmanager.sendChatMessageToAllPlayers((String) tipList.get(tipIndex));
            tipIndex++;
        } else if (elementsInList > 0) {
            // after the last tip the list starts again with the first
            tipIndex = 0;
            sendTip();
        }
    }
}
