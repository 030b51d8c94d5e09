/*
 * Rewrites ids in a parsed NBT tree through a translations map of Integer old id to Integer new
 * id, for trees that keep block values in one Blocks byte array. convertItems follows the same
 * steps as in RegionAnvil. convertArea rewrites the byte array in place, collecting
 * index-to-new-id pairs before writing them.
 */
package veltavel.converter.converter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import veltavel.converter.com.mojang.nbt.ByteArrayTag;
import veltavel.converter.com.mojang.nbt.ListTag;
import veltavel.converter.com.mojang.nbt.ShortTag;
import veltavel.converter.com.mojang.nbt.Tag;

public class RegionOld extends SubRegion{

	public RegionOld(File path) {
		super(path);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void convertItems(Tag root, HashMap translations) {
        ArrayList items = new ArrayList();

	    root.findAllChildrenByName(items, "Items", true);

        for (Tag itemsTag : (ArrayList<Tag>)items) {
            if (itemsTag instanceof ListTag) {
                ArrayList ids = new ArrayList();
                itemsTag.findAllChildrenByName(ids, "id", true);
                HashMap indexToBlockIDs = new HashMap();
                for (int i=0; i < ids.size(); i++) {
                    Tag id = (Tag)ids.get(i);
                    if (!(id instanceof ShortTag)) continue;
                    ShortTag idShort = (ShortTag)id;
                    if (translations.containsKey( (int)  idShort.data ) ) {
                        Integer toval = (Integer) translations.get( (int) idShort.data );
                        if (toval != null) {
                            indexToBlockIDs.put(i, toval);
                        }
                        else System.err.println("null target");
                    }

                }

                Set set = indexToBlockIDs.keySet();
                // As in RegionAnvil, shortValue wraps targets above 32767, so 40000 becomes
                // -25536.
                for (Integer i : (Set<Integer>) set) {
                    ((ShortTag)ids.get(i)).data = ((Integer) indexToBlockIDs.get(i)).shortValue();
                }
            }
        }
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void convertArea(Tag root, HashMap translations) {
		// Only the tag findChildByName returns is used, and only if it is a ByteArrayTag;
		// otherwise the tree is left unchanged.
		Tag blockTag = root.findChildByName("Blocks", true);

	    if (blockTag instanceof ByteArrayTag) {
	    	ByteArrayTag blocks = (ByteArrayTag)blockTag;
	    	HashMap indexToBlockIDs = new HashMap();
	    	for (int i=0; i < blocks.data.length; i ++) {
	    		// The mask turns the signed byte into 0 to 255, so a stored byte of -1 is looked
	    		// up as 255.
	    		Integer bID = 0xFF & blocks.data[i];

                if (translations.containsKey(bID)) {
                    if (((Integer) translations.get(bID)).intValue() <= 255) //Bytes must be between 0 - 255
                    {
                        indexToBlockIDs.put(i, translations.get(bID));
                    }

                }
	    	}

	    	Set set = indexToBlockIDs.entrySet();

            for ( Object aSet : set)
            {
                Map.Entry entry = (Map.Entry)aSet;
                // byteValue keeps the low 8 bits: a target of 200 is stored as byte -56 and reads
                // back as 200 through the mask above.
                blocks.data[((Integer)entry.getKey()).intValue()] = ((Integer)entry.getValue()).byteValue();
            }

            for ( Object aSet : set) {
                Map.Entry entry = (Map.Entry) aSet;
                if (blocks.data[((Integer) entry.getKey()).intValue()] != ((Integer) entry.getValue()).byteValue()) {
                }
            }


	    }
	}

}
