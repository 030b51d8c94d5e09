/*
 * Handles the "edubuild" server command by dispatching on its first argument to per-player build
 * settings held in the caller's playerabilities. Place and dig amounts go to setters whose
 * returned text is sent back to the caller. Build mode and fill mode are flags, and changing fill
 * mode also sends a message to the client. The three undo subcommands pop recorded block
 * containers from the caller's place, dig or fill undo list, newest first, and write each stored
 * block back into the world of its recorded dimension.
 */
package veltavel.server;

import veltavel.blocks.EduBlockContainer;
import veltavel.blocks.EduBlockStore;

import net.minecraft.server.MinecraftServer;

import unnamed.as;
import unnamed.jc;

public class EduCmdBuild extends EduCommandBase {

	public EduCmdBuild() {
	}

	@Override
	public String c() {
		return "edubuild";
	}

	@Override
	public void handleEduCommand() throws EduExceptionParameterOutOfRange {
		// Argument 0 selects the subcommand. The comparisons use equals, so matching is
		// case-sensitive and any unknown word reaches the throw at the end.
		String subCommand = this.getArgStr(0);
	      
		if (subCommand.equals("place")) {
			this.cmd_setPlayerPlaceAmount(this.getCallerEntity(), this.getArgInt(1));
		}
		else if (subCommand.equals("digamount")) {
			this.cmd_setPlayerDigAmount(this.getCallerEntity(), this.getArgInt(1));
		}
		else if (subCommand.equals("newbuildmodeactivated")) {
			// Only the exact lowercase string "true" enables the mode; any other value, including
			// "TRUE", disables it.
			this.cmd_setBuildModeStateForPlayer(this.getCallerEntity(), this.getArgStr(1).equals("true"));
		}
		else if (subCommand.equals("buildfill")) {
			// Argument 1 is the new fill state and argument 2 decides whether the caller gets a
			// chat confirmation; both use the same exact "true" test.
			this.cmd_setFillModeStateForPlayer(this.getCallerEntity(), this.getArgStr(1).equals("true"), this.getArgStr(2).equals("true"));
		}
		else if (subCommand.equals("undoplace")) {
			// Argument 1 is the number of undo entries to revert, and getArgIntDef gives it a
			// default of 1.
			this.cmd_undoPlayerBlockPlace(this.getMcServer(), this.getCallerEntity(), this.getArgIntDef(1, 1));
		}
		else if (subCommand.equals("undodig")) {
			this.cmd_undoPlayerBlockDig(this.getMcServer(), this.getCallerEntity(), this.getArgIntDef(1, 1));
		}
		else if (subCommand.equals("undofill")) {
			this.cmd_undoPlayerFill(this.getMcServer(), this.getCallerEntity(), this.getArgIntDef(1, 1));
		}
		else {
			throw new as("Passed EDU build command was not found.");
		}
	}
	
    /**
     * Sets the amount of blocks the player places
     */
	private void cmd_setPlayerPlaceAmount(jc player, int amount) {	  
        // The setter's return value is the text sent back, so the caller sees whatever status the
        // abilities object produces for this amount.
        this.sendMsgToCaller(player.playerabilities.setPlaceBlocksAmount(amount));
    }
    
    /**
     * Sets the amount of blocks the player digs
     */
	private void cmd_setPlayerDigAmount(jc player, int amount) {	  
        this.sendMsgToCaller(player.playerabilities.setDigBlocksAmount(amount));
    }
    
    /**
     * Activates or deactivates the Edu build mode for the given player
     */
    private void cmd_setBuildModeStateForPlayer(jc player, boolean state) {  
   	    // Only the flag changes here; no message is sent to the caller or the client.
   	    player.playerabilities.newBuildModeActivated = state;
    }
    
    /**
     * Activates or deactivates the Edu fill mode for the given player
     */
	private void cmd_setFillModeStateForPlayer(jc player, boolean state, boolean notifyUser) {
        if (state == true) {
       	 	player.playerabilities.fillEnabled = true;
       	 	// The client is told the new state as a text message so that its side matches the
       	 	// server flag.
       	 	player.sendEduServerMessage("clientBuildfill true");
       	 	
       	 	if (notifyUser) {
       	 		this.sendMsgToCaller("\u00A72" + this.tr("EduCommandHandler.fillEnabled"));
       	 	}
        }
        else {
            player.playerabilities.fillEnabled = false;
            // Disabling drops every stored fill location, so re-enabling starts with an empty
            // selection.
            player.playerabilities.fillBlockLocations.getBlockList().clear();
            player.sendEduServerMessage("clientBuildfill false");
            
            if (notifyUser) {
            	this.sendMsgToCaller("\u00A7c" + this.tr("EduCommandHandler.fillDisabled"));
            }
        }
    }
    
