/*
 * Looks up a player's economy balance by name through main and truncates it to a whole number.
 */
package me.torsatec.GuiStats;

import org.bukkit.entity.Player;

public class vaultHandler {

	public static main Main;
	
	public void setMain(main main){
		Main = main;
		Main.vaultH = this;
	}
	
	public int getMoney(Player p){
		return (int) Main.getVault().getBalance(p.getName());
	}
}
