// Stand-in of Minecraft's SimpleContainer, also as the player's inventory and ender chest.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer {
    protected final List<ItemStack> items;

    public SimpleContainer(int size) {
        items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));
    }

    /** Puts the stack in the first empty slot; false when full. */
    public boolean add(ItemStack stack) {
        // Never merges with matching stacks; Minecraft's addItem fills those first and returns
        // what is left.
        for (int slot = 0; slot < items.size(); slot++) {
            if (items.get(slot).m_41619_()) {
                items.set(slot, stack);
                return true;
            }
        }
        return false;
    }

    public List<ItemStack> getItems() {
        return items;
    }

    /** clearContent */
    public void m_6211_() {
        Collections.fill(items, ItemStack.EMPTY);
    }

    /** Inventory.save: each stack as {Slot, id, Count} */
    public ListTag m_36026_(ListTag list) {
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).m_41619_()) {
                CompoundTag tag = items.get(i).save(new CompoundTag());
                tag.m_128405_("Slot", i);
                list.add(tag);
            }
        }
        return list;
    }

    /** Inventory.load */
    public void m_36035_(ListTag list) {
        m_6211_();
        for (Tag tag : list) {
            CompoundTag item = (CompoundTag) tag;
            // A slot index outside the container throws here; Minecraft's Inventory.load skips it.
            items.set(item.m_128451_("Slot"), ItemStack.of(item));
        }
    }

    /** PlayerEnderChestContainer.createTag */
    public ListTag m_7927_() {
        return m_36026_(new ListTag());
    }

    /** PlayerEnderChestContainer.fromTag */
    public void m_7797_(ListTag list) {
        m_36035_(list);
    }
}
