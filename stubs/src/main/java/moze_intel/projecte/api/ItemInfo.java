// Stand-in of ProjectE's ItemInfo.
package moze_intel.projecte.api;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Keeps only the item; ProjectE's ItemInfo also carries an optional NBT tag.
 */
public record ItemInfo(Item item) {
    public CompoundTag write(CompoundTag tag) {
        tag.m_128359_("item", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        return tag;
    }

    /** Null when the tag names no valid item id. */
    public static ItemInfo read(CompoundTag tag) {
        ResourceLocation id = ResourceLocation.m_135820_(tag.m_128461_("item"));
        return id == null ? null : new ItemInfo(ForgeRegistries.ITEMS.getValue(id));
    }

    @Override
    public String toString() {
        return item.toString();
    }
}
