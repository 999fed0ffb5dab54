/*
 * Saves, clears and restores a player's Apoli power container under the name apoli, acting only
 * when the apoli mod is loaded.
 */
package studio.selsarel.creative_sandbox.compat.apoli;

import io.github.edwinmindcraft.apoli.api.ApoliAPI;
import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModList;

import org.jetbrains.annotations.Nullable;

import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;

public class PowerData implements IPlayerDataProcessor {
    @Override
    public String getName() {
        return "apoli";
    }

    @Override
    public boolean isAllowed(ServerPlayer serverPlayer) {
        return ModList.get().isLoaded("apoli");
    }

    @Override
    public @Nullable CompoundTag saveAndClear(ServerPlayer serverPlayer, Target from) {
        IPowerContainer powerContainer = ApoliAPI.getPowerContainer(serverPlayer);
        // A player without a power container yields an empty tag rather than null, so a later load
        // receives an empty compound.
        if (powerContainer == null) return new CompoundTag();
        // The current powers are written out before the container is overwritten with an empty
        // compound; reversing these two steps would store the already emptied state.
        CompoundTag data = powerContainer.writeToNbt(new CompoundTag());
        powerContainer.readFromNbt(new CompoundTag());
        // sync is called after every read into the container, both when clearing here and when
        // restoring in load.
        powerContainer.sync();
        return data;
    }

    @Override
    public void load(ServerPlayer serverPlayer, CompoundTag data, Target goTo) {
        IPowerContainer powerContainer = ApoliAPI.getPowerContainer(serverPlayer);
        if (powerContainer == null) return;
        powerContainer.readFromNbt(data);
        powerContainer.sync();
    }
}
