/*
 * Moves the main inventory and ender chest contents into a tag and empties both, then restores
 * them from that tag on load. Each container is saved before it is cleared, so the order within
 * each pair of lines matters; swapping them would save an empty container.
 */
package studio.selsarel.creative_sandbox.data.impl;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;

public class InvData implements IPlayerDataProcessor {
    @Override
    public String getName() {
        return "inv";
    }

    @Override
    public boolean isAllowed(ServerPlayer player) {
        return true;
    }

    @Override
    public @Nullable CompoundTag saveAndClear(ServerPlayer player, Target from) {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Inventory", player.m_150109_().m_36026_(new ListTag()));
        player.m_150109_().m_6211_();
        // The ender chest gets its own list under "EnderChest", separate from the main inventory.
        tag.m_128365_("EnderChest", player.m_36327_().m_7927_());
        player.m_36327_().m_6211_();
        return tag;
    }

    @Override
    public void load(ServerPlayer player, CompoundTag tag, Target target) {
        // 10 is the NBT type id of compound tags
        player.m_150109_().m_36035_(tag.m_128437_("Inventory", 10));
        // A missing key gives an empty list rather than null.
        player.m_36327_().m_7797_(tag.m_128437_("EnderChest", 10));
    }
}
