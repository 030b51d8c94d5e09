package veltavel.server;

import java.util.ArrayList;

import veltavel.blocks.EduBlockContainer;

public class EduServerUndoList {
	private ArrayList undoList; // List of recent EduBlockContainer entries
	/**
	 * When a 51st entry is added, the oldest one is dropped and can no longer be undone.
	 */
	private int maxUndoAmount = 50; //Maximum of undos we keep track of (keep in mind that every undo after this number will be permanent!)
	
	public EduServerUndoList(){
		undoList = new ArrayList();
	}
	
	public int getUndoListSize(){
		return undoList.size();
	}

	/**
	 * The list must not be empty, otherwise get(-1) throws. The caller receives a clone of the
	 * entry.
	 */
	public EduBlockContainer getLastContainerFromUndoListAndRemove() {
		EduBlockContainer returnEl = (EduBlockContainer) ((EduBlockContainer) undoList.get(undoList.size()-1)).clone();
		undoList.remove(undoList.size()-1);
		return returnEl;
	}

	/**
	 * This is the live list, not a copy.
	 */
	public ArrayList getUndoList(){
		return undoList;
	}

	public EduBlockContainer getNewUndoContainer() {
		if(undoList.size() >= maxUndoAmount) //Don't keep too many undos - first entries should be deleted!	
			undoList.remove(0);
		undoList.add(new EduBlockContainer());
		// Returns the stored instance so the caller fills the entry in place.
		return (EduBlockContainer) undoList.get(undoList.size()-1);
	}
}
