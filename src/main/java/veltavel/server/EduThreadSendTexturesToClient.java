package veltavel.server;

import java.io.File;
import java.util.ArrayList;

import veltavel.global.tools.Datahandler;

import unnamed.dk;
import unnamed.jc;
import unnamed.jh;

/**
 * Sends one texture file to one player on its own low-priority thread. The constructor calls
 * start(), so callers must not start it again.
 */
public class EduThreadSendTexturesToClient extends Thread {

	private jc player;
	private File texturesFileLocation;
	private boolean waitBeforeSending;
	private long waitTime = 1500;

	public EduThreadSendTexturesToClient(jc player, File texturesFileLocation, boolean wait) {
		this.player = player;
		this.texturesFileLocation = texturesFileLocation;
		this.setPriority(Thread.MIN_PRIORITY);
		waitBeforeSending = wait;
		start();
	}

	@Override
	public void run() {
		try {
			//Get the player's network handler
			jh netserverhandler = player.a;

			//Check that the file exists
			if(texturesFileLocation.exists() && Datahandler.getBytesFromFile(texturesFileLocation) != null) {
				
				// The optional pause of waitTime (1500 ms) comes after the file check and before
				// anything is sent.
				if(waitBeforeSending) {
					try {
						Thread.sleep(waitTime);	
					} catch (Exception e) {}
				}

				// The start and end packets carry no data (length 0, null bytes) and frame the
				// data packets, so the order start, data, end must be kept.
				dk packet = new dk();
				packet.b = 0;
				packet.c = null;
				packet.a = "textures start";
				netserverhandler.b(packet);	

				//split the texture file into chunks and send each one
				ArrayList terrainBytes = divideByteArray(Datahandler.getBytesFromFile(texturesFileLocation), 28000);
				for(int i = 0; i < terrainBytes.size(); i++){
					packet = new dk();
					packet.a = "textures data";
					packet.c = (byte[])terrainBytes.get(i);
					packet.b = packet.c.length;
					netserverhandler.b(packet);	
					try {
						// A short pause between chunks paces the sending.
						Thread.sleep(20);
					} catch (Exception e) {
					}
				}

				packet = new dk();
				packet.b = 0;
				packet.c = null;
				packet.a = "textures end";
				netserverhandler.b(packet);	


			}

		} catch(Exception e) {
			// Any exception stops sending, and no end packet follows the packets already sent.
			System.out.println("Error sending texturepack for client: " + e.getMessage());
			e.printStackTrace();
		}
	}
	
	
		// Method called to divide the byte array into packets of splitSize bytes
		// this is to overcome the size limit of packets sent to the Java Client through the Packet Handler
		private ArrayList divideByteArray(byte[] byteArray, int splitSize){
			
			ArrayList returnArray = new ArrayList();
			ArrayList loopArray = new ArrayList();

			// break the array
			for(int i = 0; i < byteArray.length; i++) {
				// The i != 0 test stops an empty first chunk. A new chunk starts each time i is a
				// multiple of splitSize.
				if(i%splitSize == 0 && i != 0) {
					byte[] newBytes = new byte[loopArray.size()];
					for(int k = 0; k < loopArray.size(); k++) {
						newBytes[k] = (Byte) loopArray.get(k);
					}
					returnArray.add(newBytes);
					loopArray.clear();
				}
				loopArray.add(byteArray[i]);
			}

			// The last chunk is always added, so an empty input gives one zero-length chunk.
			byte[] newBytes = new byte[loopArray.size()];
			for(int k = 0; k < loopArray.size(); k++) {
				newBytes[k] = (Byte) loopArray.get(k);
			}
			returnArray.add(newBytes);
			loopArray.clear();
			
			return returnArray;
		}

}
