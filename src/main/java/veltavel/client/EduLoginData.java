/*
 * Carries one player's login details between client and server. The full constructor also stores
 * EduSecurity.getMd5 of the plain server password. writeDataToServer and readDataFromClient use
 * the same fixed field order on the stream. The server IP, port and plain password stay in the
 * object and are not written.
 */
package veltavel.client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.ei;

public class EduLoginData
{
    public EduLoginData()
    {
    }

    public EduLoginData(String standardServerIP,int standardServerPort,int eduProtocolVersion,String playerSkin,String playerAlias,String playerOriginalUserName,boolean isAdmin,String standardServerPassword,boolean customSkinFromURL)
    {
        this.standardServerIP = standardServerIP;
        this.standardServerPort = standardServerPort;
        this.standardServerPassword = standardServerPassword;
        this.eduProtocolVersion = eduProtocolVersion;
        this.playerSkin = playerSkin;
        this.playerAlias = playerAlias;
        this.playerOriginalUsername = playerOriginalUserName;
        this.isAdmin = isAdmin;
        // The digest is computed once here, so changing standardServerPassword later does not
        // change what is written.
        this.encryptedServerPassword = EduSecurity.getMd5(standardServerPassword);
        this.customSkinFromURL = customSkinFromURL;

    }
    /**
     * Must read in exactly the order writeDataToServer writes: an int, three strings, a boolean, a
     * string, a boolean. Any change on one side needs the same change on the other. The int passed
     * to each readString goes to ei.a: 20 for the alias and 100 for the other strings.
     */
    public void readDataFromClient(DataInputStream datainputstream) throws IOException
    {
        eduProtocolVersion = datainputstream.readInt();
        playerSkin = readString(datainputstream, 100);
        playerAlias = readString(datainputstream, 20);
        playerOriginalUsername = readString(datainputstream, 100);
        isAdmin = datainputstream.readBoolean();
        encryptedServerPassword = readString(datainputstream, 100);
        customSkinFromURL = datainputstream.readBoolean();
    }
    public void writeDataToServer(DataOutputStream dataoutputstream) throws IOException
    {
        dataoutputstream.writeInt(eduProtocolVersion);
        writeString(playerSkin,dataoutputstream);
        writeString(playerAlias,dataoutputstream);
        writeString(playerOriginalUsername,dataoutputstream);
        dataoutputstream.writeBoolean(isAdmin);
        writeString(encryptedServerPassword,dataoutputstream);
        dataoutputstream.writeBoolean(customSkinFromURL);
    }

    
    private void writeString(String string, DataOutputStream dataoutputstream)
        throws IOException
    {
        ei.a(string, dataoutputstream);
        
    }

    private String readString(DataInputStream datainputstream, int i)
        throws IOException
    {
        return ei.a(datainputstream, i);
    }



    public String standardServerIP;
    public int standardServerPort;
    public String standardServerPassword;
    public String playerSkin;
    public String playerAlias;
    public String playerOriginalUsername;
    public boolean isAdmin;
    public String encryptedServerPassword;
    public boolean customSkinFromURL;
    public int eduProtocolVersion;
   
}
