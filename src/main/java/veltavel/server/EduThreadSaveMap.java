/*
 * Starts a maximum-priority thread at construction that runs once. It passes the server object and
 * the ORIG_CMD_SERVERSAVEALL command string to serverInstance.E().a.
 */
package veltavel.server;

import veltavel.common.EduCommandEnums;

import unnamed.hz;

public class EduThreadSaveMap extends Thread
{
    public EduThreadSaveMap(hz par1DedicatedServer)
    {
        // Assigned before start() so that run never sees a null instance.
        serverInstance = par1DedicatedServer;
        setPriority(Thread.MAX_PRIORITY);
        start();
    }

    @Override
    public void run(){
        executeCommandInServer(EduCommandEnums.ORIG_CMD_SERVERSAVEALL);
    }



    private void executeCommandInServer(String cmd)
    {
        serverInstance.E().a(serverInstance, cmd);
    }

    private hz serverInstance;
}
