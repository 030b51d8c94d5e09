/*
 * Adapts a server player object to WorldEdit's LocalPlayer so that WorldEdit commands can read the
 * player's position, facing and held item, send chat text, teleport and give items. The world it
 * reports is a new Edu_WE_LocalWorld that wraps the player's world. Teleports and permission
 * checks go through the config manager held by the global EduServerSettings, which must already be
 * set up when a player is built.
 */
package veltavel.server;

import com.sk89q.worldedit.LocalPlayer;
import com.sk89q.worldedit.LocalWorld;
import com.sk89q.worldedit.ServerInterface;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.WorldVector;
import com.sk89q.worldedit.bags.BlockBag;

import unnamed.gu;
import unnamed.jc;
import unnamed.wm;

public class Edu_WE_LocalPlayer extends LocalPlayer{

    jc player;
    gu serverconfigmanager;
    LocalWorld localworld;

    public  Edu_WE_LocalPlayer(ServerInterface server,jc player) throws Exception{
        super(server);

        this.player=player;
        localworld=new Edu_WE_LocalWorld(player.q);
        // Reads the shared server settings, so building a player before WorldEdit is set up there
        // would fail here.
        serverconfigmanager=EduServerSettings.getS().worldEdit.serverconfigmanager;
    }

    public int getItemInHand() {
        wm itemstack=player.cb();
        // With an empty hand the method reports item id 0 rather than failing.
        return (itemstack==null)?0:player.cb().c;
    }

    public String getName() {
        return player.getName();
    }

    public WorldVector getPosition() {
        return new WorldVector(localworld, player.u, player.v, player.w);
    }

    public LocalWorld getWorld() {
        return localworld;
    }
    public double getPitch() {
        return player.B;
    }
    public double getYaw() {
        return player.A;
    }

    public void giveItem(int type, int amt) {
        player.bK.a(new wm(type, amt, 0));
    }

    public void printRaw(String msg) {

        // Each line of a multi-line message is sent as its own chat message, so "a\nb" arrives as
        // two lines.
        for(String part : msg.split("\n")) {
            player.b(part);
        }
    }

    public void printDebug(String msg) {

        for(String part : msg.split("\n")) {
            player.b("\u00A77" + part);
        }
    }

    public void print(String msg) {

        for(String part : msg.split("\n")) {
            player.b("\u00A7d" + part);
        }
    }

    public void printError(String msg) {
        for(String part : msg.split("\n")) {
            player.b("\u00A7c" + part);
        }
    }

    public void setPosition(Vector pos, float pitch, float yaw) {
        // The player's own field ar is passed through unchanged, and yaw is given before pitch,
        // the reverse of this method's parameter order.
        serverconfigmanager.sendPlayerToOtherDimensionXYZ(player,player.ar, pos.getX(), pos.getY(), pos.getZ(), yaw, pitch);
    }

    public String[] getGroups() {
        return null;
    }

    public BlockBag getInventoryBlockBag() {
        return new Edu_WE_BlockBag(player);
    }

    public boolean hasPermission(String perm) {
        // The perm argument is ignored: operators pass every check and all other players fail
        // every check.
        if(serverconfigmanager.eduIsOp(player.getName())){            // if admin or not
            return true;
        }
        return false;
    } 
}
