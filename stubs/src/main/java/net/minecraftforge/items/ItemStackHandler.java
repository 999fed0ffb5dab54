// Stand-in of Forge's ItemStackHandler.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;

/**
 * Extends SimpleContainer, unlike Forge's class.
 */
public class ItemStackHandler extends SimpleContainer implements IItemHandler {
    public ItemStackHandler(int size) {
        super(size);
    }

    @Override
    public int getSlots() {
        return items.size();
    }
}
