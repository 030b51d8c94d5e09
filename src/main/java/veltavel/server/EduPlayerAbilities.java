/*
 * Keeps one player's editing state: the block counts for place and dig actions, separate undo
 * lists for place, dig and fill, mode flags, and a container that gathers fill block locations.
 * Both count setters clamp their input to 1 to 45 and return a translated status message for the
 * player.
 */
package veltavel.server;

import veltavel.blocks.EduBlockContainer;
import veltavel.blocks.EduBlockStore;

import unnamed.bp;

public class EduPlayerAbilities {

    /*
     * these must be in range from 1 to 45
     */
    private int placeBlocksAmount = 1;
    private int digBlocksAmount = 1;
    public EduServerUndoList undoPlaceList = new EduServerUndoList();
    public EduServerUndoList undoDigList = new EduServerUndoList();
    public EduServerUndoList undoFillList = new EduServerUndoList();
    public boolean spectate = false;
    public boolean isInFreeFly = false;
    public boolean newBuildModeActivated = false;
    public boolean fillEnabled = false;
    /**
     * getFillContainer returns this same instance, so callers see later additions and clears.
     */
    public EduBlockContainer fillBlockLocations = new EduBlockContainer();

    
    public EduPlayerAbilities() {
    }

    public EduBlockContainer getFillContainer() {
        return fillBlockLocations;
    }

    public void addBlockStoreToFillList(EduBlockStore ebs) {
        fillBlockLocations.addBlockToList(ebs);
    }

    public void clearFillList() {
        if (!fillBlockLocations.getBlockList().isEmpty()) {
            fillBlockLocations.getBlockList().clear();
        }
    }

    public int getPlaceBlocksAmount() {
        return placeBlocksAmount;
    }

    /**
     * Out-of-range input is stored as 1 rather than rejected; e.g. 50 stores 1 and returns the
     * error text, while 10 stores 10 and returns the set text plus " 10".
     */
    public String setPlaceBlocksAmount(int amount) {
        boolean error = false;
        if (amount < 1 || amount > 45) {
            amount = 1;
            error = true;
        }
        placeBlocksAmount = amount;

        if (error) {
            return tr("EduPlayerAbilities.placeAmountError");
        } else {
            return tr("EduPlayerAbilities.placeAmountSet") + " " + amount;
        }
    }

    public int getDigBlocksAmount() {
        return digBlocksAmount;
    }

    /**
     * Uses the same clamping rule as setPlaceBlocksAmount, applied to the dig count.
     */
    public String setDigBlocksAmount(int amount) {
        boolean error = false;
        if (amount < 1 || amount > 45) {
            amount = 1;
            error = true;
        }
        digBlocksAmount = amount;

        if (error) {
            return tr("EduPlayerAbilities.digAmountError");
        } else {
            return tr("EduPlayerAbilities.digAmountSet") + " " + amount;
        }
    }

    private String tr(String stringToTranslate) {
        return bp.a().a(stringToTranslate);
    }
}
