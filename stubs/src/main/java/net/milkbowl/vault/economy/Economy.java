/* Stand-in for the Vault plug-in's economy service: only what GuiStats calls. */
package net.milkbowl.vault.economy;

public interface Economy {

	double getBalance(String playerName);
}
