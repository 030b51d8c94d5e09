package veltavel.packets;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import veltavel.RuntimeSettings;
import veltavel.client.EduClientSettings;

import unnamed.ei;
import unnamed.ej;

/*
 * Freeze players packet
 * @deprecated EduPacketEduStates is replacement for this
 * --------------
 * Parsed format
 * --------------
 * boolean freezed
 */
@Deprecated
public class EduPacketFreezePlayer extends ei{

    private boolean freezeState;
    
    /**
     * Contructor
     */
    public EduPacketFreezePlayer(){ }
    
    /**
     * Contructor
     * @param freezeState the state if they should freeze or not
     */
    public EduPacketFreezePlayer(boolean freezeState){
        this.freezeState = freezeState;
    }

    /**
     * Client will recive the packet
     * @param datainputstream
     * @throws IOException
     */
    @Override
    public void a(DataInputStream datainputstream) throws IOException {
        
        // The boolean is consumed only when RuntimeSettings.isMP() is false, and then goes
        // straight into the client settings. Reading never sets freezeState.
        if (!RuntimeSettings.isMP()){
            EduClientSettings.getS().serverSettings.setStudentsFreezed(datainputstream.readBoolean());
        }
    }

    /**
     * Send a packet
     * @param dataoutputstream
     * @throws IOException
     */
    @Override
    public void a(DataOutputStream dataoutputstream) throws IOException {
        // Always writes exactly one byte.
        dataoutputstream.writeBoolean(freezeState);
    }

    /**
     * Does nothing
     */
    @Override
    public void a(ej nethandler) { }

    @Override
    public int a() {
        // Returns 2 although the body written above is one byte.
        return 2;
    }

}
