/*
 * Drives a type-ahead suggestion popup for a text field, where each typed key rebuilds a
 * JPopupMenu of names that contain the current input and clicking a suggestion copies its label
 * into the field. On each keystroke the previous menu items are detached and removed, and the
 * search text is built from the field plus the typed character. Two static arrays are then
 * scanned: apa.r_2, and wk.f from index 256 on. For each entry, its own name is matched by
 * case-insensitive substring. When getBlockSubBlocks or getItemSubItems yields more than one
 * sub-entry, each sub-entry's name is matched the same way. A match is added only if no menu item
 * already shows that text. The same instance listens to every item it creates, so keyTyped and
 * actionPerformed share the popup and field given to the constructor.
 */
package veltavel.server;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import unnamed.apa;
import unnamed.bp;
import unnamed.wk;
import unnamed.wm;

public class EduGiveItemKeyAdapter extends KeyAdapter implements ActionListener {

    JPopupMenu popupmenuGiveItems;
    JTextField EduCommandsGiveItem;
    /**
     * Holds the menu items created by the last keystroke, so the next keystroke can detach this
     * listener from them before they are discarded.
     */
    ArrayList oldMenuItems = new ArrayList();
    /**
     * Scratch list reused for every entry's sub-entries; it is cleared before each fill, so it
     * never carries names from one entry into the next.
     */
    List list = new ArrayList();
    bp tr;

    public EduGiveItemKeyAdapter(JPopupMenu popupmenu, JTextField field) {
        tr = bp.a();
        popupmenuGiveItems = popupmenu;
        EduCommandsGiveItem = field;
    }

    private String tr(String s) {
        return bp.a().a(s);
    }

