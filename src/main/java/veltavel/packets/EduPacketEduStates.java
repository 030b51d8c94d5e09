/*
 * Carries the server's game mode, difficulty and fifteen on/off world and student settings in a
 * single packet. The boolean constructor copies each value from the world settings handler of
 * EduServerSettings. The output method writes them as two ints followed by fifteen booleans, and
 * the input method reads them back in that same sequence. Once read, the packet hands itself to
 * the handler's handleEduStates method. Sender and receiver must agree on the field sequence,
 * since the stream carries no names or tags.
 */
package veltavel.packets;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import veltavel.server.EduServerSettings;

import unnamed.ei;
import unnamed.ej;

/*
 * This packet sends the current game and world settings of the server
 * in one packet.
 */
public class EduPacketEduStates extends ei{

    /**
     * The wire order differs from this declaration order: gamePVPEnabled is written and read
     * before gameGenerateStructures.
     */
    public int gamemode;
    public int difficulty;
    public boolean gamePlayersFreezed;
    public boolean gamePlayersMuted;
    public boolean studentsCanTeleport;
    public boolean studentsCanUnstuck;
    public boolean allowNether;
    public boolean gameSpeedFast;
    public boolean gameWeatherDisabled;
    public boolean gameFireAndTntDisabled;
    public boolean gameDesertificationEnabled;
    public boolean gameTropificationEnabled;
    public boolean gameStudentBuildDisabled;
    public boolean gameMonstersEnabled;
    public boolean gameAnimalsEnabled;
    public boolean gameGenerateStructures;
    public boolean gamePVPEnabled;

    /**
     * Constructor
     */
    public EduPacketEduStates(){ }

    /**
     * Constructor
     * Where the new objects will be filled with the VALUES.
     * @param sendValuesFromServerToClient if true, it will get the current settings
     * from the server.
     */
    public EduPacketEduStates(boolean sendValuesFromServerToClient){
        // With false, as with the no-argument constructor, every field keeps its Java default of 0
        // or false until the input method overwrites all seventeen.
        if (sendValuesFromServerToClient){
            // Each value is fetched through EduServerSettings.getS() only at construction, so the
            // packet holds a copy of the primitives; settings changed afterwards are not reflected
            // in an already built packet.
            gamemode = EduServerSettings.getS().settingsWorldHandler.getGameMode();
            difficulty = EduServerSettings.getS().settingsWorldHandler.getDifficulty();
            gamePlayersFreezed = EduServerSettings.getS().settingsWorldHandler.getGameStudentsFreezed();
            gamePlayersMuted = EduServerSettings.getS().settingsWorldHandler.getGameStudentsMuted();
            studentsCanTeleport = EduServerSettings.getS().settingsWorldHandler.getGameStudentsCanTeleportToSpawn();
            studentsCanUnstuck = EduServerSettings.getS().settingsWorldHandler.getGameStudentsCanTeleportToSurface();
            allowNether = EduServerSettings.getS().settingsWorldHandler.getGameAllowOtherDimensions();
            gameSpeedFast = EduServerSettings.getS().settingsWorldHandler.getWorldSpeedFast();
            gameWeatherDisabled = EduServerSettings.getS().settingsWorldHandler.getWorldWeatherDisabled();
            gameFireAndTntDisabled = EduServerSettings.getS().settingsWorldHandler.getWorldFireAndTntDisabled();
            gameDesertificationEnabled = EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled();
            gameTropificationEnabled = EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled();
            gameStudentBuildDisabled = EduServerSettings.getS().settingsWorldHandler.getWorldStudentBuildDisabled();
            gameMonstersEnabled = EduServerSettings.getS().settingsWorldHandler.getWorldMonstersEnabled();
            gameAnimalsEnabled = EduServerSettings.getS().settingsWorldHandler.getWorldAnimalsEnabled();
            gameGenerateStructures = EduServerSettings.getS().settingsWorldHandler.getSettingGenerateStructures();
            gamePVPEnabled = EduServerSettings.getS().settingsWorldHandler.getGamePVPEnabled();
        }
    }

    /**
     * Recive a packet
     * @param datainputstream
     * @throws IOException
     */
    @Override
    public void a(DataInputStream datainputstream) throws IOException {
        // Reads must follow the output method's sequence exactly. Swapping two booleans would
        // silently move values between fields rather than fail, since each boolean is one byte. A
        // truncated stream ends in an EOFException from DataInputStream, which is an IOException.
        gamemode = datainputstream.readInt();
        difficulty = datainputstream.readInt();
        gamePlayersFreezed = datainputstream.readBoolean();
        gamePlayersMuted = datainputstream.readBoolean();
        studentsCanTeleport = datainputstream.readBoolean();
        studentsCanUnstuck = datainputstream.readBoolean();
        allowNether = datainputstream.readBoolean();
        gameSpeedFast = datainputstream.readBoolean();
        gameWeatherDisabled = datainputstream.readBoolean();
        gameFireAndTntDisabled = datainputstream.readBoolean();
        gameDesertificationEnabled = datainputstream.readBoolean();
        gameTropificationEnabled = datainputstream.readBoolean();
        gameStudentBuildDisabled = datainputstream.readBoolean();
        gameMonstersEnabled = datainputstream.readBoolean();
        gameAnimalsEnabled = datainputstream.readBoolean();
        // PVP is read before structure generation here, mirroring the output method rather than
        // the field declarations.
        gamePVPEnabled = datainputstream.readBoolean();
        gameGenerateStructures = datainputstream.readBoolean();
    }

    @Override
    public void a(DataOutputStream dataoutputstream) throws IOException {
        // Game mode and difficulty go out as raw 4-byte ints with no range check, so whatever the
        // settings handler returned is sent unchanged.
        dataoutputstream.writeInt(gamemode);
        dataoutputstream.writeInt(difficulty);
        dataoutputstream.writeBoolean(gamePlayersFreezed);
        dataoutputstream.writeBoolean(gamePlayersMuted);
        dataoutputstream.writeBoolean(studentsCanTeleport);
        dataoutputstream.writeBoolean(studentsCanUnstuck);
        dataoutputstream.writeBoolean(allowNether);
        dataoutputstream.writeBoolean(gameSpeedFast);
        dataoutputstream.writeBoolean(gameWeatherDisabled);
        dataoutputstream.writeBoolean(gameFireAndTntDisabled);
        dataoutputstream.writeBoolean(gameDesertificationEnabled);
        dataoutputstream.writeBoolean(gameTropificationEnabled);
        dataoutputstream.writeBoolean(gameStudentBuildDisabled);
        dataoutputstream.writeBoolean(gameMonstersEnabled);
        dataoutputstream.writeBoolean(gameAnimalsEnabled);
        // Keep this pair in the same order as in the input method, or the two flags arrive swapped
        // on the other side.
        dataoutputstream.writeBoolean(gamePVPEnabled);
        dataoutputstream.writeBoolean(gameGenerateStructures);
    }

    /**
     * Called after reading; it passes this instance, with all fields filled, to the handler.
     */
    @Override
    public void a(ej nethandler) {
        nethandler.handleEduStates(this);
    }

    /**
     * Returns a fixed 100 whatever the field values. The body written above is 23 bytes: two
     * 4-byte ints plus fifteen 1-byte booleans.
     */
    @Override
    public int a() {
        return 100;
    }

}
