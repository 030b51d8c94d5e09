/*
 * Builds and runs the Swing control window of a dedicated server. The window keeps a fixed top bar
 * (address, status icon, mode toggles, stop button, map-save box) and swaps the rest between a
 * log-and-stats view and a commands view made of a tab column and one panel held in
 * currentCommandsTab. Clicks reach actionPerformed, which matches each button's text against tr of
 * a key, so button text and keys must stay paired. Commands go to the server as text, and the
 * current panel is then rebuilt from the stored settings. Saving copies the temporary world into a
 * named folder and updates a recent-maps file.
 */
package unnamed;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.html.HTMLDocument;

import veltavel.Debug;
import veltavel.common.EduCommandEnums;
import veltavel.common.EduEnums;
import veltavel.common.EduGiveHelper;
import veltavel.global.Version;
import veltavel.global.icons.IconFactory;
import veltavel.global.localization.Localization;
import veltavel.global.swing.HyperlinkListenerOpenUrl;
import veltavel.global.tools.Datahandler;
import veltavel.global.tools.GetOS;
import veltavel.global.tools.MessageBox;
import veltavel.packets.EduPacketAssignment;
import veltavel.server.EduGiveItemKeyAdapter;
import veltavel.server.EduJTextAreaLimit;
import veltavel.server.EduJTextLimit;
import veltavel.server.EduServerFunctions;
import veltavel.server.EduServerGUITimer;
import veltavel.server.EduServerSettings;
import veltavel.server.EduServerStatusHelper;
import veltavel.server.EduServerTemp;
import veltavel.server.EduServerThread;
import veltavel.server.EduServerWindowAdapter;
import veltavel.server.EduServerWindowCompListener;
import veltavel.server.EduThreadSaveMap;

import net.minecraft.server.MinecraftServer;

/**
 * Listens to its own buttons and combo boxes: the constructor registers this instance on each
 * button field, and createCombobox adds it as item listener the first time a combo box is filled.
 * The component uses BorderLayout. Each view switch calls removeAll and re-adds the top bar and
 * the parts of that view, reusing the field instances so their listeners survive.
 */
@SideOnly(Side.SERVER)
public class ServerGUI extends javax.swing.JComponent implements ActionListener, ItemListener
{

    /**
     * Recreated from server.properties each time the top bar is built; in the shown code it is
     * read only for the server port.
     */
    private gx settings;

    private JButton	buttonStopServer = new JButton();
    private JButton	buttonSaveMap = new JButton();
    /**
     * The two toggles work as a pair: whichever handler rebuilds the view also deselects the other
     * toggle.
     */
    private JToggleButton	buttonAdvancedSettings = new JToggleButton();
    private JToggleButton	buttonCommands = new JToggleButton();
    /**
     * An HTML pane rather than a label, so a CSS body rule can match the label font and the
     * top-bar background. The same instance is reused on every rebuild of the top bar.
     */
    private JEditorPane ipLabel = new JEditorPane("text/html", "");
    private JLabel			saveLabel = new JLabel();

    /**
     * Public and starts with EduServerStatusHelper.imageRed; each top-bar build places it at NORTH
     * of the left part.
     */
    public JLabel			serverStatusImageLabel	= new JLabel("", EduServerStatusHelper.imageRed, JLabel.LEFT);


    /**
     * Editable, so getSelectedItem returns whatever name was typed. It is the input for saving a
     * map and lists the recent map names loaded by updateRecentMaps.
     */
    private JComboBox		comboboxSaveName = new JComboBox();
    /**
     * Created once in the constructor and re-added each time the advanced view is chosen, so the
     * log text area keeps what it has shown so far.
     */
    private JComponent		logComponent;
    private JComponent		statsComponent;

    /**
     * Each Color has a hex twin that is used in HTML style rules of editor panes; the pair must
     * name the same colour so the panes blend into the Swing background.
     */
    private Color			EduNorthBGColor = new Color(178,196,211);
    private String			EduNorthBGColorHex = "#B2C4D3";
    private Color			EduSouthBGColor = new Color(196,210,222);
    private String			EduSouthBGColorHex = "#C4D2DE";

    private il 	guiStatsComponent;

    /**
     * Panel shown at CENTER in the commands view. Each create...Panel method calls setName with a
     * fixed English tab name, and that name is what the tab column and refreshCurrentCommandsPanel
     * test to know which tab is open.
     */
    private JPanel			currentCommandsTab;

    /**
     * Every label, tooltip and action-command comparison in this class goes through this lookup of
     * the key via bp.a().a, so a button and the branch that handles its click must use the same
     * key.
     */
    private String tr(String StringToBetranslated)
    {
        return bp.a().a(StringToBetranslated);
    }

    /**
     * Address shown in the top bar and in the server information text; empty until
     * getMinecraftEduNorthComponent has run.
     */
    private String ip = "";

    /*	Model elements next to this comment */
    private JButton	EduCommandsTabInformation = new JButton();
    private JButton	EduCommandsTabWorldInformation = new JButton();
    private JButton	EduCommandsTabSettings = new JButton();

    private JButton	EduCommandsSettingsChangeLanguage = new JButton();
    private JButton	EduCommandsSettingsChangeTeacherPassword = new JButton();
    private JButton	EduCommandsSettingsStoreWithAlias = new JButton();
    private JButton	EduCommandsSettingsOpenMapFolder = new JButton();
    private JButton	EduCommandsSettingsOnlineMode = new JButton();

    private JButton	EduCommandsTabGeneral = new JButton();

    /**
     * Filled only once by createCombobox; later panel builds just reselect the stored value.
     * Selection changes reach itemStateChanged.
     */
    private JComboBox	EduCommandsGeneralGameMode = new JComboBox();
    private JComboBox	EduCommandsGeneralDifficulty = new JComboBox();
    private JButton	EduCommandsGeneralBackToSpawn = new JButton();
    private JButton	EduCommandsGeneralFreezePlayers = new JButton();
    private JButton	EduCommandsGeneralMutePlayers = new JButton();
    private JButton	EduCommandsGeneralAllowStudentRespawn = new JButton();
    private JButton	EduCommandsGeneralAllowStudentUnstuck = new JButton();
    private JButton	EduCommandsGeneralNether = new JButton();
    private JButton	EduCommandsGeneralPVP = new JButton();

    private JButton	EduCommandsTabWorld = new JButton();

    /**
     * The world and general toggles are plain buttons: createCheckButton draws a checked or
     * unchecked icon from the stored setting, and a click sends a command instead of flipping any
     * local state.
     */
    private JButton	EduCommandsWorldDisableNight = new JButton();
    private JButton	EduCommandsWorldDisableWeather = new JButton();
    private JButton	EduCommandsWorldAllowFireAndTnt = new JButton();
    private JButton	EduCommandsWorldStudentsCanBuild = new JButton();
    private JButton	EduCommandsWorldMonsters = new JButton();
    private JButton	EduCommandsWorldAnimals = new JButton();
    private JButton	EduCommandsWorldStructures = new JButton();

    private JButton	EduCommandsTabGive = new JButton();
    /**
     * Read by commandGiveItemToUser. Each time the Give panel is built these fields get new
     * documents, so their text only lasts while the panel is not rebuilt.
     */
    private JTextField	EduCommandsGiveItem = new JTextField();
    private JTextField	EduCommandsGiveAmount = new JTextField();
    private JTextField	EduCommandsGiveToUser = new JTextField();
    private JButton	EduCommandsGiveToUserButton = new JButton();
    private JButton	EduCommandsGiveToAllButton = new JButton();

    private JButton	EduCommandsTabAssignment = new JButton();
    private JTextField	EduCommandsAssignmentTitle = new JTextField();
    private JTextPane	EduCommandsAssignmentDescription = new JTextPane();
    private JButton	EduCommandsAssignmentSetAssignmentButton = new JButton();
    private JButton	EduCommandsAssignmentRemoveAssignmentButton = new JButton();

    /**
     * Receives this instance; startTimer starts it only when a named commands panel exists.
     */
    private EduServerGUITimer timer = new EduServerGUITimer(this);

    /**
     * A field and a method share the name tr: tr(key) calls the private method, while tr.a(...)
     * and tr.getKeyForValue(...) use this object in the item-name lookup.
     */
    bp tr = bp.a();

    /**
     * Handed to the EduGiveItemKeyAdapter that listens on the item field; the constructor calls
     * setFocusable(false) on it so showing it does not pull focus away from that field.
     */
    private JPopupMenu popupmenuGiveItems = new JPopupMenu("MENU");

    /**
     * Set in the constructor to the new instance; the resize listener calls
     * refreshCurrentCommandsPanel through it.
     */
    public static ServerGUI getServerGUI;

