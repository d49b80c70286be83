/*
 * Mutable holder tying a player's stat value to the display item and inventory slot used to show
 * it, with a getter and setter for each field.
 */
package me.torsatec.GuiStats.API;

import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.ItemStack;

public class Stat {

	private OfflinePlayer p;
	private ItemStack item;
	private int slot;
    private int value;
    
    /**
     * Arguments are stored as given, with no checks on slot or value.
     */
    public Stat(ItemStack displayItem, int slot, int statValue, OfflinePlayer player) {
    	this.item = displayItem;
    	this.slot = slot;
    	this.value = statValue;
    	this.p = player;
    }

    public ItemStack getItem(){
        return item;
    }

    public int getSlot(){
        return slot;
    }

    public int getValue(){
        return value;
    }

    public OfflinePlayer getPlayer(){
    	return p;
    }

    public void setItem(ItemStack displayItem){
       item = displayItem;
    }

    public void setSlot(int slot){
        this.slot = slot;
    }

    public void setValue(int statValue){
        value = statValue;
    }

    public void setPlayer(OfflinePlayer player){
    	this.p = player;
    }

}
