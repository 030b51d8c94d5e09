/*
 * Rewrites numeric ids in a parsed NBT tree through a translations map of Integer old id to
 * Integer new id, for trees that keep block values in Sections lists. convertItems changes the
 * short id tags under every Items list, and convertArea changes block values section by section
 * through an Area wrapper. Both first collect index-to-new-id pairs while reading the original
 * values, then write them all.
 */
package veltavel.converter.converter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import veltavel.converter.com.mojang.nbt.CompoundTag;
import veltavel.converter.com.mojang.nbt.ListTag;
import veltavel.converter.com.mojang.nbt.ShortTag;
import veltavel.converter.com.mojang.nbt.Tag;

public class RegionAnvil extends SubRegion{

	public RegionAnvil(File path) {
		super(path);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void convertItems(Tag root, HashMap translations) {
        ArrayList items = new ArrayList();

	    // Every tag named Items that findAllChildrenByName returns is visited, but only ListTag
	    // ones are changed.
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
                    // Lookups box the short as an Integer, so only Integer keys can match; a key
                    // mapped to null prints a message and leaves that id unchanged.
                    if (translations.containsKey( (int)  idShort.data ) ) {
                        Integer toval = (Integer) translations.get( (int) idShort.data );
                        if (toval != null) {
                            indexToBlockIDs.put(i, toval);
                        }
                        else System.err.println("null target");
                    }

                }

                Set set = indexToBlockIDs.keySet();
                // shortValue keeps the low 16 bits: a target of 4000 is stored as 4000, while
                // 40000 would become -25536.
                for (Integer i : (Set<Integer>) set) {
                    ((ShortTag)ids.get(i)).data = ((Integer) indexToBlockIDs.get(i)).shortValue();
                }
            }
        }
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void convertArea(Tag root, HashMap translations) {
        ArrayList result = new ArrayList();
        root.findAllChildrenByName(result, "Sections", true);

        for (Tag list : (ArrayList<Tag>)result) {
            if (list instanceof ListTag) {
                for (int sectionIndex = 0; sectionIndex < ((ListTag) list).size(); sectionIndex++) {
                    // Each element of a Sections list is cast to CompoundTag, so any other tag
                    // type throws ClassCastException.
                    CompoundTag sectionTag = (CompoundTag) (((ListTag) list).get(sectionIndex));

                    Area section = new Area(sectionTag);
                    HashMap indexToBlockIDs = new HashMap();
                    for (int i = 0; i < section.length(); i++) {
                        Integer bID = section.get(i);

                        // Targets go to section.set as stored, with no null or range check, unlike
                        // the byte limit in RegionOld.
                        if (translations.containsKey(bID)) {
                            indexToBlockIDs.put(i, translations.get(bID));
                        }
                    }

                    Set set = indexToBlockIDs.entrySet();
                    for (Object aSet : set) {
                        Map.Entry entry = (Map.Entry) aSet;
                        section.set((Integer) entry.getKey(), (Integer) entry.getValue());
                    }

                    for (Object aSet : set) {
                        Map.Entry entry = (Map.Entry) aSet;

                        if (section.get(((Integer) entry.getKey()).intValue()).intValue() != ((Integer) entry.getValue()).intValue()) {
                        }
                    }
                }
            }
        }
	}

}
