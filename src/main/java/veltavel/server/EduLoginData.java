/*
 * Carries one player's login details and serialises the subset that crosses the wire. The full
 * constructor fills every field and derives encryptedServerPassword from the plain password via
 * EduSecurity.getMd5. readDataFromClient and writeDataToServer mirror each other field for field:
 * protocol version, skin, alias, original username, admin flag, encrypted password, and URL-skin
 * flag. The server IP, port and plain password are never written or read by them.
 */
package veltavel.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.ei;
import veltavel.client.EduSecurity;

/*********************************************
 * Klasse zur Speicherung von Userdaten im
 * Verlauf des Login-Prozesses
 ********************************************/

public class EduLoginData {

    public String standardServerIP;
    public int standardServerPort;

    // plain password
    public String standardServerPassword;

    public String playerSkin;
    public String playerAlias;
    public String playerOriginalUsername;
    public boolean isAdmin;

    // the same as above but with md5 encryption;
    public String encryptedServerPassword;

    public boolean customSkinFromURL;

    public int eduProtocolVersion;

    /**
     * Leaves every field at its default until readDataFromClient sets the transmitted ones.
     */
    public EduLoginData() {
    }

    public EduLoginData(String standardServerIP, int standardServerPort,
            int eduProtocolVersion, String playerSkin, String playerAlias,
            String playerOriginalUsername, boolean isAdmin,
            String standardServerPassword, boolean customSkinFromURL) {
        this.standardServerIP = standardServerIP;
        this.standardServerPort = standardServerPort;
        this.standardServerPassword = standardServerPassword;
        this.eduProtocolVersion = eduProtocolVersion;
        this.playerSkin = playerSkin;
        this.playerAlias = playerAlias;
        this.playerOriginalUsername = playerOriginalUsername;
        this.isAdmin = isAdmin;

        // Computed once here, so later changes to standardServerPassword do not update it.
        this.encryptedServerPassword = EduSecurity.getMd5(standardServerPassword);

        this.customSkinFromURL = customSkinFromURL;
    }

    /**
     * Must read in exactly the order writeDataToServer writes; a swapped pair would misparse every
     * later field.
     */
    public void readDataFromClient(DataInputStream dataIn) throws IOException {
        eduProtocolVersion = dataIn.readInt();
        // Each string read passes its own maximum length: 100 for the skin, 20 for the alias, and
        // 100 for the username and the password hash.
        playerSkin = readString(dataIn, 100);
        playerAlias = readString(dataIn, 20);
        playerOriginalUsername = readString(dataIn, 100);
        isAdmin = dataIn.readBoolean();
        encryptedServerPassword = readString(dataIn, 100);
        customSkinFromURL = dataIn.readBoolean();
    }

    /**
     * Any change to this order or these types must be made in readDataFromClient too.
     */
    public void writeDataToServer(DataOutputStream dataOut) throws IOException {
        dataOut.writeInt(eduProtocolVersion);
        writeString(playerSkin, dataOut);
        writeString(playerAlias, dataOut);
        writeString(playerOriginalUsername, dataOut);
        dataOut.writeBoolean(isAdmin);
        writeString(encryptedServerPassword, dataOut);
        dataOut.writeBoolean(customSkinFromURL);
    }

    private void writeString(String string, DataOutputStream dataOut) throws IOException {
        ei.a(string, dataOut);
    }

    private String readString(DataInputStream dataIn, int maxlen) throws IOException {
        return ei.a(dataIn, maxlen);
    }
}