    /**
     * Builds the whole top bar anew and recomputes ip. It runs from the constructor and from
     * addEduNorthComponent on every view switch, so the ini file, the host lookup and
     * server.properties are read again each time. The buttons and the combo box are field
     * instances, so the listeners set in the constructor stay attached.
     */
    private JComponent getMinecraftEduNorthComponent()
    {
        // A non-empty server-ip entry in the wizard ini file wins over the host lookup;
        // surrounding spaces are trimmed.
        if (Datahandler.iniGet(EduServerSettings.getS().pathServerWizardFile, "server-ip") != null && !Datahandler.iniGet(EduServerSettings.getS().pathServerWizardFile, "server-ip").equals(""))
        {
            ip = Datahandler.iniGet(EduServerSettings.getS().pathServerWizardFile, "server-ip").trim();
        }
        else
        {
            try
            {
                // Falls back to the addresses of the local host name. If the first one is the
                // loopback address and a second exists, the second is shown; otherwise the first
                // is shown, even when it is loopback.
                InetAddress adr = InetAddress.getLocalHost();
                InetAddress[] all = InetAddress.getAllByName(adr.getHostName());
                ip = all[0].getHostAddress().equals("127.0.0.1") && all.length > 1 ? all[1].getHostAddress() : all[0].getHostAddress();
            }
            catch (UnknownHostException e)
            {
                // On lookup failure ip keeps its earlier value, which is empty on the first build.
                System.out.println(e);
            }
        }

        // The properties are reloaded from server.properties in the working directory on every
        // build.
        settings = new gx(new File("server.properties"), hz.D().al());

        // The port is appended only when it differs from 25565: a port of 25570 turns the address
        // into address:25570, while 25565 shows the bare address.
        if (settings.a("server-port", 25565) != 25565)
        {
            ip = ip + ":" + Integer.toString(settings.a("server-port", 25565));
        }

        JPanel leftPanel = new JPanel(new BorderLayout());

        // Not opaque, so the pane does not paint its own background and the stylesheet rule below
        // sets the body colour.
        ipLabel.setOpaque (false);
        Font font = UIManager.getFont("Label.font");
        // The rule copies the family and size of the current look and feel's label font, so the
        // HTML text matches plain labels.
        String bodyRule = "body { font-family: " + font.getFamily() + "; " +
                "font-size: " + font.getSize() + "pt; " +
                "background-color: " + EduNorthBGColorHex +
                " }";
        ((HTMLDocument) ipLabel.getDocument()).getStyleSheet().addRule(bodyRule);
        ipLabel.setEditable(false);
        ipLabel.setBorder(null);
        // The pane's content type is text/html, so the markup is parsed and the address shows in
        // bold after the translated sentence.
        ipLabel.setText(tr("serverGui.serverNowRunning") + " " + "<b>" + this.ip + "</b></html>");

        leftPanel.add(ipLabel,BorderLayout.WEST);

        // Startup status text is set on the first two builds of the top bar only: the first sets
        // startUpSecondCall, the second clears startUp, and from the third build on the block is
        // skipped.
        if (EduServerStatusHelper.startUp)
        {
            EduServerStatusHelper.setCurrentTaskText(bp.a().a("EduServerStatusHelper.ServerStarting"));
            if (EduServerStatusHelper.startUpSecondCall)
            {
                EduServerStatusHelper.startUp = false;
            }
            EduServerStatusHelper.startUpSecondCall = true;
        }
        leftPanel.add(this.serverStatusImageLabel,BorderLayout.NORTH);

        // All three top-bar buttons share this fixed 191 by 30 size; setComponentSize pins
        // minimum, preferred and maximum size to it.
        int buttonHeight = 30;
        int buttonWidth = 191;
        JPanel leftBottomPanel = new JPanel(new BorderLayout());

        leftPanel.add(leftBottomPanel,BorderLayout.SOUTH);
        leftBottomPanel.setBackground(EduNorthBGColor);

        buttonCommands.setText(tr("serverGui.settingsCommands"));
        buttonCommands.setIcon(new ImageIcon(this.getClass().getResource(IconFactory.getSilkIconPath("wand.png"))));
        buttonCommands.removeAll();
        setComponentSize (buttonCommands, buttonWidth, buttonHeight);
        buttonCommands.setBackground(EduNorthBGColor);
        buttonCommands.setMargin(new Insets(1,15,1,1));
        leftBottomPanel.add(buttonCommands,BorderLayout.WEST);

        buttonAdvancedSettings.setText(tr("serverGui.advancedSettings"));
        buttonAdvancedSettings.setIcon(new ImageIcon(this.getClass().getResource(IconFactory.getSilkIconPath("application_xp_terminal.png"))));
        buttonAdvancedSettings.removeAll();
        buttonAdvancedSettings.setMargin(new Insets(1,15,1,1));
        setComponentSize (buttonAdvancedSettings, buttonWidth, buttonHeight);
        buttonAdvancedSettings.setBackground(EduNorthBGColor);
        leftBottomPanel.add(buttonAdvancedSettings,BorderLayout.CENTER);

        this.buttonStopServer.setText(tr("serverGui.stopServer"));
        this.buttonStopServer.setIcon(new ImageIcon(this.getClass().getResource(IconFactory.getSilkIconPath("server_delete.png"))));
        setComponentSize (buttonStopServer, buttonWidth, buttonHeight);
        this.buttonStopServer.setMargin(new Insets(1,15,1,1));
        this.buttonStopServer.setBackground(EduNorthBGColor);
        leftBottomPanel.add(this.buttonStopServer,BorderLayout.EAST);

        JPanel savePanel = new JPanel(new BorderLayout());
        saveLabel.setText(tr("serverGui.mapName"));
        saveLabel.setSize(200, 2);
        savePanel.add(saveLabel,BorderLayout.NORTH);

        this.comboboxSaveName.setEditable(true);
        this.comboboxSaveName.setBackground(EduNorthBGColor);
        setComponentSize (comboboxSaveName, 50, 25);
        // Must run after the combo box is set up: it clears and refills the combo box and rewrites
        // the recent-maps file.
        updateRecentMaps();
        savePanel.add(this.comboboxSaveName,BorderLayout.CENTER);

        this.buttonSaveMap.removeAll();
        this.buttonSaveMap.setIcon(new ImageIcon(this.getClass().getResource(IconFactory.getSilkIconPath("disk.png"))));
        this.buttonSaveMap.setText(tr("serverGui.saveMap"));
        setComponentSize (buttonSaveMap, 270, 30);
        this.buttonSaveMap.setHorizontalAlignment(SwingConstants.CENTER);
        this.buttonSaveMap.setToolTipText(tr("serverGui.saveMapTip"));
        this.buttonSaveMap.setBackground(EduNorthBGColor);
        savePanel.add(this.buttonSaveMap,BorderLayout.SOUTH);

        JPanel jpanel = new JPanel(new BorderLayout());
        jpanel.removeAll();
        jpanel.add(leftPanel, BorderLayout.WEST);
        jpanel.add(savePanel, BorderLayout.EAST);

        leftPanel.setBackground(EduNorthBGColor);
        savePanel.setBackground(EduNorthBGColor);
        jpanel.setBackground(EduNorthBGColor);

        jpanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(Color.BLACK, 1), tr("serverGui.serverGuiRunning")));
        return jpanel;
    }

    /**
     * Builds the left column of tab buttons, grouped under information, commands and settings
     * headings. The column is rebuilt on every layout of the commands view, and the button of the
     * open tab gets a trailing " >>".
     */
    private JComponent getEduTabCommandsComponent()
    {
        JPanel jpanelcontainer = new JPanel(new BorderLayout());

        jpanelcontainer.setBackground(EduSouthBGColor);

        jpanelcontainer.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(Color.BLACK), tr("serverGui.settingsCommands")));

        JPanel jpanel = new JPanel();
        jpanel.setBackground(EduSouthBGColor);

        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.PAGE_AXIS));

        int buttonWidth = 200;
        int buttonHeight = 30;

        JLabel topSpacing		= new JLabel();
        topSpacing.setText("<html><br><br></html>");

        jpanelcontainer.add(topSpacing, BorderLayout.NORTH);

        JLabel leftSpacing		= new JLabel();
        leftSpacing.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</html>");

        jpanelcontainer.add(leftSpacing, BorderLayout.WEST);

        JLabel rightSpacing		= new JLabel();
        rightSpacing.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</html>");

        jpanelcontainer.add(rightSpacing, BorderLayout.EAST);

        JButton curBut;
        String tabName = "";

        // With no open tab the name stays empty and no button is marked. Otherwise the panel's
        // fixed English name is passed through tr and compared with the English literals below, so
        // the marker shows only when tr returns a string equal to that literal.
        if (currentCommandsTab != null)
        {
            tabName = tr(currentCommandsTab.getName());
        }

        jpanel.add(new JLabel("<html><b>"+tr("serverGui.information")+":</b></html>"));

        curBut = createButton(EduCommandsTabInformation, tr("serverGui.serverInformation"), IconFactory.getSilkIconPath("information.png"), buttonWidth, buttonHeight, new Insets(1,15,1,1));
        // createButton has just reset the text, so the marker never piles up over rebuilds. A
        // JButton's action command defaults to its text, so the marked button sends the label plus
        // " >>", which matches no tab branch in actionPerformed; it falls through to
        // actionPerformedCommands and only causes a refresh.
        if (tabName.equals("Server Information"))
        {
            curBut.setText(curBut.getText() + " >>");
        }
        else
        {
            curBut.setText(curBut.getText());
        }
        jpanel.add(curBut);

        curBut = createButton(EduCommandsTabWorldInformation, tr("serverGui.worldInformation"), IconFactory.getSilkIconPath("map.png"), buttonWidth, buttonHeight, new Insets(1,15,1,1));
        if (tabName.equals("World Information"))
        {
            curBut.setText(curBut.getText() + " >>");
        }
        else
        {
            curBut.setText(curBut.getText());
        }
        jpanel.add(curBut);

        jpanel.add(new JLabel("<html><br><b>"+tr("serverGui.commands")+":</b></html>"));

        curBut = createButton(EduCommandsTabWorld, tr("serverGui.world"), IconFactory.getSilkIconPath("world.png"), buttonWidth, buttonHeight, new Insets(1,25,1,1));
        if (tabName.equals("World"))
        {
            curBut.setText(curBut.getText() + " >>");
        }
        else
        {
            curBut.setText(curBut.getText());
        }
        jpanel.add(curBut);

        curBut = createButton(EduCommandsTabGeneral, tr("serverGui.general"), IconFactory.getSilkIconPath("application_edit.png"), buttonWidth, buttonHeight, new Insets(1,25,1,1));
        if (tabName.equals("General"))
        {
            curBut.setText(curBut.getText() + " >>");
        }
        else
        {
            curBut.setText(curBut.getText());
        }
        jpanel.add(curBut);


        curBut = createButton(EduCommandsTabGive, tr("serverGui.give"), IconFactory.getSilkIconPath("basket_go.png"), buttonWidth, buttonHeight, new Insets(1,25,1,1));
        if (tabName.equals("Give"))
        {
            curBut.setText(curBut.getText() + " >>");
        }
        else
        {
            curBut.setText(curBut.getText());
        }
        jpanel.add(curBut);

        curBut = createButton(EduCommandsTabAssignment, tr("serverGui.assignment"), IconFactory.getSilkIconPath("page_edit.png"), buttonWidth, buttonHeight, new Insets(1,25,1,1));
        if (tabName.equals("Assignment"))
        {
            curBut.setText(curBut.getText() + " >>");
        }
        else
        {
            curBut.setText(curBut.getText());
        }
        jpanel.add(curBut);

        jpanel.add(   new JLabel("<html><br><b>"+tr("serverGui.settingsTitle")+":</b></html>"));

        curBut = createButton(EduCommandsTabSettings, tr("serverGui.settings"), IconFactory.getSilkIconPath("wrench.png"), buttonWidth, buttonHeight, new Insets(1,15,1,1));
        if (tabName.equals("Settings"))
        {
            curBut.setText(curBut.getText() + " >>");
        }
        else
        {
            curBut.setText(curBut.getText());
        }
        jpanel.add(curBut);

        // Adding at NORTH again makes BorderLayout lay out this spacer in place of topSpacing.
        JLabel spacer =new JLabel("<html><br></html>");
        jpanelcontainer.add(spacer, BorderLayout.NORTH);

        jpanelcontainer.add(jpanel, BorderLayout.CENTER);

        return jpanelcontainer;
    }

    /**
     * Returns the open tab, creating the server information panel when none has been chosen yet.
     */
    private JComponent getEduCommandsComponent()
    {
        return this.getCurrentCommandsTab();
    }

    KeyListener textInputListener;

    /**
     * Keeps the recent-maps file and the save combo box in step. It reads the file (creating it if
     * missing), moves the selected name to the front, drops names with no folder under
     * pathSavedMaps, refills the combo box and writes back at most nine names. Any exception is
     * printed and ends the update early.
     */
    private void updateRecentMaps()
    {
        try
        {
            File recentMapsFile = new 	File(EduServerSettings.getS().pathEduMainDirectory + "EduRecentMaps");
            if (!recentMapsFile.exists())
            {
                recentMapsFile.createNewFile();
            }

            List list = new ArrayList();
            list = Datahandler.readLinesFromFileToList(recentMapsFile.getPath());

            // A selected name is moved to the front: matching entries are removed and the name is
            // inserted at index 0. For example, with file lines a, b, c and b selected, the list
            // becomes b, a, c.
            if (this.comboboxSaveName.getSelectedItem() != null)
            {
                String next = "";
                for (int i = 0;i < list.size();i++)
                {
                    next = list.get(i).toString();
                    if (next.equals(this.comboboxSaveName.getSelectedItem().toString()))
                    {
                        list.remove(i);
                    }
                }

                list.add(0, this.comboboxSaveName.getSelectedItem().toString());
            }

            // Entries whose folder is gone are removed; j-- keeps the index on the element that
            // slid into the removed slot. For example, if a and b at the start both lack folders,
            // j stays 0 while both are removed.
            for (int j = 0;j < list.size();j++)
            {
                File file = new File(EduServerSettings.getS().pathSavedMaps + "/" + list.get(j) + "/");

                if (!file.exists())
                {
                    list.remove(j);
                    j--;
                }
            }

            // Removing all items also discards a typed name. Adding to the now empty model selects
            // the first item added, so after the refill the selection is the first entry.
            this.comboboxSaveName.removeAllItems();

            // Only on the first call: if the wizard ini says a saved map was loaded, its name goes
            // first and the flag is written back as false so later starts do not repeat it;
            // otherwise a blank entry goes first. Missing ini values count as false and as an
            // empty name.
            if (justStarted)
            {
                justStarted = false;
                String loadedSavedMap = Datahandler.iniGet(EduServerSettings.getS().pathServerWizardFile, "loaded-saved-map");
                String loadedMapName = Datahandler.iniGet(EduServerSettings.getS().pathServerWizardFile, "saved-map-name");

                if (loadedSavedMap == null)
                {
                    loadedSavedMap = "false";
                }

                if (loadedMapName == null)
                {
                    loadedMapName = "";
                }
                if (loadedSavedMap.equals("true"))
                {
                    this.comboboxSaveName.addItem(loadedMapName);
                    Datahandler.iniSet(EduServerSettings.getS().pathServerWizardFile,"loaded-saved-map", "false");
                }
                else
                {
                    this.comboboxSaveName.addItem("");
                }
            }

            // On later calls the first list entry becomes the selection; when a name was selected,
            // that is the name moved to the front above.
            for (int j = 0;j < list.size();j++)
            {
                this.comboboxSaveName.addItem(list.get(j));
            }

            // The combo box has already received the whole list; only the file is capped at nine
            // names. subList returns a view of the first nine, and that view is what gets written.
            if (list.size() > 9)
            {
                list = list.subList (0, 9);
            }

            Datahandler.writeLinesFromListToFile(recentMapsFile.getPath(), list);


        }
        catch (Exception e)
        {
            System.out.println (e);
            e.printStackTrace();
        }
    }

    /**
     * Only adds the top bar; the callers in this class call removeAll first, so an old bar is not
     * left behind.
     */
    private void addEduNorthComponent()
    {
        this.add(this.getMinecraftEduNorthComponent(), BorderLayout.NORTH);

        this.validate();
        this.repaint();
    }

    /**
     * Puts the stored log panel at CENTER and the stats panel at WEST; validate and repaint make
     * the swapped components show at once.
     */
    private void addAdvancedSettingComponents()
    {
        this.add(logComponent, BorderLayout.CENTER);
        this.add(statsComponent, BorderLayout.WEST);

        this.validate();
        this.repaint();
    }

    /**
     * Rebuilds the tab column, so its marker follows currentCommandsTab, and puts the open tab's
     * panel at CENTER.
     */
    private void addCommandComponents()
    {
        this.add(this.getEduTabCommandsComponent(), BorderLayout.WEST);
        this.add(this.getEduCommandsComponent(), BorderLayout.CENTER);
        this.validate();
        this.repaint();
    }

    /**
     * Reacts to the two combo boxes. A changed selection fires DESELECTED and then SELECTED, and
     * only SELECTED is handled, so one change sends one command.
     */
    public void itemStateChanged (ItemEvent evt)
    {
        if (evt.getSource() == EduCommandsGeneralGameMode )
        {
            if (evt.getStateChange() == ItemEvent.SELECTED)
            {
                // Returns when the index equals the stored value, which is what a panel rebuild
                // reselects through createCombobox, so such a rebuild sends nothing.
                if (EduCommandsGeneralGameMode.getSelectedIndex() == EduServerSettings.getS().settingsWorldHandler.getGameMode())
                {
                    return;
                }
                int curIndex = EduCommandsGeneralGameMode.getSelectedIndex();


                // The combo index is sent as the argument; picking the second entry sends
                // "/educommand gamemode 1".
                executeCommandInServer("/educommand gamemode " + curIndex);
            }
        }

        if (evt.getSource() == EduCommandsGeneralDifficulty )
        {
            if (evt.getStateChange() == ItemEvent.SELECTED)
            {
                if (EduCommandsGeneralDifficulty.getSelectedIndex() == EduServerSettings.getS().settingsWorldHandler.getDifficulty())
                {
                    return;
                }
                executeCommandInServer("/educommand difficulty " + EduCommandsGeneralDifficulty.getSelectedIndex());
            }
        }
    }

    /**
     * Routes every button click. A JButton's action command defaults to its text, so each branch
     * compares it with the same tr(key) used to label the button. The top-bar buttons, the stop
     * dialog and the tab buttons are handled here; anything else goes to actionPerformedCommands.
     */
    public void actionPerformed(ActionEvent evt)
    {
        // A null command ends the call before any comparison.
        if (evt.getActionCommand() == null)
        {
            return;
        }
        String cmdName = evt.getActionCommand();

        // Toggle clicks land here after Swing has already flipped the toggle's selected state,
        // which the handlers then read.
        if (cmdName.equals(tr("serverGui.saveMap")))
        {
            this.buttonSaveMapActionPerformed();
        }
        else if (cmdName.equals(tr("serverGui.advancedSettings")))
        {
            this.buttonAdvancedSettingsActionPerformed();
        }
        else if (cmdName.equals(tr("serverGui.settingsCommands")))
        {
            this.buttonCommandsActionPerformed();
        }
        else if (cmdName.equals(tr("serverGui.stopServer")))
        {
            // showOptionDialog returns the index of the chosen option, or -1 when the dialog is
            // closed. Index 0 stops the server; index 1 sets startServerToolAfterShutdown first
            // and then stops it; cancel (2) or closing does nothing.
            int i = 0;
            Object[] options = {tr("serverGui.quit"),tr("serverGui.returnServertool"),tr("serverGui.cancel")};
            i = JOptionPane.showOptionDialog(this,
                    tr("serverGui.areYouSure"),
                    tr("serverGui.stopServer"),
                    JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    options,
                    options[2]);

            if (i == 0)
            {
                executeCommandInServer(EduCommandEnums.ORIG_CMD_SERVERSTOP);
            }
            else if (i == 1)
            {
                // The flag is set before the stop command is sent.
                EduServerTemp.getS().startServerToolAfterShutdown = true;
                executeCommandInServer(EduCommandEnums.ORIG_CMD_SERVERSTOP);
            }
        }

        //	Main page
        else if (cmdName.equals(tr("serverGui.serverInformation")))
        {
            // A new panel is built each time a tab is picked, so it shows current values.
            // buttonCommandsActionPerformed rebuilds the view only while the commands toggle is
            // selected.
            this.setCurrentCommandsTab(this.createCommandsInformationPanel());
            this.buttonCommandsActionPerformed();
        }

        else if (cmdName.equals(tr("serverGui.worldInformation")))
        {
            this.setCurrentCommandsTab(this.createCommandsWorldInformationPanel());
            this.buttonCommandsActionPerformed();
        }

        //	Settings page
        else if (cmdName.equals(tr("serverGui.settings")))
        {
            this.setCurrentCommandsTab(this.createCommandsSettingsPanel());
            this.buttonCommandsActionPerformed();
        }

        //	General page
        else if (cmdName.equals(tr("serverGui.general")))
        {
            this.setCurrentCommandsTab(this.createCommandsGeneralPanel());
            this.buttonCommandsActionPerformed();
        }

        //	World page
        else if (cmdName.equals(tr("serverGui.world")))
        {
            this.setCurrentCommandsTab(this.createCommandsWorldPanel());
            this.buttonCommandsActionPerformed();
        }

        //	Give
        else if (cmdName.equals(tr("serverGui.give")))
        {
            this.setCurrentCommandsTab(this.createCommandsGivePanel());
            this.buttonCommandsActionPerformed();
        }

        else if (cmdName.equals(tr("serverGui.assignment")))
        {
            this.setCurrentCommandsTab(this.createCommandsAssignmentPanel());
            this.buttonCommandsActionPerformed();
        }
        else
        {
            // Not a top-bar or tab button, so it is handled as a command.
            actionPerformedCommands(evt);
        }

    }

    /**
     * Handles command and toggle buttons in three groups: four independent settings checks, an
     * else-if chain from teleport to animals, and a second chain starting at generateStructures.
     * Every path that does not return early ends in refreshCurrentCommandsPanel, which redraws the
     * check icons from the stored settings.
     */
    public void actionPerformedCommands(ActionEvent evt)
    {
        String cmdName = evt.getActionCommand();

        //	Settings page
        if (cmdName.equals(tr("serverGui.changePassword")))
        {
            // Called with false here and with true from the constructor.
            EduServerFunctions.setTeacherPassword(false);
        }

        if (cmdName.equals(tr("serverGui.storePlayersWithAlias")))
        {
            // Flips the stored flag directly; the refresh at the end redraws the checkbox icon
            // from its new value.
            EduServerSettings.getS().settingsServerHandler.setSettingStorePlayersWithAlias(!EduServerSettings.getS().settingsServerHandler.getSettingStorePlayersWithAlias());
        }

        if (cmdName.equals(tr("serverGui.openMapFolder")))
        {
            try
            {
                // The folder is worlds/tmpworld under the parent of pathCurrentDir; any failure is
                // reported in an error box instead of being thrown on.
                File file = new File(EduServerSettings.getS().pathCurrentDir);
                Datahandler.openFolder(file.getParent() + "/worlds/tmpworld/");
            }
            catch (Exception e)
            {
                MessageBox.error("Cannot open folder", e.toString());
            }
        }

        if (cmdName.equals(tr("serverGui.onlineMode")))
        {
            EduServerSettings.getS().settingsServerProperties.setSettingOnlineMode(!EduServerSettings.getS().settingsServerProperties.getSettingOnlineMode());
        }

        //	General page
        if (cmdName.equals(tr("serverGui.teleportAllToSpawn")))
        {
            // With no players a message is shown and the method returns before the refresh;
            // otherwise the command is sent only when confirmDialog returns 0.
            String playerlist[] = server.ad().eduGetPlayerAliasList();

            // An empty list means no players.
            if (playerlist.length == 0)
            {
                JOptionPane.showMessageDialog(this, tr("serverGui.noPlayersOnServer"));
                return;
            }

            if (MessageBox.confirmDialog(tr("serverGui.Confirmation"), tr("serverGui.confirmTeleportAllBackToSpawn")) == 0)
            {
                executeCommandInServer("/eduteleport TeleportAllToSpawn");
            }
        }

        else if (cmdName.equals(tr("serverGui.freezeAllStudents")))
        {
            // Commands from here on go through executeCommandInServer. Nothing changes locally;
            // the icons drawn by the refresh come from whatever the stored settings hold when the
            // panel is rebuilt.
            executeCommandInServer("/educommand freezeAllStudents");
        }

        else if (cmdName.equals(tr("serverGui.muteAllStudents")))
        {
            executeCommandInServer("/educommand muteAllStudents");
        }

        else if (cmdName.equals(tr("serverGui.enableCreative")))
        {
            executeCommandInServer("/educommand enableCreativeMode");
        }

        else if (cmdName.equals(tr("serverGui.allowStudentRespawn")))
        {
            executeCommandInServer("/educommand studentsCanTeleport");
        }

        else  if (cmdName.equals(tr("serverGui.allowStudentUnstick")))
        {
            executeCommandInServer("/educommand studentsCanUnstuck");
        }

        else if (cmdName.equals(tr("serverGui.nether")))
        {
            executeCommandInServer("/educommand nether");
        }

        else if (cmdName.equals(tr("serverGui.pvp")))
        {
            executeCommandInServer("/educommand pvp");
        }

        //	World page
        else if (cmdName.equals(tr("serverGui.enableNight")))
        {
            executeCommandInServer("/educommand timeSpeed");
        }

        else if (cmdName.equals(tr("serverGui.enableWeather")))
        {
            executeCommandInServer("/educommand weatherEffects");
        }

        else if (cmdName.equals(tr("serverGui.allowFireTnt")))
        {
            executeCommandInServer("/educommand fireTnt");
        }

        else if (cmdName.equals(tr("serverGui.studentsCanBuild")))
        {
            executeCommandInServer("/educommand studentBuild");
        }

        else if (cmdName.equals(tr("serverGui.tropification")))
        {
            executeCommandInServer("/educommand tropification");
        }

        else if (cmdName.equals(tr("serverGui.desertification")))
        {
            executeCommandInServer("/educommand desertification");
        }

        else if (cmdName.equals(tr("serverGui.realism")))
        {
            executeCommandInServer("/educommand realism");
        }

        else if (cmdName.equals(tr("serverGui.monsters")))
        {
            executeCommandInServer("/educommand monsters");
        }

        else if (cmdName.equals(tr("serverGui.animals")))
        {
            executeCommandInServer("/educommand animals");
        }

        // Starts a new if-chain, so it is tested even after a branch of the chain above ran.
        // Structure generation is flipped in the stored settings without any server command.
        if (cmdName.equals(tr("serverGui.generateStructures")))
        {
            EduServerSettings.getS().settingsWorldHandler.setSettingGenerateStructures(!EduServerSettings.getS().settingsWorldHandler.getSettingGenerateStructures());
        }

        else if (cmdName.equals(tr("serverGui.giveUser")) || cmdName.equals(tr("serverGui.giveAll")) )
        {
            commandGiveItemToUser(cmdName);
        }

        else if (cmdName.equals(tr("serverGui.addAssignment")) || cmdName.equals(tr("serverGui.clearAssignment")) )
        {
            // Setting an assignment needs a non-empty title; an empty one shows a message and
            // returns before the refresh. The description may be empty.
            if (cmdName.equals(tr("serverGui.addAssignment")))
            {
                if (this.EduCommandsAssignmentTitle.getText().equals(""))
                {
                    JOptionPane.showMessageDialog(this,tr("serverGui.assignmentTitleCannotBeEmpty"));
                    return;
                }
                EduServerSettings.getS().settingsWorldHandler.setAssignmentTitle(this.EduCommandsAssignmentTitle.getText());
                EduServerSettings.getS().settingsWorldHandler.setAssignmentDescription(this.EduCommandsAssignmentDescription.getText());
                // The stored title and description are read back and handed to server.ad().a
                // inside a new EduPacketAssignment.
                server.ad().a (new EduPacketAssignment(EduServerSettings.getS().settingsWorldHandler.getAssignmentTitle(), EduServerSettings.getS().settingsWorldHandler.getAssignmentDescription()));
                JOptionPane.showMessageDialog(this,tr("serverGui.assignmentSetSucces"));
            }
            else
            {
                // Clearing stores empty strings and sends them the same way as a set assignment.
                EduServerSettings.getS().settingsWorldHandler.setAssignmentTitle("");
                EduServerSettings.getS().settingsWorldHandler.setAssignmentDescription("");
                server.ad().a (new EduPacketAssignment(EduServerSettings.getS().settingsWorldHandler.getAssignmentTitle(), EduServerSettings.getS().settingsWorldHandler.getAssignmentDescription()));
                JOptionPane.showMessageDialog(this,tr("serverGui.assignmentClearSucces"));
            }

        }

        this.refreshCurrentCommandsPanel();
    }

    /**
     * Sends a command through server.E().a with the server as first argument; give uses
     * server.a(cmd, server) instead.
     */
    private void executeCommandInServer(String cmd)
    {
        server.E().a (server, cmd);
    }

    /**
     * Validates the Give panel and resolves the item. In order: an empty item stops with a
     * message, an empty amount becomes 1, a single-user give needs a name matching an online
     * player, the amount is clamped, and the item text is then read as a number or looked up by
     * name. With no players online both give modes stop with a message.
     */
    private void commandGiveItemToUser (String cmd)
    {
        // Check if item is empty
        if (this.EduCommandsGiveItem.getText().trim().equals(""))
        {
            JOptionPane.showMessageDialog(this,tr("serverGui.itemCannotBeEmpty"));
            return;
        }

        // Check Amount
        if (this.EduCommandsGiveAmount.getText().equals(""))
        {
            // The field itself is rewritten, so the amount the user sees is the one that gets
            // sent.
            this.EduCommandsGiveAmount.setText("1");
        }


        // Check User

        if (this.EduCommandsGiveToUser.getText().equals("") && cmd.equals(tr("serverGui.giveUser")))
        {
            JOptionPane.showMessageDialog(this,tr("serverGui.pleaseInsertPlayer"));
            return;
        }

        // foundPlayer only matters for a single-user give; the player list is fetched for both
        // modes.
        boolean foundPlayer = false;
        String playerlist[] = server.ad().eduGetPlayerAliasList();
        boolean playersOnServer;


        if (playerlist.length == 0)
        {
            playersOnServer = false;
        }
        else
        {
            playersOnServer = true;
        }

        if (cmd.equals(tr("serverGui.giveUser")))
        {
            if (!playersOnServer)
            {
                JOptionPane.showMessageDialog(this,tr("serverGui.noPlayersOnServer"));
                return;
            }

            // Each alias is looked up through server.ad().f and its getName is compared with the
            // typed name exactly, case included; the loop checks all entries without stopping at a
            // match.
            for (int i = 0; i < playerlist.length;i++)
            {
                jc player = server.ad().f(playerlist[i]);

                if (player.getName().equals(this.EduCommandsGiveToUser.getText()))
                {
                    foundPlayer = true;
                }
            }

            if (!foundPlayer)
            {
                JOptionPane.showMessageDialog(this,tr("serverGui.playerNotFound"));
                return;
            }
        }

        // Clamp the amount to 1..64


        try
        {
            // A value that does not parse is reset to 1 before the range checks. Examples: "ab"
            // becomes 1, "0" becomes 1, "-5" becomes 1, "99" becomes 64, "12" stays 12.
            Integer.parseInt(this.EduCommandsGiveAmount.getText());
        }
        catch (NumberFormatException e)
        {
            this.EduCommandsGiveAmount.setText("1");
        }
        if (Integer.parseInt(this.EduCommandsGiveAmount.getText()) < 1)
        {
            this.EduCommandsGiveAmount.setText("1");
        }
        if (Integer.parseInt(this.EduCommandsGiveAmount.getText()) > 64)
        {
            this.EduCommandsGiveAmount.setText("64");
        }

        // Giving to all with no one online skips this block and ends in the message at the bottom.
        if (playersOnServer)
        {
            // A number is tried first; anything that does not parse becomes -1.
            int itemToGiveID = -1;

            try
            {
                itemToGiveID = Integer.parseInt(this.EduCommandsGiveItem.getText());
            }
            catch (NumberFormatException e)
            {
                itemToGiveID = -1;
            }

            // Only 1 to 999 is taken as a raw ID; everything else, including 0, negatives, 1000
            // and words, goes through the name lookup. For example "5" is given as ID 5, while
            // "1000" is searched as a name.
            if (itemToGiveID <= 0 || itemToGiveID >= 1000)
            {
                String itemKey = "";

                String itemNameLocalized = "";

                EduServerSettings.getS();

                // The typed text is lowercased once; each branch compares it with lowercased
                // translations.
                String typedItemName = this.EduCommandsGiveItem.getText().toLowerCase();

                // Text starting with the translated grenade prefix loses that prefix and the
                // following space; the rest is searched as the item name.
                if (typedItemName.toLowerCase().startsWith(tr.a("potion.prefix.grenade").toLowerCase()))
                {
                    itemNameLocalized = typedItemName.replace (tr.a("potion.prefix.grenade").toLowerCase() + " ", "");
                }
                else if (typedItemName.toLowerCase().startsWith(tr.a("item.record.name").toLowerCase()) && typedItemName.split("\\-").length > 2)
                {
                    // Text starting with the translated record name and having at least three
                    // dash-separated parts uses the third part, spaces removed, as the argument to
                    // wy.d; its cp value becomes the ID and give runs at once. For example "x - y
                    // - z" splits into "x ", " y " and " z", and "z" is used.
                    String recordId = Integer.toString(wy.d(typedItemName.split("\\-")[2].replace(" ", "")).cp);
                    give (cmd, recordId);
                    return;
                }
                else
                {
                    // Other text is mapped to a key with tr.getKeyForValue and translated back, so
                    // the search uses the lowercased translation of that key.
                    itemKey = tr.getKeyForValue(tr.a(this.EduCommandsGiveItem.getText().toLowerCase()));
                    itemNameLocalized = tr.a(itemKey).toLowerCase();
                }

                // findItem leaves its result in the static EduGiveHelper.itemID, and give later
                // reads the static isSubItem and subItemId, so no other lookup may run between
                // these calls.
                EduGiveHelper.findItem(itemNameLocalized);

                String itemID;

                itemID = EduGiveHelper.itemID;


                Debug.printDebug("ID: " + itemID);

                // An empty ID means no match, and only a message is shown.
                if (!itemID.equals(""))
                {
                    // Two IDs the lookup returns are swapped for other IDs before giving.
                    if (itemID.equals("75"))
                    {
                        itemID = "76";
                    }

                    if (itemID.equals("63"))
                    {
                        itemID = "323";
                    }

                    give(cmd, itemID);
                }
                else
                {
                    JOptionPane.showMessageDialog(this,tr("serverGui.thisItemNotFound"));
                }
            }
            else
            {
                // An id has no sub-item: none is left from an earlier lookup.
                EduGiveHelper.isSubItem = false;
                give(cmd, Integer.toString(itemToGiveID));
            }
        }
        else
        {
            // Reached only when giving to all with no players online, because a single-user give
            // has already returned in that case.
            JOptionPane.showMessageDialog(this,tr("serverGui.noPlayersOnServer"));
        }
    }

    /**
     * Sends the give command as text through server.a. A single-user give uses ORIG_CMD_GIVE
     * followed by name, ID and amount, so name student1, ID 5 and amount 3 give ORIG_CMD_GIVE
     * student1 5 3; giving to all sends "/educommand give-all 5 3". When EduGiveHelper.isSubItem
     * is set, subItemId is appended and the all-users form becomes give-all-subitem. The success
     * message is shown without checking a result.
     */
    private void give(String cmd, String itemToGiveID)
    {
        if (cmd.equals(tr("serverGui.giveUser")))
        {

            if (EduGiveHelper.isSubItem)
            {
                server.a(EduCommandEnums.ORIG_CMD_GIVE + " " + this.EduCommandsGiveToUser.getText() + " " + itemToGiveID + " " + this.EduCommandsGiveAmount.getText() + " " + EduGiveHelper.subItemId, server);
            }
            else
            {
                server.a(EduCommandEnums.ORIG_CMD_GIVE + " " + this.EduCommandsGiveToUser.getText() + " " + itemToGiveID + " " + this.EduCommandsGiveAmount.getText(), server);
            }

            JOptionPane.showMessageDialog(this,tr("serverGui.givenToUser"));
        }
        else
        {
            if (EduGiveHelper.isSubItem)
            {
                String cmdToExecute = "/educommand give-all-subitem";
                server.a(cmdToExecute + " " + itemToGiveID + " " + this.EduCommandsGiveAmount.getText() + " " + EduGiveHelper.subItemId, server);
            }
            else
            {
                String cmdToExecute = "/educommand give-all";
                server.a(cmdToExecute + " " + itemToGiveID + " " + this.EduCommandsGiveAmount.getText(), server);
            }

            JOptionPane.showMessageDialog(this,tr("serverGui.givenToAll"));
        }
    }


    /**
     * Runs after the toggle was clicked and rebuilds only when the toggle is now selected.
     * Clicking it while selected leaves it unselected and keeps the current view.
     */
    protected void buttonAdvancedSettingsActionPerformed()
    {
        if (this.buttonAdvancedSettings.isSelected())
        {
            this.removeAll();
            this.addEduNorthComponent();
            this.addAdvancedSettingComponents();
            this.buttonCommands.setSelected(false);
        }
    }

    /**
     * Same pattern for the commands view. It is also the re-layout step after a tab change or
     * refresh, so those take effect only while this toggle is selected.
     */
    protected void buttonCommandsActionPerformed()
    {
        if (this.buttonCommands.isSelected())
        {
            this.removeAll();
            this.addEduNorthComponent();
            this.addCommandComponents();
            this.buttonAdvancedSettings.setSelected(false);
        }
    }

    /**
     * Saves the running world under the typed name. Steps: reject a busy server or a bad name,
     * make the saved-maps folder, ask before replacing an existing save, run pending data
     * commands, wait for the save thread, copy the temporary world, then record the save and
     * refresh.
     */
    protected void buttonSaveMapActionPerformed()
    {
        if (this.comboboxSaveName.getSelectedItem() == null)
        {
            return;
        }

        // A non-null server.c stops the save; the exact value "Preparing spawn area" picks the
        // creating message and any other value the saving message.
        if (server.c != null)
        {
            if (server.c.equals("Preparing spawn area"))
            {
                JOptionPane.showMessageDialog(null, tr("serverGui.serverTooBusyCreating"), tr("serverGui.information"), JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                JOptionPane.showMessageDialog(null, tr("serverGui.serverTooBusySaving"), tr("serverGui.information"), JOptionPane.ERROR_MESSAGE);
            }
            return;
        }

        // Only letters and digits are accepted: "map2" passes, while "my map", "map-2" and an
        // empty name are refused with a message.
        if (this.comboboxSaveName.getSelectedItem().toString().equals("") || !this.comboboxSaveName.getSelectedItem().toString().matches("^[a-zA-Z0-9]+$"))
        {
            JOptionPane.showMessageDialog(null, tr("serverGui.CouldNotSave"), tr("serverGui.information"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        EduServerSettings set = EduServerSettings.getS();

        File savedMapsFolder = new File (set.pathSavedMaps);

        // The saved-maps folder is created on first use.
        if (!savedMapsFolder.exists())
        {
            Datahandler.createFolder(set.pathSavedMaps);
        }

        File folder = new File (set.pathSavedMaps + "/" + this.comboboxSaveName.getSelectedItem().toString());
        if (folder.exists())
        {
            int i = 0;
            // Only answer 0 (Yes) deletes the existing folder and goes on with the save. No (1) and
            // closing the dialog (-1) keep the old save.
            i = JOptionPane.showConfirmDialog (null, tr("serverGui.saveAlreadyWithName"),tr("serverGui.information"),JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE);

            if (i != JOptionPane.YES_OPTION)
            {
                return;
            }
            else
            {
                Datahandler.removeFolder(set.pathSavedMaps + "/" + this.comboboxSaveName.getSelectedItem().toString());
            }
        }

        // Pending data commands run before the save thread is created and joined.
        EduServerThread.executeAllDataCommands();

        EduThreadSaveMap saveThread = new EduThreadSaveMap(server);


        try
        {
            // The copy starts when the save thread has finished. This runs in an action listener,
            // so the Swing event thread is blocked and the window does not repaint during the save.
            saveThread.join();
        }
        catch (InterruptedException e1)
        {
            e1.printStackTrace();
        }

        // On a failed copy the error is shown and the save is not recorded, so the world
        // information keeps any earlier save.
        if (!Datahandler.copyFolder(set.pathTmpWorld, set.pathSavedMaps + "/" + this.comboboxSaveName.getSelectedItem().toString()))
        {
            JOptionPane.showMessageDialog(null, tr("serverGui.saveFailed"), tr("serverGui.information"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        JOptionPane.showMessageDialog(null, tr("serverGui.saveSuccesfull"), tr("serverGui.information"), JOptionPane.INFORMATION_MESSAGE);

        // Static, so the world information panel shows the last save even when built later; the
        // minutes since the save are computed from worldSaveTime.
        worldHasBeenSaved = true;
        worldSaveName = this.comboboxSaveName.getSelectedItem().toString();
        worldSaveTime = new Date();

        // An empty world type becomes WORLD_TYPE_SAVED; any other type is kept.
        if ("".equals(EduServerSettings.getS().world_type))
        {
            EduServerSettings.getS().world_type = "WORLD_TYPE_SAVED";
        }
        // updateRecentMaps moves the saved name to the top of the list and of the file.
        updateRecentMaps();
        refreshCurrentCommandsPanel();
    }

    /**
     * Replaces the whole content: the given panel at EAST, then the top bar and the commands view.
     */
    public void createCommandsPanel(JPanel jpanel)
    {
        this.removeAll();
        this.add(jpanel, BorderLayout.EAST);
        this.addEduNorthComponent();
        this.addCommandComponents();
    }

    /**
     * Builds the read-only world summary as one HTML string: world type details, seed, spawn
     * position and save state. It reads current settings and the static save fields, so
     * refreshCurrentCommandsPanel rebuilds it to show fresh values.
     */
    public JPanel createCommandsWorldInformationPanel()
    {
        JPanel jpanelcontainer = new JPanel(new BorderLayout());

        jpanelcontainer.setBackground(EduSouthBGColor);

        // This name is what refreshCurrentCommandsPanel and the tab column test for.
        jpanelcontainer.setName("World Information");

        jpanelcontainer.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(Color.BLACK), tr("serverGui.worldInformation")));

        JPanel jpanel = new JPanel();
        jpanel.setBackground(EduSouthBGColor);

        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.PAGE_AXIS));

        int buttonWidth = 280;
        int buttonHeight = 25;

        JLabel topSpacing		= new JLabel();
        topSpacing.setText("<html><br></html>");

        jpanelcontainer.add(topSpacing, BorderLayout.NORTH);

        JLabel leftSpacing		= new JLabel();
        leftSpacing.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</html>");

        jpanelcontainer.add(leftSpacing, BorderLayout.WEST);

        JEditorPane jep			= new JEditorPane("text/html","");
        jep.setBackground(EduSouthBGColor);
        jep.setEditable(false);
        jep.setBorder(null);
        jep.setOpaque(false);

        Font font = UIManager.getFont("Label.font");

        String bodyRule = "body { font-family: " + font.getFamily() + "; " +
                "font-size: " + 13 + "pt; " +
                "background-color: " + EduSouthBGColorHex + "; }"
                ;

        ((HTMLDocument) jep.getDocument()).getStyleSheet().addRule(bodyRule);

        // Any world type not matched below is shown as standalone.
        String worldType = EduServerSettings.getS().world_type;
        String text				= "";

        if (worldType.equals("WORLD_TYPE_NEW"))
        {
            text += String.format("<b>%1$s</b>: %2$s<br>", tr("serverGui.WorldType"), tr("serverGui.worldTypeNewWorld"));
            String levelType = EduServerSettings.getS().settingsServerProperties.getSettingLevelType();
            text += String.format("<b>%1$s</b>: %2$s<br>",
                    tr("serverGui.newWorldType"), tr ("level.type." + levelType));

            // Only flat worlds also show the generator settings string.
            if (levelType.equals("FLAT"))
            {
                text += String.format("<b>%1$s</b>: %2$s", tr("serverGui.flatWorldGenerationCode"), EduServerSettings.getS().settingsServerProperties.getGeneratorSettings());
            }
        }

        else if (worldType.equals("WORLD_TYPE_SAVED"))
        {
            text += String.format("<b>%1$s</b>: %2$s", tr("serverGui.WorldType"), tr("serverGui.WorldTypeSavedWorld"));
            text += String.format("<br><b>%1$s</b>: %2$s", tr("serverGui.saveName"), this.worldSaveName);
        }

        else if (worldType.equals("WORLD_TYPE_TEMPLATE"))
        {
            // Template details come from the map info ini; the name and description keys end in
            // the short language code, so one file can hold several languages.
            String curLang = Localization.getS().getCurrentLanguage().getLangShort();
            text += String.format("<b>%1$s</b>: %2$s", tr("serverGui.WorldType"), tr("serverGui.worldTypeTemplate"));
            text += String.format("<br><b>%1$s</b>: %2$s", tr("worldTemplateName"), Datahandler.iniGet(EduServerSettings.getS().pathMapInfoFile,"name_" + curLang));
            text += String.format("<br><b>%1$s</b>: %2$s", tr("worldtemplateAuthors"), Datahandler.iniGet(EduServerSettings.getS().pathMapInfoFile,"author"));
            text += String.format("<br><b>%1$s</b>: %2$s", tr("worldTemplateVersion"), Datahandler.iniGet(EduServerSettings.getS().pathMapInfoFile,"mapVersion"));
            text += String.format("<br><b>%1$s</b>: %2$s", tr("worldTemplateDetailedInfo"), Datahandler.iniGet(EduServerSettings.getS().pathMapInfoFile,"worldInfoURL"));
            // Tags are stripped from the description with a regex: "<p>Hi</p>" becomes "Hi".
            text += String.format("<br><b>%1$s</b>: %2$s", tr("worldTemplateDescription"), Datahandler.iniGet(EduServerSettings.getS().pathMapInfoFile,"description_" + curLang).replaceAll("\\<[^>]*>",""));
        }

        else if (worldType.equals("WORLD_TYPE_TUTORIAL"))
        {
            text += String.format("<b>%1$s</b>: %2$s", tr("serverGui.WorldType"), tr("serverGui.worldTypeTutorial"));
        }

        else if (worldType.equals("WORLD_TYPE_LASTPLAYED"))
        {
            text += String.format("<b>%1$s</b>: %2$s", tr("serverGui.WorldType"), tr("serverGui.worldTypeLastPlayed"));
        }
        else
        {
            text += String.format("<b>%1$s</b>: %2$s", tr("serverGui.WorldType"), tr("serverGui.worldTypeStandalone"));
        }

        // The value of getWorldManager(0).F() is inserted as the second format argument.
        String seedText = String.format("<br><br>%1$s %2$s.", tr("serverGui.worldSeedIs"), MinecraftServer.D().getWorldManager(0).F());

        String spawnPosText = "";


        if (EduServerSettings.getS().settingsWorldHandler.getSpawnBlockCoordinates() != null)
        {
            int[] spawnPos = EduServerSettings.getS().settingsWorldHandler.getSpawnBlockCoordinates();

            // Coordinates are joined with dots: 10, 64 and -3 print as 10.64.-3. With no spawn
            // coordinates this text stays empty.
            spawnPosText = String.format("<br>%1$s: %2$d.%3$d.%4$d",
                    tr("serverGui.spawnPositionSetTo"),
                    spawnPos [0],
                    spawnPos [1],
                    spawnPos [2]);

        }

        String savedText = "";

        if (this.worldHasBeenSaved)
        {
            try
            {
                // Elapsed milliseconds are cut to whole minutes by integer division: 150000 ms is
                // 150 seconds and prints as 2.
                int minutesBetweenSave = (int) (new Date().getTime() - worldSaveTime.getTime()) / 1000 / 60;

                savedText = String.format("<br>%1$s <b>%2$s</b> %3$s: <b>%4$s</b>", tr("serverGui.worldHasBeenSaved"),Integer.toString(minutesBetweenSave), tr("serverGui.savedMinutesAgo"),worldSaveName);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // If the minutes cannot be built, the text falls back to the save name alone.
                savedText = String.format("<br>%1$s: <b>%2$s</b>",tr ("serverGui.worldHasBeenSavedWithName"),worldSaveName);
            }
        }
        else
        {
            // Shown until the first successful save in this process, since the flag is static and
            // starts false.
            savedText = String.format("<br>%1$s.", tr("serverGui.worldNotYetSaved"));
        }

        jep.setText(text + seedText + spawnPosText + savedText);

        jpanel.add (jep);

        jpanel.add (jep);

        jpanelcontainer.add(jpanel);

        return jpanelcontainer;
    }

    /**
     * Builds the server information text from six translated strings, the first followed by the
     * address in bold.
     */
    public JPanel createCommandsInformationPanel()
    {
        JPanel jpanelcontainer = new JPanel(new BorderLayout());

        jpanelcontainer.setBackground(EduSouthBGColor);

        jpanelcontainer.setName("Server Information");

        jpanelcontainer.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(Color.BLACK), tr("serverGui.serverInformation")));

        JPanel jpanel = new JPanel();
        jpanel.setBackground(EduSouthBGColor);

        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.PAGE_AXIS));

        int buttonWidth = 280;
        int buttonHeight = 25;

        JLabel topSpacing		= new JLabel();
        topSpacing.setText("<html><br></html>");

        jpanelcontainer.add(topSpacing, BorderLayout.NORTH);

        JLabel leftSpacing		= new JLabel();
        leftSpacing.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</html>");

        jpanelcontainer.add(leftSpacing, BorderLayout.WEST);

        // ip is read when the panel is built, so the text reflects the address from the last
        // top-bar build.
        String panelText1 = tr("serverGui.infotext1") + " <b>" + this.ip + "</b>";
        String panelText2 = tr("serverGui.infotext2");
        String panelText3 = tr("serverGui.infotext3");
        String panelText4 = tr("serverGui.infotext4");
        String panelText5 = tr("serverGui.infotext5");
        String panelText6 = tr("serverGui.infotext6");


        JEditorPane jep			= new JEditorPane("text/html","");
        jep.setEditable(false);
        jep.setOpaque(false);
        jep.setBorder(null);
        jep.setBackground(EduSouthBGColor);

        Font font = UIManager.getFont("Label.font");

        String bodyRule = "body { font-family: " + font.getFamily() + "; " +
                "font-size: " + 11 + "pt; " +
                "background-color: " + EduSouthBGColorHex + "; }"
                ;


        ((HTMLDocument) jep.getDocument()).getStyleSheet().addRule(bodyRule);
        jep.setText (panelText1 + panelText2 + panelText3 + panelText4 + panelText5 + panelText6);

        jpanel.add (jep);

        // A HyperlinkListenerOpenUrl is attached for links in the translated text; the pane is not
        // editable, which Swing requires before it fires hyperlink events.
        jep.addHyperlinkListener(new HyperlinkListenerOpenUrl());
        jpanel.add (jep);

        jpanelcontainer.add(jpanel);

        return jpanelcontainer;
    }

    /**
     * Settings tab: two action buttons and two check buttons whose icons show the stored alias and
     * online-mode flags. An empty icon path means createButton sets no icon.
     */
    public JPanel createCommandsSettingsPanel()
    {
        JPanel jpanelcontainer = new JPanel(new BorderLayout());

        jpanelcontainer.setBackground(EduSouthBGColor);

        jpanelcontainer.setName("Settings");

        jpanelcontainer.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(Color.BLACK), tr("serverGui.settings")));

        JPanel jpanel = new JPanel();
        jpanel.setBackground(EduSouthBGColor);

        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.PAGE_AXIS));

        int buttonWidth = 280;
        int buttonHeight = 25;

        JLabel topSpacing		= new JLabel();
        topSpacing.setText("<html><br></html>");
        jpanelcontainer.add(topSpacing, BorderLayout.NORTH);

        JLabel leftSpacing		= new JLabel();
        leftSpacing.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</html>");
        jpanelcontainer.add(leftSpacing, BorderLayout.WEST);

        jpanel.add (createButton(EduCommandsSettingsOpenMapFolder, tr("serverGui.openMapFolder"), "", buttonWidth, buttonHeight));

        jpanel.add (createButton(EduCommandsSettingsChangeTeacherPassword, tr("serverGui.changePassword"), "", buttonWidth, buttonHeight));

        jpanel.add (new JLabel(" "));

        jpanel.add (createCheckButton(EduCommandsSettingsStoreWithAlias, tr("serverGui.storePlayersWithAlias"), EduServerSettings.getS().settingsServerHandler.getSettingStorePlayersWithAlias(), buttonWidth, buttonHeight));

        jpanel.add (createCheckButton(EduCommandsSettingsOnlineMode, tr("serverGui.onlineMode"), EduServerSettings.getS().settingsServerProperties.getSettingOnlineMode(), buttonWidth, buttonHeight,tr("serverGui.onlineModeTip")));

        jpanelcontainer.add(jpanel);

        return jpanelcontainer;
    }

    /**
     * General tab. When Version.getEduVersion() is 0 only a purchase label is shown, and none of
     * the command buttons are placed on screen.
     */
    public JPanel createCommandsGeneralPanel()
    {
        JPanel jpanelcontainer = new JPanel(new BorderLayout());

        jpanelcontainer.setBackground(EduSouthBGColor);

        jpanelcontainer.setName("General");

        jpanelcontainer.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(Color.BLACK), tr("serverGui.general")));

        JPanel jpanel = new JPanel();
        jpanel.setBackground(EduSouthBGColor);

        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.PAGE_AXIS));

        int buttonWidth = 280;
        int buttonHeight = 25;

        JLabel topSpacing		= new JLabel();
        topSpacing.setText("<html><br></html>");
        jpanelcontainer.add(topSpacing, BorderLayout.NORTH);

        JLabel leftSpacing		= new JLabel();
        leftSpacing.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</html>");
        jpanelcontainer.add(leftSpacing, BorderLayout.WEST);

        if (Version.getEduVersion() == 0)
        {
            JLabel labelPurchase = new JLabel(tr("serverGui.purchasePremium"));
            labelPurchase.setAlignmentX(Component.LEFT_ALIGNMENT);
            jpanel.add (labelPurchase);
        }
        else
        {
            jpanel.add (createButton(EduCommandsGeneralBackToSpawn, tr("serverGui.teleportAllToSpawn"), "", buttonWidth, buttonHeight, tr("serverGui.teleportTip")));
            jpanel.add (createCheckButton(EduCommandsGeneralFreezePlayers, tr("serverGui.freezeAllStudents"), EduServerSettings.getS().settingsWorldHandler.getGameStudentsFreezed(), buttonWidth, buttonHeight,tr("MinecraftEdu.EduAdminGuiGeneral.HoverFreezeStudents")));
            jpanel.add (createCheckButton(EduCommandsGeneralMutePlayers, tr("serverGui.muteAllStudents"), EduServerSettings.getS().settingsWorldHandler.getGameStudentsMuted(), buttonWidth, buttonHeight,tr("MinecraftEdu.EduAdminGuiGeneral.HoverMuteStudents")));
            jpanel.add (createCheckButton(EduCommandsGeneralAllowStudentRespawn, tr("serverGui.allowStudentRespawn"), EduServerSettings.getS().settingsWorldHandler.getGameStudentsCanTeleportToSpawn(), buttonWidth, buttonHeight,tr("MinecraftEdu.EduAdminGuiGeneral.HoverStudentTeleport")));
            jpanel.add (createCheckButton(EduCommandsGeneralAllowStudentUnstuck, tr("serverGui.allowStudentUnstick"), EduServerSettings.getS().settingsWorldHandler.getGameStudentsCanTeleportToSurface(), buttonWidth, buttonHeight,tr("MinecraftEdu.EduAdminGuiGeneral.HoverStudentUnstuck")));
            jpanel.add (createCheckButton(EduCommandsGeneralPVP, tr("serverGui.pvp"), EduServerSettings.getS().settingsWorldHandler.getGamePVPEnabled(), buttonWidth, buttonHeight,tr("MinecraftEdu.EduAdminGuiGeneral.HoverPvp")));
            // The check shows the inverse of the stored build-disabled flag, since the label says
            // students can build.
            jpanel.add (createCheckButton(EduCommandsWorldStudentsCanBuild, tr("serverGui.studentsCanBuild"), !EduServerSettings.getS().settingsWorldHandler.getWorldStudentBuildDisabled(), buttonWidth, buttonHeight, tr("MinecraftEdu.EduAdminGuiWorld.HoverToggleStudentBuild")));
        }

        jpanelcontainer.add(jpanel);

        return jpanelcontainer;
    }

    /**
     * World tab: game mode and difficulty combo boxes followed by check buttons built from the
     * stored world settings; the same version check as the General tab applies.
     */
    public JPanel createCommandsWorldPanel()
    {
        JPanel jpanelcontainer = new JPanel(new BorderLayout());

        jpanelcontainer.setBackground(EduSouthBGColor);

        jpanelcontainer.setName("World");

        jpanelcontainer.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(Color.BLACK), tr("serverGui.world")));

        JPanel jpanel = new JPanel();
        jpanel.setBackground(EduSouthBGColor);

        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.PAGE_AXIS));

        int buttonWidth = 280;
        int buttonHeight = 25;

        JLabel topSpacing		= new JLabel();
        topSpacing.setText("<html><br></html>");
        jpanelcontainer.add(topSpacing, BorderLayout.NORTH);

        JLabel leftSpacing		= new JLabel();
        leftSpacing.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</html>");
        jpanelcontainer.add(leftSpacing, BorderLayout.WEST);

        if (Version.getEduVersion() == 0)
        {
            JLabel labelPurchase = new JLabel(tr("serverGui.purchasePremium"));
            labelPurchase.setAlignmentX(Component.LEFT_ALIGNMENT);
            jpanel.add(labelPurchase);
        }
        else
        {
            ArrayList gameModes = new ArrayList();

            int i = 0;

            // Entries take positions in the map's iteration order, so the combo index sent by
            // itemStateChanged is that position.
            for (Map.Entry entry : (Set<Map.Entry>) EduEnums.gameModes.entrySet())
            {
                gameModes.add(i++, tr("serverGui.gamemode") + ": " + tr ((String)entry.getValue()));
            }

            // The stored value GAMEMODE_EDU_INDEX is shown as combo index 2; other values are used
            // as the index directly.
            int curGameMode = EduServerSettings.getS().settingsWorldHandler.getGameMode() == EduEnums.GAMEMODE_EDU_INDEX ? 2 : EduServerSettings.getS().settingsWorldHandler.getGameMode();

            jpanel.add(createCombobox(EduCommandsGeneralGameMode, gameModes, curGameMode, buttonWidth, buttonHeight));
            setGamemodeTooltipText(EduCommandsGeneralGameMode);

            ArrayList difficulties = new ArrayList();

            for (Map.Entry entry : (Set<Map.Entry>) EduEnums.difficulties.entrySet())
            {
                // Each entry is inserted at its key as index, so the keys must run from 0 without
                // gaps and arrive in an order where each key is at most the list size so far;
                // otherwise add throws.
                difficulties.add((Integer)entry.getKey(), tr("serverGui.difficulty") + ": " + tr ((String)entry.getValue()));
            }
            // The stored difficulty is used directly as the combo index.
            jpanel.add (createCombobox(EduCommandsGeneralDifficulty, difficulties, EduServerSettings.getS().settingsWorldHandler.getDifficulty(), buttonWidth, buttonHeight));
            // Tooltips follow the selection at build time; the refresh after a change rebuilds
            // this panel and updates them.
            setDifficultyTooltipText (EduCommandsGeneralDifficulty);
            // Night, weather and fire/TNT are labelled as "enable" or "allow", so the check shows
            // the inverse of the stored fast-speed, weather-disabled and fire/TNT-disabled flags.
            jpanel.add (createCheckButton(EduCommandsWorldDisableNight, tr("serverGui.enableNight"), !EduServerSettings.getS().settingsWorldHandler.getWorldSpeedFast(), buttonWidth, buttonHeight, tr("MinecraftEdu.EduAdminGuiWorld.HoverToggleTimeSpeed")));
            jpanel.add (createCheckButton(EduCommandsWorldDisableWeather, tr("serverGui.enableWeather"), !EduServerSettings.getS().settingsWorldHandler.getWorldWeatherDisabled(), buttonWidth, buttonHeight, tr("MinecraftEdu.EduAdminGuiWorld.HoverToggleWeather")));
            jpanel.add (createCheckButton(EduCommandsWorldAllowFireAndTnt, tr("serverGui.allowFireTnt"), !EduServerSettings.getS().settingsWorldHandler.getWorldFireAndTntDisabled(), buttonWidth, buttonHeight, tr("MinecraftEdu.EduAdminGuiWorld.HoverToggleFireTnt")));
            jpanel.add (createCheckButton(EduCommandsWorldMonsters, tr("serverGui.monsters"), EduServerSettings.getS().settingsWorldHandler.getWorldMonstersEnabled(), buttonWidth, buttonHeight, tr("MinecraftEdu.EduAdminGuiWorld.HoverToggleMonsters")));
            jpanel.add (createCheckButton(EduCommandsWorldAnimals, tr("serverGui.animals"), EduServerSettings.getS().settingsWorldHandler.getWorldAnimalsEnabled(), buttonWidth, buttonHeight, tr("MinecraftEdu.EduAdminGuiWorld.HoverToggleAnimals")));
            jpanel.add (createCheckButton(EduCommandsWorldStructures, tr("serverGui.generateStructures"), EduServerSettings.getS().settingsWorldHandler.getSettingGenerateStructures(), buttonWidth, buttonHeight, tr("MinecraftEdu.EduAdminGuiWorld.HoverGenerateStructures")));

            jpanel.add (createCheckButton(EduCommandsGeneralNether, tr("serverGui.nether"), EduServerSettings.getS().settingsWorldHandler.getGameAllowOtherDimensions(), buttonWidth, buttonHeight, tr("MinecraftEdu.EduAdminGuiGeneral.HoverAllowNether")));
        }

        jpanelcontainer.add(jpanel);

        return jpanelcontainer;
    }

    /**
     * Give tab: item, amount and user fields with the two give buttons. The fields are members of
     * this class, so commandGiveItemToUser reads them after the panel is built.
     */
    public JPanel createCommandsGivePanel()
    {
        JPanel jpanelcontainer = new JPanel(new BorderLayout());

        jpanelcontainer.setBackground(EduSouthBGColor);

        jpanelcontainer.setName("Give");

        jpanelcontainer.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(Color.BLACK), tr("serverGui.give")));

        JPanel jpanel = new JPanel();
        jpanel.setBackground(EduSouthBGColor);

        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.PAGE_AXIS));

        JLabel topSpacing		= new JLabel();
        topSpacing.setText("<html><br></html>");
        jpanelcontainer.add(topSpacing, BorderLayout.NORTH);

        JLabel leftSpacing		= new JLabel();
        leftSpacing.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</html>");
        jpanelcontainer.add(leftSpacing, BorderLayout.WEST);

        int componentWidth = 280;
        int componentHeight = 25;

        if (Version.getEduVersion() == 0)
        {
            JLabel labelPurchase = new JLabel(tr("serverGui.purchasePremium"));
            labelPurchase.setAlignmentX(Component.LEFT_ALIGNMENT);
            jpanel.add (labelPurchase);
        }
        else
        {
            String spacerText = "<html><br></html>";

            JLabel labelItem = new JLabel(tr("serverGui.itemNameID"));
            labelItem.setAlignmentX(Component.LEFT_ALIGNMENT);
            jpanel.add(labelItem);
            this.EduCommandsGiveItem.setAlignmentX(Component.LEFT_ALIGNMENT);
            setComponentSize(EduCommandsGiveItem, componentWidth, componentHeight);
            // setDocument installs a new EduJTextLimit each time the panel is built, and the field
            // then shows that new document, so text typed before a rebuild is not kept.
            // refreshCurrentCommandsPanel therefore skips this panel.
            this.EduCommandsGiveItem.setDocument(new EduJTextLimit(30));
            jpanel.add(EduCommandsGiveItem);

            JLabel labelAmount = new JLabel(tr("serverGui.amount"));
            labelAmount.setAlignmentX(Component.LEFT_ALIGNMENT);
            jpanel.add(new JLabel(spacerText));
            jpanel.add(labelAmount);
            this.EduCommandsGiveAmount.setAlignmentX(Component.LEFT_ALIGNMENT);
            setComponentSize(EduCommandsGiveAmount, componentWidth, componentHeight);
            this.EduCommandsGiveAmount.setDocument(new EduJTextLimit(2));
            jpanel.add(EduCommandsGiveAmount);

            JLabel labelToUser = new JLabel(tr("serverGui.toUser"));
            labelAmount.setAlignmentX(Component.LEFT_ALIGNMENT);
            jpanel.add(new JLabel(spacerText));
            jpanel.add(labelToUser);
            this.EduCommandsGiveToUser.setAlignmentX(Component.LEFT_ALIGNMENT);
            setComponentSize(EduCommandsGiveToUser, componentWidth, componentHeight);
            this.EduCommandsGiveToUser.setDocument(new EduJTextLimit(30));
            jpanel.add(EduCommandsGiveToUser);
            // The button text is the translated key that commandGiveItemToUser and give compare
            // against to tell the two modes apart.
            EduCommandsGiveToUserButton.setText(tr("serverGui.giveUser"));
            EduCommandsGiveToUserButton.setBackground(EduSouthBGColor);
            setComponentSize(EduCommandsGiveToUserButton, componentWidth, componentHeight);
            jpanel.add(new JLabel(spacerText));
            jpanel.add(EduCommandsGiveToUserButton);
            EduCommandsGiveToAllButton.setText(tr("serverGui.giveAll"));
            EduCommandsGiveToAllButton.setBackground(EduSouthBGColor);
            setComponentSize(EduCommandsGiveToAllButton, componentWidth, componentHeight);
            jpanel.add(EduCommandsGiveToAllButton);
        }

        jpanelcontainer.add(jpanel);

        return jpanelcontainer;
    }

    /**
     * Assignment tab: title and description loaded from the stored assignment, with buttons to set
     * or clear it.
     */
    public JPanel createCommandsAssignmentPanel()
    {
        JPanel jpanelcontainer = new JPanel(new BorderLayout());

        jpanelcontainer.setBackground(EduSouthBGColor);

        jpanelcontainer.setName("Assignment");

        jpanelcontainer.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(Color.BLACK), tr("serverGui.assignment")));

        JPanel jpanel = new JPanel();
        jpanel.setBackground(EduSouthBGColor);

        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.PAGE_AXIS));

        JLabel topSpacing		= new JLabel();
        topSpacing.setText("<html><br></html>");
        jpanelcontainer.add(topSpacing, BorderLayout.NORTH);

        JLabel leftSpacing		= new JLabel();
        leftSpacing.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</html>");
        jpanelcontainer.add(leftSpacing, BorderLayout.WEST);

        int componentWidth = 280;
        int componentHeight = 25;

        String spacerText = "<html><br></html>";

        JLabel labelTitle = new JLabel(tr("serverGui.assignmentTitle"));
        labelTitle.setAlignmentX(Component.LEFT_ALIGNMENT);
        jpanel.add(labelTitle);
        this.EduCommandsAssignmentTitle.setAlignmentX(Component.LEFT_ALIGNMENT);
        setComponentSize(EduCommandsAssignmentTitle, componentWidth + 80, componentHeight);
        this.EduCommandsAssignmentTitle.setDocument(new EduJTextLimit(40));
        // setText must follow setDocument; in the other order the stored title would go into the
        // replaced document and not show.
        this.EduCommandsAssignmentTitle.setText(EduServerSettings.getS().settingsWorldHandler.getAssignmentTitle());
        jpanel.add(EduCommandsAssignmentTitle);

        JLabel labelDescription = new JLabel(tr("serverGui.assignmentDesc"));
        labelDescription.setAlignmentX(Component.LEFT_ALIGNMENT);
        jpanel.add(new JLabel(spacerText));
        jpanel.add(labelDescription);
        this.EduCommandsAssignmentDescription.setBorder(BorderFactory.createLineBorder(EduSouthBGColor, 2));
        this.EduCommandsAssignmentDescription.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Width 280 + 80 = 360 and height 25 * 2 + 5 = 55 give the description box room for about
        // two lines.
        setComponentSize(EduCommandsAssignmentDescription, componentWidth + 80, componentHeight*2 + 5);
        this.EduCommandsAssignmentDescription.setDocument(new EduJTextAreaLimit(120));

        // The stored description is copied in only when it is not null; otherwise the new
        // document's own content is shown.
        if (EduServerSettings.getS().settingsWorldHandler.getAssignmentDescription()!= null)
        {
            this.EduCommandsAssignmentDescription.setText(EduServerSettings.getS().settingsWorldHandler.getAssignmentDescription());
        }

        jpanel.add(EduCommandsAssignmentDescription);

        EduCommandsAssignmentSetAssignmentButton.setText(tr("serverGui.addAssignment"));
        EduCommandsAssignmentSetAssignmentButton.setBackground(EduSouthBGColor);
        setComponentSize(EduCommandsAssignmentSetAssignmentButton, componentWidth, componentHeight);
        jpanel.add(new JLabel(spacerText));
        jpanel.add(EduCommandsAssignmentSetAssignmentButton);
        EduCommandsAssignmentRemoveAssignmentButton.setText(tr("serverGui.clearAssignment"));
        EduCommandsAssignmentRemoveAssignmentButton.setBackground(EduSouthBGColor);
        setComponentSize(EduCommandsAssignmentRemoveAssignmentButton, componentWidth, componentHeight);
        jpanel.add(EduCommandsAssignmentRemoveAssignmentButton);

        jpanelcontainer.add(jpanel);

        return jpanelcontainer;
    }

    /**
     * Returns the translation of serverGui.console.
     */
    public String getAlias()
    {
        return tr("serverGui.console");
    }

    /**
     * Lazily creates the server information panel, so callers never get null.
     */
    private JPanel getCurrentCommandsTab()
    {
        if (this.currentCommandsTab == null)
        {
            this.currentCommandsTab = this.createCommandsInformationPanel();
        }

        return this.currentCommandsTab;
    }

    /**
     * Stores the given panel as the open tab; callers then rebuild the view to show it.
     */
    private void setCurrentCommandsTab(JPanel panel)
    {
        if (this.currentCommandsTab == null)
        {
            this.currentCommandsTab = this.createCommandsInformationPanel();
        }

        this.currentCommandsTab = panel;

        return;
    }

    /**
     * Pins minimum, preferred and maximum size to the same value so BoxLayout and BorderLayout
     * keep the button at exactly width by height; the text is left-aligned.
     */
    private void setComponentSize (JButton comp, int width, int height)
    {
        comp.setMinimumSize (new Dimension(width, height));
        comp.setPreferredSize(new Dimension(width, height));
        comp.setMaximumSize(new Dimension(width, height));
        comp.setHorizontalAlignment(SwingConstants.LEFT);
    }

    private void setComponentSize (JToggleButton comp, int width, int height)
    {
        comp.setMinimumSize (new Dimension(width, height));
        comp.setPreferredSize(new Dimension(width, height));
        comp.setMaximumSize(new Dimension(width, height));
        comp.setHorizontalAlignment(SwingConstants.LEFT);
    }

    /**
     * Same pinning for text fields, without alignment changes.
     */
    private void setComponentSize (JTextField comp, int width, int height)
    {
        comp.setMinimumSize (new Dimension(width, height));
        comp.setPreferredSize(new Dimension(width, height));
        comp.setMaximumSize(new Dimension(width, height));
    }

    /**
     * Same pinning; the combo box is also left-aligned on the X axis so BoxLayout lines it up with
     * the labels.
     */
    private void setComponentSize (JComboBox comp, int width, int height)
    {
        comp.setMinimumSize (new Dimension(width, height));
        comp.setPreferredSize(new Dimension(width, height));
        comp.setMaximumSize(new Dimension(width, height));
        comp.setAlignmentX(Component.LEFT_ALIGNMENT);
    }

    /**
     * Same pinning for the description pane, left-aligned like the labels above it.
     */
    private void setComponentSize (JTextPane comp, int width, int height)
    {
        comp.setMinimumSize (new Dimension(width, height));
        comp.setPreferredSize(new Dimension(width, height));
        comp.setMaximumSize(new Dimension(width, height));
        comp.setAlignmentX(Component.LEFT_ALIGNMENT);
    }

    /**
     * Starts the timer only when an open tab exists and has a name; otherwise it returns without
     * touching the timer.
     */
    public void startTimer()
    {
        if (currentCommandsTab == null)
        {
            return;
        }

        if (currentCommandsTab.getName() == null)
        {
            return;
        }

        this.timer.startTimer();
    }

    /**
     * Rebuilds the open tab from current settings and re-lays out the commands view. It needs
     * currentCommandsTab to be set. The resize listener calls it on every resize of this
     * component.
     */
    public void refreshCurrentCommandsPanel()
    {
        if (this.currentCommandsTab.getName() != null)
        {
            // The Give panel is kept as it is, since building it installs new documents in its
            // text fields and would drop what was typed.
            if (this.currentCommandsTab.getName().equals("Give"))
            {
                return;
            }

            // Named tabs other than Server Information are rebuilt; the information panel and any
            // unnamed panel are kept.
            if (this.currentCommandsTab.getName().equals("Settings"))
            {
                this.currentCommandsTab = this.createCommandsSettingsPanel();
            }
            else if (this.currentCommandsTab.getName().equals("General"))
            {
                this.currentCommandsTab = this.createCommandsGeneralPanel();
            }
            else if (this.currentCommandsTab.getName().equals("World"))
            {
                this.currentCommandsTab = this.createCommandsWorldPanel();
            }
            else if (this.currentCommandsTab.getName().equals("Assignment"))
            {
                this.currentCommandsTab = this.createCommandsAssignmentPanel();
            }
            else if (this.currentCommandsTab.getName().equals("World Information"))
            {
                this.currentCommandsTab = this.createCommandsWorldInformationPanel();
            }
        }


        // In the advanced view only the stored panel is replaced; it shows the next time the
        // commands view is chosen.
        if (this.buttonAdvancedSettings.isSelected())
        {
            return;
        }
        else
        {
            this.buttonCommandsActionPerformed();
        }

    }

    /**
     * A missing resource is reported on standard output and the button keeps its current icon.
     */
    private void setIconForButton (JButton button, String pathToSkin)
    {
        if (this.getClass().getResource(pathToSkin) == null)
        {
            System.out.println("Could not find skin to render: " + pathToSkin);
            return;
        }
        button.setIcon(new ImageIcon(this.getClass().getResource(pathToSkin)));
    }

    /**
     * Picks the enabled or disabled checkbox image from the server icon path, so a plain button
     * looks like a checkbox.
     */
    private void setCheckBoxIcon (JButton button, boolean state)
    {
        if (state)
        {
            button.setIcon(new ImageIcon(this.getClass().getResource(IconFactory.getServerIconPath("checkboxEnabled.png"))));
        }
        else
        {
            button.setIcon(new ImageIcon(this.getClass().getResource(IconFactory.getServerIconPath("checkboxDisabled.png"))));
        }
    }

    /**
     * Configures and returns the passed-in field instance instead of making a new button, so the
     * listener registered in the constructor stays attached across panel rebuilds.
     */
    private JButton createButton(JButton button, String name, String icon, int width, int height)
    {
        if (!icon.equals(""))
        {
            setIconForButton (button, icon);
        }
        button.setText(name);
        button.setBackground(EduSouthBGColor);
        setComponentSize(button, width, height);
        return button;
    }

    /**
     * Adds a margin on top of the base version; the tab column uses it to indent its buttons.
     */
    private JButton createButton(JButton button, String name, String icon, int width, int height, Insets ins)
    {
        button = createButton(button, name, icon, width, height);
        button.setMargin(ins);
        return button;
    }

    private JButton createButton(JButton button, String name, String icon, int width, int height, Insets ins, String tooltipText)
    {
        button = createButton(button, name, icon, width, height);
        button.setMargin(ins);
        button.setToolTipText(tooltipText);
        return button;
    }

    /**
     * The "<html>" prefix makes Swing render the tooltip as HTML, so the translated text can carry
     * markup.
     */
    private JButton createButton(JButton button, String name, String icon, int width, int height, String tooltipText)
    {
        button = createButton(button, name, icon, width, height);
        button.setToolTipText("<html>" + tooltipText);

        return button;
    }

    /**
     * The text is reset on every build, so the button's action command is exactly the translated
     * label that actionPerformedCommands compares against.
     */
    private JButton createCheckButton(JButton button, String name, boolean state, int width, int height)
    {
        setCheckBoxIcon (button, state);
        button.setText(name);
        button.setBackground(EduSouthBGColor);
        setComponentSize(button, width, height);
        return button;
    }

    /**
     * Fills and wires the combo box only on first use: items are added, the index is set and this
     * instance is added as item listener, in that order, so the first selection fires nothing here
     * and the listener is added once. Later calls only reselect, which itemStateChanged ignores
     * when it matches the stored value.
     */
    private JComboBox createCombobox (JComboBox combobox, ArrayList items, int selectedIndex, int width, int height, String tooltipText)
    {
        if (combobox.getItemCount() == 0)
        {
            for (String item : (ArrayList<String>)items)
            {
                combobox.addItem(item);
            }
            combobox.setSelectedIndex(selectedIndex);

            combobox.addItemListener(this);
        }
        else
        {
            combobox.setSelectedIndex(selectedIndex);
        }

        // The tooltip is set on every call, not only on the first fill.
        combobox.setToolTipText(tooltipText);

        setComponentSize (combobox, width, height);

        return combobox;
    }

    /**
     * Same as the overload above without a tooltip; the World tab uses this one and then sets
     * tooltips from the selection.
     */
    private JComboBox createCombobox (JComboBox combobox, ArrayList items, int selectedIndex, int width, int height)
    {
        if (combobox.getItemCount() == 0)
        {
            for (String item : (ArrayList<String>)items)
            {
                combobox.addItem(item);
            }

            combobox.setSelectedIndex(selectedIndex);

            combobox.addItemListener(this);
        }
        else
        {
            combobox.setSelectedIndex(selectedIndex);
        }

        setComponentSize (combobox, width, height);

        return combobox;
    }

    private JButton createCheckButton(JButton button, String name, boolean state, int width, int height, String tooltipText)
    {
        setCheckBoxIcon (button, state);
        button.setText(name);
        button.setBackground(EduSouthBGColor);
        setComponentSize(button, width, height);
        button.setToolTipText("<html>" + tooltipText);
        return button;
    }

    /**
     * Picks the tooltip for game mode index 0, 1 or 2; any other index, including -1 for no
     * selection, gets tr("").
     */
    private void setGamemodeTooltipText (JComboBox comboBox)
    {
        switch (comboBox.getSelectedIndex())
        {
            case 0:
                comboBox.setToolTipText("<html>" + tr("MinecraftEdu.EduAdminGui.HoverGamemode_gamemode_survival") + "</html>");
                break;
            case 1:
                comboBox.setToolTipText("<html>" + tr("MinecraftEdu.EduAdminGui.HoverGamemode_gamemode_creative") + "</html>");
                break;
            case 2:
                comboBox.setToolTipText("<html>" + tr("MinecraftEdu.EduAdminGui.HoverGamemode_gamemode_edu") + "</html>");
                break;
            default:
                comboBox.setToolTipText(tr (""));
        }

    }

    /**
     * Same for difficulty indexes 0 to 3.
     */
    private void setDifficultyTooltipText (JComboBox comboBox)
    {
        switch (comboBox.getSelectedIndex())
        {
            case 0:
                comboBox.setToolTipText("<html>" + tr("MinecraftEdu.EduAdminGui.HoverDifficulty_difficulty_peaceful") + "</html>");
                break;
            case 1:
                comboBox.setToolTipText("<html>" + tr("MinecraftEdu.EduAdminGui.HoverDifficulty_difficulty_easy") + "</html>");
                break;
            case 2:
                comboBox.setToolTipText("<html>" + tr("MinecraftEdu.EduAdminGui.HoverDifficulty_difficulty_normal") + "</html>");
                break;
            case 3:
                comboBox.setToolTipText("<html>" + tr("MinecraftEdu.EduAdminGui.HoverDifficulty_difficulty_hard") + "</html>");
                break;
            default:
                comboBox.setToolTipText(tr (""));
        }
    }

    /**
     * Lets updateRecentMaps insert the loaded-map or blank entry on its first call only.
     */
    private boolean justStarted = true;

    /**
     * Static save state written by buttonSaveMapActionPerformed and read by the world information
     * panel.
     */
    private static boolean worldHasBeenSaved = false;
    /**
     * Public; stays empty until a save succeeds.
     */
    public static String worldSaveName = "";
    private static Date worldSaveTime;
    //Called from dedicated server

    private static boolean guiStarted = false;

    /**
     * The server passed to the constructor; every command and player lookup in this class goes
     * through it.
     */
    private hz server;
    /**
     * Static entry that sets the look and feel, builds the component and shows it in a centred
     * JFrame sized by pack. The constructor has already built the commands view when the frame is
     * packed.
     */
    public static void a(hz dedicatedServer)
    {
        // Any exception here is swallowed and startup goes on with whatever look and feel is then
        // active.
        try
        {
            // A Mac gets Nimbus with the label font as default font. Every other OS gets the
            // system look and feel.
            if (GetOS.getOS() == GetOS.MAC)
            {
                // On a Mac the first installed look and feel named Nimbus is used and its
                // defaultFont is set to a plain copy of the label font; if none is named Nimbus,
                // the look and feel is left unchanged.
                UIManager.LookAndFeelInfo[] lookAndFeels = UIManager.getInstalledLookAndFeels();
                for (javax.swing.UIManager.LookAndFeelInfo info : lookAndFeels)
                {
                    if ("Nimbus".equals(info.getName()))
                    {
                        UIManager.setLookAndFeel(info.getClassName());
                        Font font = UIManager.getFont("Label.font");
                        UIManager.getLookAndFeelDefaults().put("defaultFont", new Font(font.getFontName(), Font.PLAIN, font.getSize()));
                        break;
                    }
                }
            }
            else
            {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }
        }
        catch (Exception exception) {}

        // guiStarted is set only after the component was built.
        ServerGUI servergui = new ServerGUI(dedicatedServer);

        guiStarted = true;

        javax.swing.JFrame jframe = new JFrame(EduServerSettings.getS().getTitleText());
        jframe.setIconImage(IconFactory.getApplicationIcon("server"));
        jframe.add(servergui);
        // pack uses the 854 by 480 preferred size set in the constructor;
        // setLocationRelativeTo(null) then centres the frame on screen.
        jframe.pack();
        jframe.setLocationRelativeTo(null);
        jframe.setVisible(true);
        jframe.addWindowListener(new EduServerWindowAdapter(dedicatedServer));

        // In window-size debug mode the frame is moved to debugWindowPointPos after centring.
        if (EduServerSettings.getS().debugWindowSize)
        {
            jframe.setLocation(EduServerSettings.getS().debugWindowPointPos);
        }

        jframe.addComponentListener(new EduServerWindowCompListener(jframe));
        // The close button does not dispose the frame on its own.
        jframe.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    }

    /**
     * Registers listeners once, builds the top bar, sends ORIG_CMD_SERVERSAVEON, wires the
     * item-name key adapter and the resize listener, and opens the server information tab. Any
     * exception in that setup is printed and construction goes on, so the final step still selects
     * the commands toggle and builds the commands view.
     */
    public ServerGUI(hz dedicatedServer)
    {
        EduServerFunctions.setTeacherPassword(true);
        // Zero delay makes tooltips appear at once; the ToolTipManager is shared, so this applies
        // to every tooltip in the process.
        javax.swing.ToolTipManager.sharedInstance().setInitialDelay(0);

        this.server = dedicatedServer;

        this.setPreferredSize(new Dimension(854, 480));
        this.setLayout(new BorderLayout());

        try
        {
            this.popupmenuGiveItems.setFocusable(false);

            guiStatsComponent = new il(server);

            // Log and stats panels are built once here and kept in fields for the advanced view.
            logComponent = createLogPanel();
            statsComponent = createStatsPanel();

            this.add(logComponent, BorderLayout.CENTER);
            this.add(statsComponent, BorderLayout.WEST);

            // Clears what was just added; the log and stats panels stay in their fields and show
            // only when the advanced view is chosen.
            this.removeAll();
            // Each button gets this instance as listener once here; the panel builders reuse the
            // same button objects, so no listener is added twice.
            this.buttonSaveMap.addActionListener(this);
            this.buttonAdvancedSettings.addActionListener(this);
            this.buttonStopServer.addActionListener(this);
            this.buttonCommands.addActionListener(this);

            //	Button - Main page
            this.EduCommandsTabInformation.addActionListener(this);

            this.EduCommandsTabWorldInformation.addActionListener(this);

            //	Button - Settings page
            this.EduCommandsTabSettings.addActionListener(this);

            this.EduCommandsSettingsChangeLanguage.addActionListener(this);

            this.EduCommandsSettingsChangeTeacherPassword.addActionListener(this);

            this.EduCommandsSettingsStoreWithAlias.addActionListener(this);

            this.EduCommandsSettingsOpenMapFolder.addActionListener(this);

            this.EduCommandsSettingsOnlineMode.addActionListener(this);

            //	Button - General page
            this.EduCommandsTabGeneral.addActionListener(this);

            this.EduCommandsGeneralBackToSpawn.addActionListener(this);

            this.EduCommandsGeneralFreezePlayers.addActionListener(this);

            this.EduCommandsGeneralMutePlayers.addActionListener(this);

            this.EduCommandsGeneralAllowStudentRespawn.addActionListener(this);

            this.EduCommandsGeneralAllowStudentUnstuck.addActionListener(this);

            this.EduCommandsGeneralNether.addActionListener(this);

            this.EduCommandsGeneralPVP.addActionListener(this);


            this.EduCommandsTabWorld.addActionListener(this);

            this.EduCommandsWorldDisableNight.addActionListener(this);

            this.EduCommandsWorldDisableWeather.addActionListener(this);

            this.EduCommandsWorldAllowFireAndTnt.addActionListener(this);

            this.EduCommandsWorldStudentsCanBuild.addActionListener(this);

            this.EduCommandsWorldMonsters.addActionListener(this);

            this.EduCommandsWorldAnimals.addActionListener(this);

            this.EduCommandsWorldStructures.addActionListener(this);

            //	Button - Give page
            this.EduCommandsTabGive.addActionListener(this);

            this.EduCommandsGiveToUserButton.addActionListener(this);

            this.EduCommandsGiveToAllButton.addActionListener(this);

            //	Button - Assignment page
            this.EduCommandsTabAssignment.addActionListener(this);

            this.EduCommandsAssignmentSetAssignmentButton.addActionListener(this);

            this.EduCommandsAssignmentRemoveAssignmentButton.addActionListener(this);

            // The top bar goes in before the first view is chosen; buttonCommandsActionPerformed
            // at the end clears and rebuilds it again.
            this.add(this.getMinecraftEduNorthComponent(), BorderLayout.NORTH);

            this.validate();
            this.repaint();

            // ORIG_CMD_SERVERSAVEON is sent through server.a during construction.
            server.a (EduCommandEnums.ORIG_CMD_SERVERSAVEON, server);

            // The adapter gets the popup menu and the item field, and is added as key listener on
            // that field.
            this.textInputListener = new EduGiveItemKeyAdapter(popupmenuGiveItems,this.EduCommandsGiveItem);

            this.EduCommandsGiveItem.addKeyListener(textInputListener);

            // Written through this although the field is static; the resize listener below reads
            // it.
            this.getServerGUI = this;

            this.addComponentListener(new ComponentListener()
            {
                public void componentHidden(ComponentEvent event) {};

                public void componentShown(ComponentEvent event) {};

                public void componentResized(ComponentEvent event)
                {
                    // Every resize rebuilds the open tab and re-lays out the commands view.
                    ServerGUI.getServerGUI.refreshCurrentCommandsPanel();
                }

                public void componentMoved(ComponentEvent event) {};
            });

            // The server information panel is the first open tab.
            this.setCurrentCommandsTab(this.createCommandsInformationPanel());
        }

        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        // The commands view is selected last, outside the try, so it is built even when the setup
        // above failed part way.
        this.buttonAdvancedSettings.setSelected(false);
        this.buttonCommands.setSelected(true);

        this.buttonCommandsActionPerformed();
    }

    /**
     * Stats panel: an il for the server at NORTH and the player list below it.
     */
    private JComponent createStatsPanel()
    {
        JPanel jpanel = new JPanel(new BorderLayout());
        jpanel.setBackground(EduSouthBGColor);
        jpanel.add(new il(server), BorderLayout.NORTH);
        jpanel.add(createPlayerListPanel(), BorderLayout.CENTER);
        jpanel.setBorder(new TitledBorder(new EtchedBorder(), tr("serverGui.stats")));
        return jpanel;
    }

    /**
     * Player list: an ik for the server inside a scroll pane whose vertical scroll bar is always
     * shown.
     */
    private JComponent createPlayerListPanel()
    {
        ik playerlistbox = new ik(server);
        JScrollPane jscrollpane = new JScrollPane(playerlistbox, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jscrollpane.setBorder(new TitledBorder(new EtchedBorder(), tr("serverGui.players")));

        return jscrollpane;
    }

    /**
     * Log panel: a read-only text area fed through a handler, with a text field below whose action
     * listener is an ii given this instance and the field.
     */
    private JComponent createLogPanel()
    {
        JPanel jpanel = new JPanel(new BorderLayout());
        jpanel.setBackground(EduSouthBGColor);
        JTextArea jtextarea = new JTextArea();
        // An in wrapping the text area is added through addHandler on server.al().a().
        server.al().a().addHandler(new in(jtextarea));
        JScrollPane jscrollpane = new JScrollPane(jtextarea, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jtextarea.setEditable(false);
        JTextField jtextfield = new JTextField();
        jtextfield.addActionListener(new ii(this, jtextfield));
        jtextarea.addFocusListener(new ij(this));
        jpanel.add(jscrollpane, BorderLayout.CENTER);
        jpanel.add(jtextfield, BorderLayout.SOUTH);
        jpanel.setBorder(new TitledBorder(new EtchedBorder(), tr("serverGui.logChat")));

        return jpanel;
    }

    // Gives the helper listener classes access to the server
    static hz a(ServerGUI serverGUI)
    {
        return serverGUI.server;
    }

}
