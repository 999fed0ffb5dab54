// Stand-in of Minecraft's ender chest: 27 slots.
package net.minecraft.world.inventory;

import net.minecraft.nbt.ListTag;
import net.minecraft.world.SimpleContainer;

public class PlayerEnderChestContainer extends SimpleContainer {
    public PlayerEnderChestContainer() {
        super(27);
    }

    /** createTag */
    public ListTag m_7927_() {
        return save(new ListTag());
    }

    /** fromTag */
    public void m_7797_(ListTag list) {
        load(list);
    }
}
