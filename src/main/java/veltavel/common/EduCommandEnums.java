/*
 * Holds the string names used to build and recognize commands, in three kinds: client keys, slash
 * group prefixes each followed by its subcommand names, and names of built-in commands. Every
 * group prefix ends with a space, so a full line is prefix plus subcommand: GROUP_TELEPORT +
 * CMD_TELEPORTMETOSPAWN gives "/eduteleport TeleportMeToSpawn", one of the lines in
 * EduEnums.ALLOWED_STUDENT_COMMANDS. The ORIG_CMD_ values are not literals; they are read at class
 * initialization by constructing each x subclass and calling its c().
 */
package veltavel.common;

import unnamed.ag;
import unnamed.ai;
import unnamed.ak;
import unnamed.al;
import unnamed.am;
import unnamed.an;
import unnamed.ap;
import unnamed.aq;
import unnamed.gz;
import unnamed.ha;
import unnamed.hb;
import unnamed.hd;
import unnamed.he;
import unnamed.hf;
import unnamed.hg;
import unnamed.hh;
import unnamed.hi;
import unnamed.hk;
import unnamed.hl;
import unnamed.hm;
import unnamed.hn;
import unnamed.ho;
import unnamed.hp;
import unnamed.hq;
import unnamed.hu;
import unnamed.hv;
import unnamed.hx;
import unnamed.x;

/**
 * Helper class to use the same static string keys for commands everywhere.
 */
public class EduCommandEnums {

    // Needed for handling client commands (not actual commands)
    public static final String CLIENT_CMD_LOGIN = "clientLogin";
    /**
     * The "client" prefix keeps these values different from subcommands with similar names, e.g.
     * "clientBuildfill" versus CMD_BUILDFILL "buildfill".
     */
    public static final String CLIENT_CMD_BUILDFILL = "clientBuildfill";
    public static final String CLIENT_CMD_BUILDFILLPOS = "clientBuildfillpos";
    public static final String CLIENT_CMD_OPENDIALOGBLOCKSETTINGSGUI = "clientOpenDialogGuiSettings";
    public static final String CLIENT_CMD_OPENTELEPORTBLOCKSETTINGSGUI = "clientOpenTeleportGuiSettings";
    public static final String CLIENT_CMD_TELEPORTACTIVATED = "clientTeleportactivated";
    /**
     * This value has no "client" prefix, unlike the others in this block.
     */
    public static final String CLIENT_CMD_CHANGEINVENTORYSLOT = "changeinventoryslot";
    @Deprecated
    public static final String CLIENT_CMD_HOMECOORDINATES = "clientHomecoordinates";

    /**
     * The trailing space is part of each GROUP_ value, so appending a CMD_ value yields a
     * space-separated command line.
     */
    public static final String GROUP_GENERAL = "/educommand ";
    public static final String CMD_REMOVEALLITEMS = "removeallitems";
    /**
     * Values are in mixed case and differ from the constant names (timeSpeed versus
     * CMD_TIMESPEED), so comparisons must use the exact string stored here.
     */
    public static final String CMD_TIMESPEED = "timeSpeed";
    public static final String CMD_MUTEALLSTUDENTS = "muteAllStudents";
    public static final String CMD_STUDENTSCANTELEPORT = "studentsCanTeleport";
    public static final String CMD_STUDENTSCANUNSTUCK = "studentsCanUnstuck";
    public static final String CMD_WEATHEREFFECTS = "weatherEffects";
    public static final String CMD_FIRETNT = "fireTnt";
    public static final String CMD_DESERTIFICATION = "desertification";
    public static final String CMD_TROPIFICATION = "tropification";
    public static final String CMD_STUDENTBUILD = "studentBuild";
    public static final String CMD_REALISM = "realism";
    public static final String CMD_MONSTERS = "monsters";
    public static final String CMD_ANIMALS = "animals";
    public static final String CMD_WHOIS = "whois";
    public static final String CMD_RANDOM = "random";
    public static final String CMD_NETHER = "nether";
    public static final String CMD_PVP = "pvp";
    public static final String CMD_FREEZEALLSTUDENTS = "freezeAllStudents";
    public static final String CMD_ENABLECREATIVEMODE = "enableCreativeMode";
    /**
     * These values are hyphenated, so splitting a line on spaces keeps each one as a single token.
     */
    public static final String CMD_GIVEALL = "give-all";
    public static final String CMD_GIVESUBITEM = "give-subitem";
    public static final String CMD_GIVEALLSUBITEM = "give-all-subitem";
    public static final String CMD_GAMEMODE = "gamemode";
    public static final String CMD_DIFFICULTY = "difficulty";
    public static final String CMD_GENERATESTRUCTURES = "generateStructures";

