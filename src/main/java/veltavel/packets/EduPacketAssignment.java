package veltavel.packets;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.ei;
import unnamed.ej;

/**
 * Carries an assignment title and description. Both default to "", so a packet built with the
 * empty constructor can still be written.
 */
public class EduPacketAssignment extends ei {

    public String assignmentTitle = "";
    public String assignmentDescription = "";

    /**
     * Constructor
     */
    public EduPacketAssignment(){ }

    /**
     * Constructor
     * @param assignmentTitle the title
     * @param assignmentDescription the description of the assignment
     */
    public EduPacketAssignment(String assignmentTitle, String assignmentDescription){
        this.assignmentTitle = assignmentTitle;
        this.assignmentDescription = assignmentDescription;
    }

    /**
     * Read out the packet from the input stream
     * @param datainputstream the datainput
     * @throws IOException if something went wrong
     */
    @Override
    public void a(DataInputStream datainputstream) throws IOException {
        // Reads the two strings in the same order they are written below. writeUTF throws if
        // either is null or encodes to more than 65535 bytes.
        assignmentTitle = datainputstream.readUTF();
        assignmentDescription = datainputstream.readUTF();
    }

    /**
     * Write the packet to the output stream
     * @param dataoutputstream the dataoutput
     * @throws IOException if something went wrong
     */
    @Override
    public void a(DataOutputStream dataoutputstream) throws IOException {
        dataoutputstream.writeUTF(assignmentTitle);
        dataoutputstream.writeUTF(assignmentDescription);
    }

    /**
     * Pass to the "handler" that this packet can be handled now
     * @param nethandler the nethandler
     */
    @Override
    public void a(ej nethandler) {
        nethandler.handleAssignment(this);
    }

    /**
     * Get the size of this packet
     *
     * @return the combined length of title and description
     */
    @Override
    public int a() {
        // Counts characters, not encoded bytes: "Map" and "Build a house" give 3 + 13 = 16.
        return assignmentTitle.length() + assignmentDescription.length();
    }
    
}
