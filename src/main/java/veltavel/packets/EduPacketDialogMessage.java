package veltavel.packets;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.ei;
import unnamed.ej;

/**
 * Either a full dialog page (message, location and page counters) or, with changePage set, only a
 * request to show page newPageNumber.
 */
public class EduPacketDialogMessage extends ei{

    // Message string of the dialog
    public String message;
    
    // Location of the dialog
    public String location;
    
    // The current page index
    public int currentPage;
    
    // Max count of pages
    public int maxPages;
    
    // If true, client should just change page
    public boolean changePage;
    
    // The page number it has to change on
    public int newPageNumber;
    
    // If true, student can use it
    public boolean canStudentUse;
    
    /**
     * Cosntructor
     */
    public EduPacketDialogMessage(){ }

    /**
     * Cosntructor
     * @param message The message of the dialog
     * @param location The location
     * @param currentPage currentPage 
     * @param maxPages maxPages 
     * @param canStudentUse If true, student can use it
     */
    public EduPacketDialogMessage(String message, String location, int currentPage, int maxPages, boolean canStudentUse){
        this.message = message;
        this.location = location;
        this.currentPage = currentPage;
        this.maxPages = maxPages;
        this.canStudentUse = canStudentUse;
    }
    
    /**
     * Constructor
     * @param message The message it should show
     * @param location The location to access the correct dialog
     * @param currentPage The current page
     * @param maxPages The page count for this location
     */
    public EduPacketDialogMessage(String message, String location, int currentPage, int maxPages){
        // This form leaves changePage and canStudentUse false and newPageNumber 0.
        this.message = message;
        this.location = location;
        this.currentPage = currentPage;
        this.maxPages = maxPages;
    }
    
    /**
     * Constructor
     * Just go to new page
     * @param location The location
     * @param newPageNumber The new page which now will be active
     * @param canStudentUse true if student can change pages
     */
    public EduPacketDialogMessage(String location, int newPageNumber, boolean canStudentUse) {
        this.location = location;
        this.changePage = true;
        this.newPageNumber = newPageNumber;
        
        // set some fallbacks
        message = "";
        currentPage = 0;
        maxPages = 0;
        this.canStudentUse = canStudentUse;
    }
    
    /**
     * Parse the input stream for this instanse
     */
    @Override
    public void a(DataInputStream datainputstream) throws IOException {
        // Wire order is two strings, two ints, a boolean, an int, then a boolean. Reading and
        // writing must keep this order.
        message = datainputstream.readUTF();
        location = datainputstream.readUTF();
        currentPage = datainputstream.readInt();
        maxPages = datainputstream.readInt();
        changePage = datainputstream.readBoolean();
        newPageNumber = datainputstream.readInt();
        canStudentUse = datainputstream.readBoolean();
    }

    /**
     * Parse the text to the output stream
     */
    @Override
    public void a(DataOutputStream dataoutputstream) throws IOException {
        dataoutputstream.writeUTF(message);
        dataoutputstream.writeUTF(location);
        dataoutputstream.writeInt(currentPage);
        dataoutputstream.writeInt(maxPages);
        dataoutputstream.writeBoolean(changePage);
        dataoutputstream.writeInt(newPageNumber);
        dataoutputstream.writeBoolean(canStudentUse);
    }

    /**
     * Pass the packet to the net handler
     */
    @Override
    public void a(ej nethandler) {
        nethandler.handleDialogMessage(this);
    }

    /**
     * Get the size of this
     * @return the packet size
     */
    @Override
    public int a() {
        // Fixed at 5000, whatever the length of the message.
        return 5000;
    }
}
