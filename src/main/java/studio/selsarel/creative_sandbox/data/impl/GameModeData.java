/*
 * Stores the player's game mode as its integer id and restores it on load. saveAndClear leaves the
 * game mode as it is, so the mode only changes through load. getDefault supplies CREATIVE for the
 * CREATIVE target only, so the NORMAL target has no default.
 */
package studio.selsarel.creative_sandbox.data.impl;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

import org.jetbrains.annotations.Nullable;

import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;

public class GameModeData implements IPlayerDataProcessor {

    @Override
    public String getName() {
        return "gamemode";
    }

    @Override
    public boolean isAllowed(ServerPlayer player) {
        return true;
    }

    @Override
    public @Nullable CompoundTag saveAndClear(ServerPlayer player, Target from) {
        CompoundTag tag = new CompoundTag();
        // The mode is stored as its numeric id, which load turns back into a GameType.
        tag.m_128405_("gamemode", player.f_8941_.m_9290_().m_46392_());
        return tag;
    }

    @Override
    public void load(ServerPlayer player, CompoundTag tag, Target target) {
        player.m_143403_(GameType.m_46393_(tag.m_128451_("gamemode")));
    }

    @Override
    public @Nullable CompoundTag getDefault(ServerPlayer player, Target target) {
        // For NORMAL the result is null, meaning no default tag is offered for that target.
        if (target != Target.CREATIVE) return null;
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("gamemode", GameType.CREATIVE.m_46392_());
        return tag;
    }
}
