/*
 * Sign-editing screen on azk that adds two size buttons and, when closed, sends the sign's lines
 * together with its bigSign flag. A_ rebuilds the extra buttons, which the draw method
 * a(int,int,float) and the click method a(int,int,int) both walk. A click ends in a(awg), which
 * sets bigSign on getEntitySign(). Key input in a(char,int) allows shorter lines while bigSign is
 * false, and b() packs position, lines and flag into an fj packet.
 */
package veltavel.client.gui.extended;

import java.util.ArrayList;
import java.util.Iterator;

import veltavel.global.tools.Debug;

import org.lwjgl.input.Keyboard;

import unnamed.aqm;
import unnamed.awg;
import unnamed.azk;
import unnamed.bdl;
import unnamed.bp;
import unnamed.ei;
import unnamed.fj;

public class EduGuiEditSign extends azk {
	private ArrayList signSizeButtons = new ArrayList();

	/**
	 * Ids compared in a(awg); each press also reaches super.a first.
	 */
	private static int BUTTON_SMALL_SIGN_SIZE = 100;
	private static int BUTTON_BIG_SIGN_SIZE = 101;

	public EduGuiEditSign(aqm par1TileEntitySign) {
		super(par1TileEntitySign);
	}

	public void A_() {
		super.A_();
		// Cleared first so that calling A_ again does not leave earlier buttons in the list.
		signSizeButtons.clear();

		// Both buttons are 100 wide, and the small one ends at g/2 where the big one starts; with
		// g = 320 they span 60-160 and 160-260.
		signSizeButtons.add(new awg(BUTTON_SMALL_SIGN_SIZE, this.g / 2 - 100, this.h / 4 + 145, 100, 20, bp.a().a("GuiEditSign.Small")));
        signSizeButtons.add(new awg(BUTTON_BIG_SIGN_SIZE, this.g / 2, this.h / 4 + 145, 100, 20, bp.a().a("GuiEditSign.Big")));
	}
	
	protected void a(awg par1GuiButton) {
		super.a(par1GuiButton);
		
		if(par1GuiButton.f == BUTTON_SMALL_SIGN_SIZE) {
			getEntitySign().bigSign = false;
		} else if(par1GuiButton.f == BUTTON_BIG_SIGN_SIZE) {
			getEntitySign().bigSign = true;
		}
	}
	
	public void b() {
        Keyboard.enableRepeatEvents(false);
        bdl netclienthandler = this.f.r();

        if (netclienthandler != null)
        {
        	ei signUpdatePacket = new fj(this.getEntitySign().l, this.getEntitySign().m_2, this.getEntitySign().n, this.getEntitySign().a);
        	((fj) signUpdatePacket).bigSign = this.getEntitySign().bigSign;
            this.f.g.sendPacket(signUpdatePacket);
            Debug.addDebugMessage(Debug.TYPE_SIGN, "Closing sign edit GUI. Text in first index: " + this.getEntitySign().a[0]);
        }

        // Runs whether or not a packet was sent.
        this.getEntitySign().a(true);
    }
	
	public void a(int par1, int par2, float par3)
    {
		super.a(par1, par2, par3);
		
        Iterator iter = signSizeButtons.iterator();
        
        while (iter.hasNext())
        {
        	awg button = (awg)iter.next();
        	
            button.a(this.f, par1, par2);
        }
    }
	
	protected void a(int par1, int par2, int par3) {
		super.a(par1, par2, par3);
		
		Iterator iter = signSizeButtons.iterator();

		while (iter.hasNext()) {
			awg button = (awg) iter.next();

			if (button.c(this.f, par1, par2)) {
				this.a_2 = button;
				this.f.B.a("random.click", 1.0F, 1.0F);
				this.a(button);
			}
		}
	}
	
	/**
	 * Never calls super, so every key is handled only here, and Escape reuses the done button's
	 * action.
	 */
	protected void a(char par1, int par2)
    {
        if (par2 == Keyboard.KEY_UP)
        {
            this.setEditLine(this.getEditLine() - 1 & 3);
        }

        if (par2 == Keyboard.KEY_DOWN || par2 == Keyboard.KEY_RETURN)
        {
            this.setEditLine(this.getEditLine() + 1 & 3);
        }

        if (par2 == Keyboard.KEY_BACK && this.getEntitySign().a[this.getEditLine()].length() > 0)
        {
            this.getEntitySign().a[this.getEditLine()] = this.getEntitySign().a[this.getEditLine()].substring(0, this.getEntitySign().a[this.getEditLine()].length() - 1);
        }

        // 45 is the cap for any sign. Once a small-sign line holds 16 characters, the inner return
        // ends the whole method, so the Escape check at the end is skipped for that key.
        if (this.getAllowedCharacters().indexOf(par1) >= 0 && this.getEntitySign().a[this.getEditLine()].length() < 45)
        {
        	// Small signs only take up to 16 characters per line
        	if(this.getEntitySign().a[this.getEditLine()].length() > 15 && !getEntitySign().bigSign)
        		return;
        	
        	this.getEntitySign().a[this.getEditLine()] = this.getEntitySign().a[this.getEditLine()] + par1;
        }

        if (par2 == Keyboard.KEY_ESCAPE)
        {
            this.a(this.getDoneButton());
        }
    }
	}
