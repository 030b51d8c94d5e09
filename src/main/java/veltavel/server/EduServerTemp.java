/*
 * Holds process-wide runtime state in a lazily created singleton. EduServerWindowAdapter sets
 * startServerToolAfterShutdown just before exiting, and clone always throws so no copy can exist.
 */
package veltavel.server;

import java.util.ArrayList;

public class EduServerTemp {

	public boolean startServerToolAfterShutdown = false;
	public ArrayList loadedForgeMods = new ArrayList();
	
	
	
    public static EduServerTemp getS()
    {
        if(singleton == null)
        {
        	singleton = new EduServerTemp();
        }
        return singleton;
    }
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}
	



	private static EduServerTemp singleton;
	
}