    public static final String GROUP_BUILD = "/edubuild ";
    /**
     * The value is "place", not "placeamount"; the constant name does not match its string.
     */
    public static final String CMD_PLACEAMOUNT = "place";
    public static final String CMD_DIGAMOUNT = "digamount";
    public static final String CMD_NEWBUILDMODEACTIVATED = "newbuildmodeactivated";
    public static final String CMD_BUILDFILL = "buildfill";
    public static final String CMD_UNDOPLACE = "undoplace";
    public static final String CMD_UNDODIG = "undodig";
    public static final String CMD_UNDOFILL = "undofill";
    
    public static final String GROUP_TELEPORT = "/eduteleport ";
    /**
     * Teleport subcommands start with an upper-case letter, unlike most other groups.
     */
    public static final String CMD_TELEPORTMETOSPAWN = "TeleportMeToSpawn";
    public static final String CMD_TELEPORTMETO = "TeleportMeTo";
    public static final String CMD_TELEPORTMEBACKTOSURFACE = "TeleportMeBackToSurface";
    public static final String CMD_TELEPORTALLTOSPAWN = "TeleportAllToSpawn";
    public static final String CMD_TELEPORTALLTOPOSITION = "TeleportAllToPosition";
    public static final String CMD_TELEPORTSTUDENTSTOME = "TeleportStudentsToMe";
    public static final String CMD_TELEPORTTEACHERSTOME = "TeleportTeachersToMe";
    
    public static final String GROUP_TELEPORT_BLOCK = "/eduteleportblock ";
    public static final String CMD_OPENTELEPORTGUI = "openteleportgui";
    /**
     * Close to CLIENT_CMD_OPENTELEPORTBLOCKSETTINGSGUI, which is the same text with "client" in
     * front and a capital O.
     */
    public static final String CMD_OPENTELEPORTSETTINGSGUI = "openTeleportGuiSettings";
    public static final String CMD_TELEPORTMETOSTATION = "TeleportMeToStation";
    /**
     * The value is "sendMeTeleportPacket", which differs from the constant name.
     */
    public static final String CMD_SENDMETELEPORTSTATIONS = "sendMeTeleportPacket";
    public static final String CMD_ADDTOALLOWEDTELEPORTS = "AddToAllowedTeleports";
    public static final String CMD_REMOVEFROMALLOWEDTELEPORTS  = "RemoveFromAllowedTeleports";
    public static final String CMD_TOGGLETELEPORTSETTINGS = "changeteleportsettings";
    /**
     * Same string as CMD_TOGGLEDIALOGBOXSETTINGS_TELEPORTDIRECTION, so the string alone does not
     * tell the two apart.
     */
    public static final String CMD_TOGGLETELEPORTSETTINGS_TELEPORTDIRECTION = "teleportdirection";
    /**
     * Lower-case "senddistance", while the dialog-block version is "sendDistance"; a
     * case-sensitive equals treats them as different.
     */
    public static final String CMD_TOGGLETELEPORTSETTINGS_SENDDISTANCE = "senddistance";
    public static final String CMD_TOGGLETELEPORTSETTINGS_STUDENTSCANUSE = "studentscanuse";
    
    
    public static final String GROUP_DIALOG_BLOCK = "/edudialogblock ";
    public static final String CMD_OPENDIALOGBLOCKGUI = "opendialoggui";
    /**
     * Differs from CLIENT_CMD_OPENDIALOGBLOCKSETTINGSGUI only by the "client" prefix and the
     * capital O.
     */
    public static final String CMD_OPENDIALOGBLOCKGUISETTING = "openDialogGuiSettings";
    public static final String CMD_TOGGLEDIALOGBOXSETTINGS = "toggledialogboxsettings";
    public static final String CMD_TOGGLEDIALOGBOXSETTINGS_TOGGLEWIKIBLOCK = "togglewikiblock";
    public static final String CMD_TOGGLEDIALOGBOXSETTINGS_TELEPORTDIRECTION = "teleportdirection";
    public static final String CMD_TOGGLEDIALOGBOXSETTINGS_SENDDISTANCE = "sendDistance";

