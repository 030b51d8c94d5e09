/*
 * Groups client-side helpers around one lazily created shared instance. They load classes onto the
 * system classpath by reflection, route key presses to student and admin GUIs or toggle commands,
 * and choose skin file names from EduClientSettings. Others switch texture packs, redirect
 * standard output to a debug file, and do geometry that moves an entity or computes block
 * coordinates from its angles A and B. The static methods read and write the EduClientSettings
 * singleton directly. The instance methods keep no state of their own and are reached through
 * getS().
 */
package veltavel.client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import veltavel.blocks.EduBlockContainer;
import veltavel.blocks.EduBlockStore;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import unnamed.axr;
import unnamed.bfk;
import unnamed.bjs;
import unnamed.bju;
import unnamed.bjv;
import unnamed.kx;
import unnamed.sq;

public class EduClientFunctions {
	
private static EduClientFunctions singleton;	

public EduClientFunctions() {}

/**
 * Each entry maps a file to a class name, and Class.forName is tried first; only when it throws is
 * the file added to the classpath. loadOK stays false on that path, so the success message below
 * is printed only for classes already present. Errors are printed per entry and the loop moves on
 * to the next one.
 */
public static void loadExternalClassesToClasspath(HashMap files) {
	
	String className = "";
	boolean loadOK = false;
	
	for (Map.Entry<File, String> entry : (Set<Map.Entry<File, String>>)files.entrySet()) {
		loadOK = false;
		File file = entry.getKey();
		className = entry.getValue();
	
		try {
			Class.forName(className);
			loadOK = true;
		} catch(Exception e) {
			
				try {
					if( !file.exists())
						throw new IOException("File does not exist: "+file.getAbsolutePath());
				
			
					if(!EduClientFunctions.addURLToClasspath(file.toURI().toURL()) ) 
					{
						throw new Exception("Could not load class!");
					}
			
					System.out.println("Loaded class "+entry.getKey().getAbsolutePath()+" manually.");
		
				}catch(Exception ex) {
					System.out.println("Error loading class "+entry.getKey().getAbsolutePath()+" to classpath. Error: "+ex.getMessage());
				}
		   
		}
		
		if( loadOK ) {
			System.out.println("Class "+entry.getValue()+" has already been loaded to classpath succesfully. Sweet!");
		}
	}
}

private static boolean addURLToClasspath(URL file) throws Exception
{
    // The cast throws ClassCastException when the system class loader is not a URLClassLoader, and
    // the caller catches and prints it. addURL is protected, hence the reflective lookup and
    // setAccessible before invoking it on the system loader.
    URLClassLoader sysloader = (URLClassLoader)ClassLoader.getSystemClassLoader();
    Class sysclass = URLClassLoader.class;

    Method method = sysclass.getDeclaredMethod("addURL", new Class[] {URL.class});
    method.setAccessible(true);
    method.invoke(sysloader, new Object[] {file});

    return true;
}

/**
 * Returns without action when mc.C() is true or the key is 0. The M key works for every user.
 * Admin bindings are compared against pressedEventKey in an else-if chain, so at most one GUI
 * opens, and each path calls axr.closeEduGui first.
 */
public static void handleEduBindKeyPresses(Minecraft mc, int pressedEventKey, boolean handleCommandKeypresses) {

	if( mc.C() )
		return;
	
	if( pressedEventKey == 0 )
		return;
	
	//press assignment key anywhere to open assignments
	if( pressedEventKey == Keyboard.KEY_M ) {
		axr.closeEduGui(mc);
    	mc.a(new EduStudentGuiAssignment());
		return;
	}

	// Admin menus and command toggles are both skipped while mc.g.getInPortal() is true.
	if( EduClientSettings.getS().isAdmin && 
		!mc.g.getInPortal()) {
	
	if( mc.z.keyBindEduGuiPersonal.d == pressedEventKey ) {
			
			axr.closeEduGui(mc);
		   	mc.a(new EduAdminGuiUserSettings());
		   
	}else if( mc.z.keyBindEduGuiTeleport.d == pressedEventKey ) {
		
		axr.closeEduGui(mc);
	   	mc.a(new EduAdminGuiUserTeleport());
	   
	}else if( mc.z.keyBindEduGuiAssignment.d == pressedEventKey ) {
		
		axr.closeEduGui(mc);
	   	mc.a(new EduAdminGuiAssignment());
	   
	}else if( mc.z.keyBindEduGuiGeneral.d == pressedEventKey ) {
		
		axr.closeEduGui(mc);
	   	mc.a(new EduAdminGuiGeneral());
	   
	}else if( mc.z.keyBindEduGuiBuildTools.d == pressedEventKey ) {
		
		axr.closeEduGui(mc);
	   	mc.a(new EduAdminGuiBuildTools());
	   
	} else if( mc.z.keyBindEduGuiGive.d == pressedEventKey ) {
		
		axr.closeEduGui(mc);
	   	mc.a(new EduAdminGuiGive());
	   
	} else if( mc.z.keyBindEduGuiStations.d == pressedEventKey ) {
		
		axr.closeEduGui(mc);
	   	mc.a(new EduAdminGuiTeleportStations(true));
	   
	} else if( mc.z.keyBindEduGuiWorld.d == pressedEventKey ) {
		
		axr.closeEduGui(mc);
	   	mc.a(new EduAdminGuiWorld());
	   
	}else if( mc.z.keyBindEduGuiLastAdminMenu.d == pressedEventKey ) {
		
		axr.closeEduGui(mc);
	   	// Reopens the GUI object stored in currentEduAdminGuiTab rather than creating a new one.
	   	mc.a( EduClientSettings.getS().currentEduAdminGuiTab );
	}
	
	// These toggles test each binding's c() instead of pressedEventKey, so they can fire in the
	// same call that opened a menu; only the first binding whose c() is true acts.
	if( handleCommandKeypresses ) {
		if( mc.z.keyBindEduCommandBuildMode.c() )
			EduAdminGuiBuildTools.commandToggleBuildMode(mc.g, mc);
		else if( mc.z.keyBindEduCommandFillTool.c() )
			EduAdminGuiBuildTools.commandToggleFillTool(mc.g, true);
		else if( mc.z.keyBindEduCommandCreativeMode.c() )
			EduAdminGuiUserSettings.commandToggleCreativeModeSelf(mc.g, mc);
		else if( mc.z.keyBindEduCommandFreezeStudents.c() )
			EduAdminGuiGeneral.commandFreezeStudents(mc.g);
		else if( mc.z.keyBindEduCommandStudentsCanBuild.c() )
			EduAdminGuiWorld.commandStudentsCanBuild(mc.g);
		else if( mc.z.keyBindEduCommandMoveSpeed.c() )
			EduAdminGuiUserSettings.commandToggleMovementSpeed(mc.g);
		else if( mc.z.keyBindEduCommandLongBuild.c() )
			EduAdminGuiBuildTools.commandToggleLongBuilding(mc.g);
	}
	}
}

/**
 * Splits on a literal dot, since a bare dot in a regex matches any character, and parses the first
 * three parts. Extra parts, such as the direction appended by cmd_setHomeCoordinates, are ignored,
 * so "10.64.-3.2" gives {10, 64, -3}. Fewer than three parts or non-numbers print the error and
 * return null, so callers must check for null.
 */
public static int[] getCoordsForLocationString(String location) {
	try{
		String[] loc = location.split("\\.");
		return new int[] {Integer.parseInt(loc[0]),Integer.parseInt(loc[1]),Integer.parseInt(loc[2])};
	}catch(Exception e) {
		System.out.println("Could not split coordinates for location: "+location+". Exception: "+e.getMessage());
		e.printStackTrace();
		return null;
	}
}

/**
 * Any gender other than exactly "male" selects the female prefix; e.g. currentSkin 3 yields
 * skinStudentMale followed by "3.png".
 */
public static void setStudentSkinForPlayer(int currentSkin) {
	if( EduClientSettings.getS().clientPlayerSettings.getGender().equals("male"))
		EduClientSettings.getS().clientPlayerSettings.setPlayerSkin( EduClientSettings.getS().skinStudentMale + currentSkin + ".png" );
	else
		EduClientSettings.getS().clientPlayerSettings.setPlayerSkin( EduClientSettings.getS().skinStudentFemale + currentSkin + ".png" );
}
	
public static void setTeacherSkinForPlayer() {
	if( EduClientSettings.getS().clientPlayerSettings.getGender().equals("male"))
		EduClientSettings.getS().clientPlayerSettings.setPlayerSkin( EduClientSettings.getS().skinTeacherMale+".png" );
	else
		EduClientSettings.getS().clientPlayerSettings.setPlayerSkin( EduClientSettings.getS().skinTeacherFemale+".png" );
}

/**
 * Besides returning the name, records on clientPlayerSettings whether a custom skin is in use.
 * When the settings file asks for one, the stored skin name is ignored and "custom" is returned.
 */
public static String getPlayerSkin() {
	String skin = EduClientSettings.getS().clientPlayerSettings.getPlayerSkin();
	
	if( EduClientSettings.getS().clientSettingsFile.getUseCustomSkin() ) {
		skin = "custom";
		EduClientSettings.getS().clientPlayerSettings.setPlayerCustomSkin(true);
	}else
		EduClientSettings.getS().clientPlayerSettings.setPlayerCustomSkin(false);
	
	return skin;
}

/**
 * Builds six characters, each after a random sleep of 10 to 100 ms. r is reseeded with the current
 * time every round, so the sleep makes successive seeds differ. A sleep under 40 ms takes the
 * first base-36 character of a random long; otherwise it takes the first character of
 * EduSecurity.getMd5 of a random int.
 */
public String generateRandomPlayerUsername(boolean includePlayer) {
	String returnString = "";
	Random r = new Random();
	
	for(int i=0;i<6;i++) {	
		
		r.setSeed(System.currentTimeMillis());
		long sleepTime = 10 + (int)(Math.random()* ((100 - 10) + 1));
		try{
			Thread.sleep(sleepTime);
		}catch(Exception e) {}
		
	    returnString += sleepTime < 40 ? Long.toString(Math.abs(r.nextLong()), 36).substring(0,1) : EduSecurity.getMd5( Integer.toString( r.nextInt() ) ).substring(0,1);
	}
	
	return includePlayer ? "Player"+returnString : returnString;
}

/**
 * Only a missing file returns false, with nothing changed. Once the file exists the method returns
 * true after both calls, whatever they do.
 */
public boolean changeTexturePack(String pathToTexturePackFile, Minecraft minecraft) {
	File file = new File(pathToTexturePackFile);
	
	if( !file.exists() ) {
		System.out.println("Path to custom texture pack does not exist: "+pathToTexturePackFile+". Cannot change texturepack.");
		return false;
	}
	
	bju newTexture = new bjs(file.getName(), file, bjv.eduGetDefaultTexturePack());
	minecraft.D.a(newTexture);
	System.out.println("changing texturepack to: "+pathToTexturePackFile);
	minecraft.p.c();
	
	return true;
}

/**
 * Returns the point step units ahead of (KEY_UP) or behind (KEY_DOWN) the entity, along the
 * direction given by A and B. KEY_SPACE and KEY_LSHIFT go straight up or down, and any other key
 * leaves all three values 0. The horizontal part is scaled by cosPitch, so at B = 90 only the
 * second value changes.
 */
public double[] getBlockInCameraDirection(bfk player, float step, int direction)
{
	double degreesToRadians = 0.017453292519943295D;
	double cosPitch = Math.cos(player.B * degreesToRadians);
	double sinPitch = Math.sin(player.B * degreesToRadians);
	double sinYaw = Math.sin(player.A * degreesToRadians);
	double cosYaw = Math.cos(player.A * degreesToRadians);
	
	double[] returnD = new double[3];
	
	if( direction == Keyboard.KEY_UP ) {
		returnD[0] = player.u + -step * (cosPitch * sinYaw);
		returnD[1] = player.v - step * sinPitch;
		returnD[2] = player.w + step * (cosPitch * cosYaw);
	}else if( direction == Keyboard.KEY_DOWN ) {
		returnD[0] = player.u - -step * (cosPitch * sinYaw);
		returnD[1] = player.v + step * sinPitch;
		returnD[2] = player.w - step * (cosPitch * cosYaw);
	}else if( direction == Keyboard.KEY_SPACE ) {
		returnD[0] = player.u;
		returnD[1] = player.v + step;
		returnD[2] = player.w;
	}else if( direction == Keyboard.KEY_LSHIFT ) {
		returnD[0] = player.u;
		returnD[1] = player.v - step;
		returnD[2] = player.w;
	}
	
	return returnD;
}

/**
 * Unlike movePlayerToCameraDirection, horizontal moves ignore B and write the kx.c result plus 0.5
 * straight into u and w. LEFT and RIGHT use A minus 90 degrees (π/2) for a sideways step. SPACE
 * and LSHIFT shift v by step without kx.c, and other keys do nothing.
 */
public void movePlayerToBlockPosition(bfk player, float step, int direction)
{
	double degreesToRadians = 0.017453292519943295D;
	double sinYaw = Math.sin(player.A * degreesToRadians);
	double cosYaw = Math.cos(player.A * degreesToRadians);
	
	if( direction == Keyboard.KEY_UP ) {
		player.u = kx.c((player.u + -step * sinYaw)) + 0.5F;
		player.w = kx.c((player.w + step * cosYaw)) + 0.5F;
	}else if( direction == Keyboard.KEY_DOWN ) {
		player.u = kx.c((player.u - -step * sinYaw)) + 0.5F;
		player.w = kx.c((player.w - step * cosYaw)) + 0.5F;
	}else if( direction == Keyboard.KEY_LEFT ) {
		player.u = kx.c((player.u - step * Math.sin((Math.PI / 180) * player.A - Math.PI / 2))) + 0.5F;
		player.w = kx.c((player.w + step * Math.cos((Math.PI / 180) * player.A - Math.PI / 2))) + 0.5F;
	}else if( direction == Keyboard.KEY_RIGHT ) {
		player.u = kx.c((player.u + step * Math.sin((Math.PI / 180) * player.A - Math.PI / 2))) + 0.5F;
		player.w = kx.c((player.w - step * Math.cos((Math.PI / 180) * player.A - Math.PI / 2))) + 0.5F;
	}else if( direction == Keyboard.KEY_SPACE ) {
		player.v += (double)step;
	}else if( direction == Keyboard.KEY_LSHIFT ) {
		player.v -= (double)step;
	}
	
}

/**
 * Returns offsets scaled by step rather than a position; B goes through tan, so the second value
 * grows without bound as B nears 90.
 */
@Deprecated
public double[] getDistancesInCameraDirection(bfk player, float step)
{
	double[] returnD = new double[3];
	
	returnD[0] = (double)step * Math.sin((Math.PI / 180) * player.A);
	returnD[1] = (double)step * Math.tan((Math.PI / 180) * player.B);
	returnD[2] = (double)step * Math.cos((Math.PI / 180) * player.A);
	
	return returnD;
}

/**
 * With moveInY false, cosPitch is replaced by 1, so the full step stays horizontal and v is
 * untouched. With it true, B = 90 gives no horizontal movement, and v changes by step for UP and
 * DOWN. The direction tests are separate ifs, but one key value matches at most one of them; other
 * keys do nothing.
 */
public void movePlayerToCameraDirection(bfk player, float step, int direction, boolean moveInY)
{
	double degreesToRadians = 0.017453292519943295D;
	double cosPitch = Math.cos(player.B * degreesToRadians);
	double sinPitch = Math.sin(player.B * degreesToRadians);
	double sinYaw = Math.sin(player.A * degreesToRadians);
	double cosYaw = Math.cos(player.A * degreesToRadians);
	double calcX = -step * ((moveInY ? cosPitch : 1D) * sinYaw);
	double calcZ = step * ((moveInY ? cosPitch : 1D) * cosYaw);
	
	double[] returnD = new double[3];
	
	if( direction == Keyboard.KEY_UP ) {
		returnD[0] = player.u + calcX;
		returnD[1] = player.v - step * sinPitch;
		returnD[2] = player.w + calcZ;
		
		player.u = returnD[0];
		if( moveInY )
			player.v = returnD[1];
		
		player.w = returnD[2];
	}
	if( direction == Keyboard.KEY_DOWN ) {
		returnD[0] = player.u - calcX;
		returnD[1] = player.v + step * sinPitch;
		returnD[2] = player.w - calcZ;
		
		player.u = returnD[0];
		if( moveInY )
			player.v = returnD[1];
		
		player.w = returnD[2];
	}
	if( direction == Keyboard.KEY_LEFT ) {
		player.u -= step * Math.sin((Math.PI / 180) * player.A - Math.PI / 2);
		player.w += step * Math.cos((Math.PI / 180) * player.A - Math.PI / 2);
	}
	if( direction == Keyboard.KEY_RIGHT ) {
		player.u += step * Math.sin((Math.PI / 180) * player.A - Math.PI / 2);
		player.w -= step * Math.cos((Math.PI / 180) * player.A - Math.PI / 2);
	}
}

/**
 * Offsets are relative to the face from getPlayerDirection and are rotated into world axes. For
 * face 1, xIncrement 2 and zIncrement 5 become x - 5 and z - 2. yIncrement is added to y for every
 * face.
 */
public int[] getIncreasedFacingDirectionCoordinates(sq player, int xIncrement, int yIncrement, int zIncrement)
{
	int x = kx.c( player.u );
	int y = kx.c( player.v );
	int z = kx.c( player.w );
	
    int face =  getPlayerDirection(player);
    
    int[] returnVal = new int[3];
    
    switch( face )
    {
        case 0:
            x -= xIncrement;
            y += yIncrement;
            z += zIncrement;
            break;

        case 1:
        	x -= zIncrement;
        	y += yIncrement;
            z -= xIncrement;
            break;

        case 2:
        	x += xIncrement;
        	y += yIncrement;
            z -= zIncrement;
            break;

        case 3:
        	x += zIncrement;
        	y += yIncrement;
            z += xIncrement;
            break;

        default:
            break;
    }

    returnVal[0] = x;
    returnVal[1] = y;
    returnVal[2] = z;
    
    return returnVal;
}

//Gets the coordinates the given length ahead in the player's facing direction
public int[] getIncreasedFacingDirectionCoordinates(sq player, int increment)
{
	int x = kx.c( player.u );
	int y = kx.c( player.v );
	int z = kx.c( player.w );
	
    int face =  getPlayerDirection(player);
    
    int[] returnVal = new int[3];
    
    switch( face )
    {
        case 0:
        	z += increment;
            break;

        case 1:
        	x -= increment;
            break;

        case 2:
        	z -= increment;
            break;

        case 3:
        	x += increment;
            break;

        default:
            break;
    }

    returnVal[0] = x;
    returnVal[1] = y;
    returnVal[2] = z;
    
    return returnVal;
}

/**
 * Moves val by exactly one whatever the size of increment, since only its sign matters, then
 * clamps into min..max. For example, val 5 with increment 3 gives 6, and val 10 with max 10 stays
 * 10. A zero increment counts as a decrease.
 */
public int getNextIncrementValueWithRange(int val, int increment, int min, int max) {
	
	if( increment > 0) {
		val = (val + 1 > max) ? max : ( (val + 1 < min ) ? min : (val + 1) );
	}else { 
		val = (val - 1 < min) ? min : ( (val - 1 > max ) ? max : (val - 1) );
	}

	return val;
}

/**
 * A is scaled to quarter turns plus a half-step offset before kx.c. The & 3 then wraps any count,
 * negatives included, into 0..3 (5 & 3 = 1, -1 & 3 = 3), the face values the switches above
 * handle.
 */
public int getPlayerDirection(sq player)
{
    return kx.c(  (double)( player.A * 4F / 360F ) + 0.5D ) & 3;
}

/**
 * Lists every cell of the box between the two corners, inclusive, in z, then y, then x order. Each
 * cell gets blSecond's block id and meta and the value of playerEntity.ar held in dim. The two
 * corners are added first with id and meta 0.
 */
public EduBlockContainer getAreaOfBlocks(sq playerEntity, EduBlockStore blFirst, EduBlockStore blSecond) {

int x1 = blFirst.x,
	y1 = blFirst.y,
	z1 = blFirst.z,
	x2 = blSecond.x,
	y2 = blSecond.y,
	z2 = blSecond.z,

	hx = x2 - x1, 
	hy = y2 - y1,
	hz = z2 - z1,
	
	zdir = 1,
	ydir = 1,
	xdir = 1,
	dim;

	
	//check direction
	if( hz < 0) {
		zdir *= -1;
	}if( hy < 0) {
		ydir *= -1;
	}if( hx < 0) {
		xdir *= -1;
	}

	dim = playerEntity.ar;
	
	EduBlockContainer returnContainer = new EduBlockContainer();
	
	returnContainer.addBlockToList(new EduBlockStore(blFirst.x, blFirst.y, blFirst.z, 0, 0, dim));
	returnContainer.addBlockToList(new EduBlockStore(blSecond.x, blSecond.y, blSecond.z, 0, 0, dim));
	
	// Each loop walks toward its end corner and stops one past it, so both ends are included. For
	// example, x1 2 and x2 0 give xdir -1, and x runs 2, 1, 0. Equal corners give a single pass.
	for(int z=z1;z!=z2+zdir;z+=zdir) {
		for(int y=y1;y!=y2+ydir;y+=ydir) {
			for(int x=x1;x!=x2+xdir;x+=xdir) {
				returnContainer.addBlockToList( x, y, z, 
												blSecond.blockID, 
												blSecond.meta, 
												dim);
			}
		}
	} 
	
return returnContainer;
	
}

/**
 * Any existing file is deleted and recreated, so each call starts an empty log. After
 * System.setOut, every later System.out.println in the process goes to the file, this class's
 * messages included. Returns false on any exception, for example a path with no parent directory,
 * where getParentFile returns null.
 */
public boolean enableDebugFileWriting(File debugFileLocation, HashMap paths) {
	try {
		if( !debugFileLocation.exists() ) {
			debugFileLocation.getParentFile().mkdirs();
			debugFileLocation.createNewFile();
		}else {
			debugFileLocation.delete();
			debugFileLocation.getParentFile().mkdirs();
			debugFileLocation.createNewFile();
		}
		
		//redirect standard output to the debug file
		PrintStream printstream = new PrintStream(new FileOutputStream(debugFileLocation));
		System.setOut(printstream);
		
		DateFormat dateformat = new SimpleDateFormat("dd. MMMM. yyyy HH:mm");
		Date date = new Date();
		System.out.println("Debug logging for Minecraft Client started at: "+dateformat.format(date));
		System.out.println("###############################################");
		System.out.println("PATHS:");
		
		for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>)paths.entrySet()) {
			System.out.println(entry.getKey()+" "+entry.getValue());
		}
		
		System.out.println("###############################################");
		return true;
	}catch(Exception e) {
		e.printStackTrace();
		return false;
	}
}

/**
 * Created on the first call and returned on every later one; the constructor stays public, so new
 * EduClientFunctions() still makes separate instances.
 */
public static EduClientFunctions getS() {
		if( singleton == null ) {
			singleton = new EduClientFunctions();
		}
		
		return singleton;
}

/**
 * Every clone attempt throws, so the shared instance cannot be copied through clone.
 */
@Override
public Object clone() throws CloneNotSupportedException 
{
	throw new CloneNotSupportedException();
}

}
