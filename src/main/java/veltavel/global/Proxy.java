/*
 * Routes the JVM's network traffic through a proxy by setting the standard http, https and socks
 * proxy system properties, which affect every later connection in the process. The five-argument
 * setProxy adds credentials, as properties for socks and as an Authenticator for every type, then
 * calls the three-argument one. setProxyFromFile reads the settings from an ini file, fills in
 * missing values and picks the plain or the authenticated path.
 */
package veltavel.global;

import java.io.File;
import java.net.Authenticator;

import veltavel.global.tools.Datahandler;
import veltavel.global.tools.SimpleAuthenticator;

public class Proxy
{
    // Proxy connection types
    public static final String CONNECTION_TYPE_HTTP = "http";
    public static final String CONNECTION_TYPE_HTTPS = "https";
    public static final String CONNECTION_TYPE_SOCKS = "socks";
    public static final String CONNECTION_TYPE_ALL = "all";
    
    // Stores the current connection type
    private static String curConnectionType = "";
    
    public static void setProxy(String connectionType, String address, String port)
    {
    	// Type matching is case-sensitive and the three checks are independent, so all sets every
    	// pair while an unknown type sets none yet is still recorded.
    	if( connectionType.equals(CONNECTION_TYPE_HTTP) ||
    		connectionType.equals(CONNECTION_TYPE_ALL))
    	{
    		System.setProperty("http.proxyHost", address);
            System.setProperty("http.proxyPort", port);
    	}
	    
	    if( connectionType.equals(CONNECTION_TYPE_HTTPS) ||
	    	connectionType.equals(CONNECTION_TYPE_ALL))
    	{
    		System.setProperty("https.proxyHost", address);
            System.setProperty("https.proxyPort", port);
    	}
	    
	    if( connectionType.equals(CONNECTION_TYPE_SOCKS) ||
	    	connectionType.equals(CONNECTION_TYPE_ALL))
    	{
	    	System.setProperty("socksProxyHost", address);
	    	System.setProperty("socksProxyPort", port);
		}
	    
		curConnectionType = connectionType;
    }
    
    public static void setProxy(String connectionType, String address, String port, String username, String password)
    {
    	if( connectionType.equals(CONNECTION_TYPE_SOCKS) ||
    		connectionType.equals(CONNECTION_TYPE_ALL))
    	{
    		System.setProperty("java.net.socks.username",username);
    		System.setProperty("java.net.socks.password",password); 
		}
        
        // Authenticator.setDefault is process-wide and replaces any earlier default.
        Authenticator.setDefault(new SimpleAuthenticator(username, password));

        setProxy(connectionType, address, port);
    }
    
	/**
	 * Returns true once a proxy is set, and false when the file is missing or the address or port
	 * is empty.
	 */
	public static boolean setProxyFromFile(File pathToProxySettingsFile)
    {
    	if(!pathToProxySettingsFile.exists())
    	{
    		return false;
    	}
    	
    	String connectionType = Datahandler.iniGet(pathToProxySettingsFile.getAbsolutePath(), "proxy-connection-type");
    	String address = Datahandler.iniGet(pathToProxySettingsFile.getAbsolutePath(), "proxy-address");
    	String port = Datahandler.iniGet(pathToProxySettingsFile.getAbsolutePath(), "proxy-port");
    	String username = Datahandler.iniGet(pathToProxySettingsFile.getAbsolutePath(), "proxy-username");
    	String password = Datahandler.iniGet(pathToProxySettingsFile.getAbsolutePath(), "proxy-password");
    	
    	// Missing keys may come back as null; the type then defaults to http and the rest to empty
    	// strings, so the equals checks below never see null.
    	if(connectionType == null)
    		connectionType = CONNECTION_TYPE_HTTP;
    	if(address == null)
    		address = "";
    	if(port == null)
    		port = "";
    	if(username == null)
    		username = "";
    	if(password == null)
    		password = "";
    	
    	// return if vital data is not present
    	if(address.equals("") || port.equals(""))
    	{
			System.out.println("Proxy was not set for the application.");
			return false;
    	}
    	
    	// Credentials are used only when both username and password are non-empty; either one
    	// alone falls back to no authentication.
    	if(username.equals("") || password.equals(""))
		{
	    	// Lower-casing lets a file value like HTTP match the constants.
	    	setProxy(connectionType.toLowerCase(), address, port);
	    	System.out.println("Proxy method " + curConnectionType + " has been set to application without authentication!");
		}
		else
		{
			// Proxy authentication required
			setProxy(connectionType.toLowerCase(), address, port, username, password);			
			
			System.out.println("Proxy method " + curConnectionType + " has been set to application with authentication!");
			
			System.out.println("Proxy username: " + username);
			System.out.println("Proxy address: " + address);
			System.out.println("Proxy port: " + port);
		}
		
		return true;
    }
}
