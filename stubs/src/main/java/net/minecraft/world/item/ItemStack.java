// Stand-in of Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Item.byId("minecraft:air"), 0);
    private final Item item;
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public boolean m_41619_() {
        return count <= 0 || item.toString().equals("minecraft:air");
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return !m_41619_() && item.is(tag);
    }

    public CompoundTag save(CompoundTag tag) {
        tag.m_128359_("id", item.toString());
        // Count goes in as an int here, while Minecraft writes it as a byte.
        tag.m_128405_("Count", count);
        return tag;
    }

    public static ItemStack of(CompoundTag tag) {
        return new ItemStack(Item.byId(tag.m_128461_("id")), tag.m_128451_("Count"));
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
