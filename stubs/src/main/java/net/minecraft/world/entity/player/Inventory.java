// Stand-in of Minecraft's player Inventory: 36 slots, the first one in the main hand.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.ListTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public Inventory() {
        super(36);
    }

    public ItemStack getSelected() {
        return items.get(0);
    }

    /** save */
    public ListTag m_36026_(ListTag list) {
        return save(list);
    }

    /** load */
    public void m_36035_(ListTag list) {
        load(list);
    }
}