    /**
     * Undoes the given number of the last player block place actions
     */
    private void cmd_undoPlayerBlockPlace(MinecraftServer minecraftServer, jc player, int undoableBlockAmount) {
    	// Each iteration reverts one whole container, not one block. For example, an amount of 3
    	// with two entries recorded reverts both, then the third pass finds the list empty,
    	// reports that and returns, so the completion message is skipped.
    	for (int undoIndex = 0; undoIndex < undoableBlockAmount; undoIndex++) {
    		// The check runs on every iteration because entries are removed as they are reverted.
    		if (this.getCallerEntity().playerabilities.undoPlaceList.getUndoListSize() == 0) {
				this.sendMsgToCaller("\u00A7c" + this.tr("EduCommandHandler.undoPlaceListEmpty"));
				return;
    		}		
				
    		// Taking the last container means the most recent action is undone first.
    		EduBlockContainer undoEntry = this.getCallerEntity().playerabilities.undoPlaceList.getLastContainerFromUndoListAndRemove();
				
    		for (int blockIndex = 0; blockIndex < undoEntry.getBlockList().size(); blockIndex++) {
    			EduBlockStore loopBlock = (EduBlockStore) undoEntry.getBlockList().get(blockIndex);
    			// Each stored block's dimension selects the world, and its coordinates, block ID
    			// and meta are passed to f together with the value 2.
    			minecraftServer.getWorldManager(loopBlock.dimension).f(loopBlock.x, loopBlock.y, loopBlock.z, loopBlock.blockID, loopBlock.meta, 2);
    		}
    	}
		
    	// The count shown is what remains after the loop; for example, five entries and an amount
    	// of 2 report 3 left.
    	this.sendMsgToCaller("\u00A72" + this.tr("EduCommandHandler.undoPlaceCompleted") + " "
				+ this.getCallerEntity().playerabilities.undoPlaceList.getUndoListSize() + " " + this.tr("EduCommandHandler.undoesLeft"));
    }
    
    /**
     * Undoes the given number of the last player block dig actions
     */
    private void cmd_undoPlayerBlockDig(MinecraftServer minecraftServer, jc player, int undoableBlockAmount) {
    	// This is the same newest-first loop as the place undo, but over the dig list and with its
    	// own empty-list message.
    	for (int undoIndex = 0; undoIndex < undoableBlockAmount; undoIndex++) {
    		if (this.getCallerEntity().playerabilities.undoDigList.getUndoListSize() == 0) {
				this.sendMsgToCaller("\u00A7c" + this.tr("EduCommandHandler.undoDigListEmpty"));
				return;
    		}		
				
    		EduBlockContainer undoEntry = this.getCallerEntity().playerabilities.undoDigList.getLastContainerFromUndoListAndRemove();
				
    		for (int blockIndex = 0; blockIndex < undoEntry.getBlockList().size(); blockIndex++) {
    			EduBlockStore loopBlock = (EduBlockStore) undoEntry.getBlockList().get(blockIndex);
    			minecraftServer.getWorldManager(loopBlock.dimension).f(loopBlock.x, loopBlock.y, loopBlock.z, loopBlock.blockID, loopBlock.meta, 2);
    		}
    	}
		
    	this.sendMsgToCaller("\u00A72" + this.tr("EduCommandHandler.undoDigCompleted") + " "
				+ this.getCallerEntity().playerabilities.undoDigList.getUndoListSize() + " " + this.tr("EduCommandHandler.undoesLeft"));
    }
    
    /**
     * Undoes the given number of the last player block fill actions
     */
    private void cmd_undoPlayerFill(MinecraftServer minecraftServer, jc player, int undoableBlockAmount) {
    	// This is the same loop over the fill list; one fill entry can hold many blocks, and all
    	// of them are written back in list order.
    	for (int undoIndex = 0; undoIndex < undoableBlockAmount; undoIndex++) {
    		if (this.getCallerEntity().playerabilities.undoFillList.getUndoListSize() == 0) {
				this.sendMsgToCaller("\u00A7c" + this.tr("EduCommandHandler.undoFillListEmpty"));
				return;
    		}
				
    		EduBlockContainer undoEntry = this.getCallerEntity().playerabilities.undoFillList.getLastContainerFromUndoListAndRemove();
				
    		for (int blockIndex = 0; blockIndex < undoEntry.getBlockList().size(); blockIndex++) {
    			EduBlockStore loopBlock = (EduBlockStore) undoEntry.getBlockList().get(blockIndex);
    			minecraftServer.getWorldManager(loopBlock.dimension).f(loopBlock.x, loopBlock.y, loopBlock.z, loopBlock.blockID, loopBlock.meta, 2);
    		}
    	}
		
    	this.sendMsgToCaller("\u00A72" + this.tr("EduCommandHandler.undoFillCompleted") + " "
				+ this.getCallerEntity().playerabilities.undoFillList.getUndoListSize() + " " + this.tr("EduCommandHandler.undoesLeft"));
    }
}