    public static final String GROUP_USER = "/eduuser ";
    public static final String CMD_SPECTATE = "spectate";
    public static final String CMD_REFRESH = "refresh";
    public static final String CMD_RELOADWORLDTEXTURES = "reloadworldtextures";

    /**
     * Static, so the field initializers below can call it; each call builds a new command object
     * just to read the name its c() returns.
     */
    private static final String getOrigCmdName(x cmd) {
        return cmd.c();
    }

    /**
     * These initializers run once, in textual order, when the class is first initialized. If any
     * constructor or c() throws, initialization fails and no constant of this class can be read.
     */
    public static final String ORIG_CMD_DEBUG = getOrigCmdName(new he());
    public static final String ORIG_CMD_GAMEMODE = getOrigCmdName(new ai());
    public static final String ORIG_CMD_GIVE = getOrigCmdName(new ak());
    public static final String ORIG_CMD_HELP = getOrigCmdName(new al());
    public static final String ORIG_CMD_KILL = getOrigCmdName(new am());
    public static final String ORIG_CMD_SHOWSEED = getOrigCmdName(new an());
    public static final String ORIG_CMD_TIME = getOrigCmdName(new ap());
    public static final String ORIG_CMD_TOGGLEDOWNFALL = getOrigCmdName(new aq());
    public static final String ORIG_CMD_COMMANDXP = getOrigCmdName(new ag());

    public static final String ORIG_CMD_SERVERBAN = getOrigCmdName(new ha());
    public static final String ORIG_CMD_SERVERBANIP = getOrigCmdName(new gz());
    public static final String ORIG_CMD_SERVERBANLIST = getOrigCmdName(new hh());
    public static final String ORIG_CMD_SERVERDEOP = getOrigCmdName(new hd());
    public static final String ORIG_CMD_SERVEREMOTE = getOrigCmdName(new hf());
    public static final String ORIG_CMD_SERVERKICK = getOrigCmdName(new hg());
    public static final String ORIG_CMD_SERVERLIST = getOrigCmdName(new hi());
    public static final String ORIG_CMD_SERVEROP = getOrigCmdName(new hk());
    public static final String ORIG_CMD_SERVERPARDON = getOrigCmdName(new hm());
    public static final String ORIG_CMD_SERVERPARDONIP = getOrigCmdName(new hl());
    public static final String ORIG_CMD_SERVERPUBLISHLOCAL = getOrigCmdName(new hn());
    public static final String ORIG_CMD_SERVERSAVEALL = getOrigCmdName(new ho());
    public static final String ORIG_CMD_SERVERSAVEOFF = getOrigCmdName(new hp());
    public static final String ORIG_CMD_SERVERSAVEON = getOrigCmdName(new hq());
    public static final String ORIG_CMD_SERVERSAY = getOrigCmdName(new hb());
    public static final String ORIG_CMD_SERVERSTOP = getOrigCmdName(new hu());
    public static final String ORIG_CMD_SERVERTP = getOrigCmdName(new hv());
    public static final String ORIG_CMD_SERVERWHITELIST = getOrigCmdName(new hx());

}
