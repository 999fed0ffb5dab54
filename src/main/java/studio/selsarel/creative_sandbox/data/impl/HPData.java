/*
 * Saves health and absorption as floats and writes them back on load. saveAndClear leaves both
 * values on the player unchanged.
 */
package studio.selsarel.creative_sandbox.data.impl;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;

public class HPData implements IPlayerDataProcessor {
    @Override
    public String getName() {
        return "hp";
    }

    @Override
    public boolean isAllowed(ServerPlayer player) {
        return true;
    }

    @Override
    public @Nullable CompoundTag saveAndClear(ServerPlayer player, Target from) {
        CompoundTag tag = new CompoundTag();
        tag.m_128350_("health", player.m_21223_());
        tag.m_128350_("absorption", player.m_6103_());
        return tag;
    }

    @Override
    public void load(ServerPlayer player, CompoundTag tag, Target target) {
        // A missing key reads as 0.0. For example, a tag without "health" would set the player's
        // health to 0.
        player.m_21153_(tag.m_128457_("health"));
        player.m_7911_(tag.m_128457_("absorption"));
    }
}
