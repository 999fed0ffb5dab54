// Stand-in of Forge's IItemHandler.
package net.minecraftforge.items;

public interface IItemHandler {
    int getSlots();
}
