/*
 * Saves total experience, level and level progress, zeroing each field right after it is read.
 * load sets all three straight from the tag.
 */
package studio.selsarel.creative_sandbox.data.impl;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;

public class XpData implements IPlayerDataProcessor {

    @Override
    public String getName() {
        return "experience";
    }

    @Override
    public boolean isAllowed(ServerPlayer player) {
        return true;
    }

    @Override
    public @Nullable CompoundTag saveAndClear(ServerPlayer player, Target from) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("xp", player.f_36079_);
        // Each field is read before it is reset, so the tag keeps the old value.
        player.f_36079_ = 0;
        tag.m_128405_("level", player.f_36078_);
        player.f_36078_ = 0;
        tag.m_128350_("progress", player.f_36080_);
        player.f_36080_ = 0.0F;
        return tag;
    }

    @Override
    public void load(ServerPlayer player, CompoundTag tag, Target target) {
        // Fields are assigned directly, and missing keys read as 0 or 0.0. A tag with no keys
        // therefore leaves the player with no experience.
        player.f_36079_ = tag.m_128451_("xp");
        player.f_36078_ = tag.m_128451_("level");
        player.f_36080_ = tag.m_128457_("progress");
    }
}
