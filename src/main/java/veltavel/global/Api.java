/*
 * Checks a user's login against a web API and builds the password hash it expects. checkLogin
 * hashes the password unless told it already is, then sends it with the current Version data as
 * query parameters to the login action. It maps the plain-text reply to true, false or an
 * ApiExpectionMessage. getHashedLoginPassword returns the lowercase hex SHA-256 of the username's
 * first two characters followed by the password.
 */
package veltavel.global;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import veltavel.global.exceptions.ApiExpectionMessage;
import veltavel.global.tools.Datahandler;

public class Api
{
	public static final String urlApi = "http://www.edu-portal.example/api/api.php";
	
	private static final String urlApiLogin = "http://www.edu-portal.example/api/api.php?action=login";
	public static final String urlApiGetVersions = "http://www.edu-portal.example/api/api.php?action=b_getversions";
	public static final String urlApiBugFeatureRequest = "http://www.edu-portal.example/api/api.php?action=bugfeaturerequest";
	public static final String urlApiDownloadVersion = "http://www.edu-portal.example/api/api.php?action=b_downloadversion";
	public static final String urlApiGetVersionFileSize = "http://www.edu-portal.example/api/api.php?action=b_getversionfilesize";
	public static final String urlApiGetVersionMd5 = "http://www.edu-portal.example/api/api.php?action=b_getversionmd5";
	
	private static final String LOGIN_SUCCESFULL = "LOGIN_SUCCESS";
	private static final String LOGIN_FAILED = "LOGIN_FAILED";
	public static final String UNKNOWN_EDU_VERSION_TYPE = "UNKNOWN_VERSION_TYPE";
	private static final String API_GLOBAL_EXCEPTION_MESSAGE = "API_EXCEPTION_MESSAGE";
	
	public static boolean checkLogin(String username, String password, boolean passwordAlreadyHashed) throws ApiExpectionMessage
	{
		// Hashing here lets the request always send hashed=true, so callers holding a stored hash
		// can skip this step.
		if(!passwordAlreadyHashed) password = getHashedLoginPassword(username, password);

		String response = "";
		try
		{
			// Username and password are URL-encoded so characters such as & or spaces cannot split
			// the query.
			response = Datahandler.getContentFromWebpage(urlApiLogin + "&eduversiontype=" + Version.getEduVersion() + "&hashed=true&username=" + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8") + "&currentversion=" + Version.getVersion() + "&currentbuild=" + Version.getBuildNumber());
		}
		catch(Exception e)
		{
			// Network or encoding failures come back as false, the same result as a rejected
			// login.
			e.printStackTrace();
			return false;
		}
		
		if(response.startsWith(API_GLOBAL_EXCEPTION_MESSAGE))
		{
			// The reply has the form API_EXCEPTION_MESSAGE<split>text, and the text after the
			// first <split> becomes the exception message.
			throw new ApiExpectionMessage(response.split("<split>")[1]);
		}
		else if(response.equals(LOGIN_SUCCESFULL))
		{
			return true;
		}
		else if(response.equals(LOGIN_FAILED))
		{
			return false;
		}
		else if(response.equals(UNKNOWN_EDU_VERSION_TYPE))
		{
			return false;
		}
		return false;
	}
	
	public static String getHashedLoginPassword(String username, String password)
	{
		try
		{
			MessageDigest md;
	
			md = MessageDigest.getInstance("SHA-256");
		
			// Salt the password with the first two characters of the username (a shorter name whole)
			String hassupassu = username.substring(0, Math.min(2, username.length())) + password;
			md.update(hassupassu.getBytes());
		
		    byte byteData[] = md.digest();
	
		    // convert the bytes to hex format
		    StringBuilder sb = new StringBuilder();
		    for (int i = 0; i < byteData.length; i++)
		    {
		    	// Adding 0x100 forces three hex digits and substring(1) drops the leading 1, which
		    	// keeps the zero padding: byte 0x0a gives 10a, then 0a, so the result is always 64
		    	// characters.
		    	sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
		    }
	
		    return sb.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			System.out.println(e);
			e.printStackTrace();
		}
		return "";
	}
	
}