    public void keyTyped(KeyEvent e) {
        int l = 0;
        boolean foundSameItem = false;
        if (!oldMenuItems.isEmpty()) {
            for (Object item : oldMenuItems) {
                ((JMenuItem) item).removeActionListener(this);
            }
            oldMenuItems.clear();
        }
        // Clearing the popup before the scan keeps the duplicate checks below limited to items
        // added for the current text.
        popupmenuGiveItems.removeAll();
        // Max Item to display in Popup menu
        int limit = 10;
        int curItem = 0;
        // For example, if the field holds "Sto" and 'n' is typed, the search text is "ston". For a
        // backspace, the field text is used unchanged.
        String textfieldText = EduCommandsGiveItem.getText().toLowerCase();
        // append the typed character unless it is a backspace
        if (e.getKeyChar() != KeyEvent.VK_BACK_SPACE) {
            textfieldText += Character.toLowerCase(e.getKeyChar());
        }
        for (int i = 0; i < apa.r_2.length; i++) {
            if (apa.r_2[i] == null) {
                continue;
            }
            // if limit is reached --> leave for
            if (curItem > limit) {
                break;
            }
            // check if item allready in popup, if not go on
            if (tr(apa.r_2[i].A()).toLowerCase().contains(textfieldText)) {
                Component[] components = popupmenuGiveItems.getComponents();
                foundSameItem = false;
                // Compares against every current menu item without stopping at the first hit. The
                // cast relies on this popup holding only JMenuItems, which removeAll and the adds
                // in this method keep.
                for (l = 0; l < components.length; l++) {
                    if (tr(apa.r_2[i].A())
                            .equalsIgnoreCase(((JMenuItem) popupmenuGiveItems
                                    .getComponent(l)).getText())) {
                        foundSameItem = true;
                    }
                }
                if (!foundSameItem) {
                    JMenuItem newComp = new JMenuItem(tr(apa.r_2[i]
                            .A()));
                    newComp.addActionListener(this);
                    popupmenuGiveItems.add(newComp);
                    oldMenuItems.add(newComp);
                    curItem++;
                }
            }
            apa currentBlock = apa.r_2[i];
            String rowItemName = "";
            list.clear();
            currentBlock.getBlockSubBlocks(currentBlock.cz, list);
            // Sub-entries are offered only when there are at least two, so an entry with a single
            // variant is represented by its own name alone.
            if (list != null && list.size() > 1) {
                for (int o = 0; o < list.size(); o++) {
                    wm subItem = (wm) list
                            .get(o);
                    try {
                        // -->new name
                        rowItemName = subItem.b().l(subItem);
                        // -->old name
                        if (rowItemName == null || rowItemName.equals("")) {
                            rowItemName = tr
                                    .a(subItem.a() + ".name");
                        }
                    } catch (Exception ex) {
                    }
                    if (rowItemName.toLowerCase().contains(textfieldText)) {
                        Component[] components = popupmenuGiveItems
                                .getComponents();
                        foundSameItem = false;
                        for (l = 0; l < components.length; l++) {
                            if (rowItemName
                                    .equalsIgnoreCase(((JMenuItem) popupmenuGiveItems
                                            .getComponent(l)).getText())) {
                                foundSameItem = true;
                            }
                        }
                        // skip names that are still untranslated ("tile.xxx")
                        if (!foundSameItem && !rowItemName.contains("tile.")) {
                            JMenuItem newComp = new JMenuItem(
                                    rowItemName);
                            newComp.addActionListener(this);
                            popupmenuGiveItems.add(newComp);
                            oldMenuItems.add(newComp);
                            curItem++;
                        }
                    }
                }
            }
        }
        // Any exception in this second scan ends it silently, and the popup is still shown with
        // whatever was collected so far.
        try {
            // Starts at offset 256. For example, with a length of 32000 the loop visits indices
            // 256 through 31999.
            for (int k = 0; k < wk.f.length - 256; k++) {
                // Skips empty slots and entries whose u() is null or the literal text "null".
                if (wk.f[k + 256] == null
                        || wk.f[k + 256].u() == null
                        || wk.f[k + 256].u().equals("null")) {
                    continue;
                }
                // if limit is reached --> leave for
                if (curItem > limit) {
                    break;
                }
                // check if item allready in popup, if not go on
                if (tr(wk.f[k + 256].u()).toLowerCase().contains(
                        textfieldText)) {
                    Component[] components = popupmenuGiveItems.getComponents();
                    foundSameItem = false;
                    for (l = 0; l < components.length; l++) {
                        if (tr(wk.f[k + 256].u()).equalsIgnoreCase(
                                ((JMenuItem) popupmenuGiveItems.getComponent(l))
                                .getText())) {
                            foundSameItem = true;
                        }
                    }
                    if (!foundSameItem) {
                        JMenuItem newComp = new JMenuItem(tr(wk.f[k + 256].u()));
                        newComp.addActionListener(this);
                        popupmenuGiveItems.add(newComp);
                        oldMenuItems.add(newComp);
                        curItem++;
                    }
                }

                wk currentItem = wk.f[k + 256];
                String rowItemName = "";
                list.clear();
                // Mirrors the block branch above, using getItemSubItems and the field cp in place
                // of getBlockSubBlocks and cz.
                currentItem.getItemSubItems(currentItem.cp, list);
                if (list != null && list.size() > 1) {
                    for (int o = 0; o < list.size(); o++) {
                        wm subItem = (wm) list
                                .get(o);
                        try {
                            // -->new name
                            rowItemName = subItem.b().l(subItem);
                            // -->old name
                            if (rowItemName == null || rowItemName.equals("")) {
                                rowItemName = tr
                                        .a(subItem.a() + ".name");
                            }
                        } catch (Exception ex) {
                        }
                        if (rowItemName.toLowerCase().contains(textfieldText)) {
                            Component[] components = popupmenuGiveItems
                                    .getComponents();
                            foundSameItem = false;
                            for (l = 0; l < components.length; l++) {
                                if (rowItemName
                                        .equalsIgnoreCase(((JMenuItem) popupmenuGiveItems
                                                .getComponent(l)).getText())) {
                                    foundSameItem = true;
                                }
                            }
                            // skip names that are still untranslated ("tile.xxx")
                            if (!foundSameItem && !rowItemName.contains("tile.")) {
                                JMenuItem newComp = new JMenuItem(
                                        rowItemName);
                                newComp.addActionListener(this);
                                popupmenuGiveItems.add(newComp);
                                oldMenuItems.add(newComp);
                                curItem++;
                            }
                        }

                    }
                }
            }
        } catch (Exception eex) {
        }
        // The popup is placed 20 pixels below the field's origin only when it is hidden, and it is
        // repacked on every keystroke so its size follows the new item list.
        if (!popupmenuGiveItems.isVisible()) {
            popupmenuGiveItems.show(EduCommandsGiveItem, 0, 20);
        }
        popupmenuGiveItems.pack();
    }

    /**
     * A JMenuItem without an explicit action command reports its label, so choosing a suggestion
     * writes the shown name into the field.
     */
    public void actionPerformed(ActionEvent e) {
        EduCommandsGiveItem.setText(e.getActionCommand());
    }

}
