/*
 * Defines one slice of player state that can be saved and cleared, then loaded back, for the
 * NORMAL or CREATIVE target. getDefault returns null unless an implementation overrides it.
 */
package studio.selsarel.creative_sandbox.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

public interface IPlayerDataProcessor {

    String getName();

    boolean isAllowed(ServerPlayer player);

    @Nullable
    CompoundTag saveAndClear(ServerPlayer player, Target from);

    void load(ServerPlayer player, CompoundTag tag, Target target);

    @Nullable
    default CompoundTag getDefault(ServerPlayer player, Target target) {
        return null;
    }

    enum Target {
        NORMAL,
        CREATIVE
    }
}
