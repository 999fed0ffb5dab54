// Stand-in of Curios's ICuriosItemHandler: the curio items an entity wears.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.nbt.ListTag;

public interface ICuriosItemHandler {
    /** The items, one compound each; empties the inventory when clear is true. */
    ListTag saveInventory(boolean clear);

    /** Replaces the items with those of the list. */
    void loadInventory(ListTag data);
}
