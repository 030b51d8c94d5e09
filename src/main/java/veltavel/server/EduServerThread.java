/*
 * Runs a low-priority background loop, started by its own constructor. The loop refreshes the
 * server status every five seconds and flushes sign data and log actions every fourth cycle.
 */
package veltavel.server;

public class EduServerThread extends Thread {
    private static long waitTime = 5000L;
    
    private int counter = 0;

    public EduServerThread() {
        setPriority(Thread.MIN_PRIORITY);
        start();
    }

    @Override
    public void run() {
        while (true) {
            try {
                Thread.sleep(waitTime);
                counter++;

            	EduServerStatusHelper.updateStatus();
                
                // counter reaches 4 after 20 seconds, which triggers the flush and resets it to 0.
                if(counter > 3){
                	
                    EduServerThread.executeAllDataCommands();

                	counter = 0;
                }
            } catch (Exception exception) {
                System.out.println("Exception running EDU Thread: " + exception.getMessage());
                exception.printStackTrace();
            }
        }
    }
    
    private static void saveSignDataToFile(){
    	EduServerSignHelper.saveSignDataToFile();
    }
    
    private static void pushLogActionsToFile(){

    	EduLogActionHandler.getS().pushChangesToFile();
    	
    }
    
    public static void executeAllDataCommands(){
        saveSignDataToFile();
        pushLogActionsToFile();
    }
}
