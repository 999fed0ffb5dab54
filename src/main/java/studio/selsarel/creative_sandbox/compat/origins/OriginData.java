/*
 * Saves, clears and restores a player's Origins container under the name origins, only when the
 * origins mod is loaded. The container's NBT is nested under an origins key so that load can read
 * back exactly what saveAndClear wrote.
 */
package studio.selsarel.creative_sandbox.compat.origins;

import io.github.edwinmindcraft.origins.api.capabilities.IOriginContainer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModList;

import org.jetbrains.annotations.Nullable;

import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;

public class OriginData implements IPlayerDataProcessor {
    @Override
    public String getName() {
        return "origins";
    }

    @Override
    public boolean isAllowed(ServerPlayer serverPlayer) {
        return ModList.get().isLoaded("origins");
    }

    @Override
    public @Nullable CompoundTag saveAndClear(ServerPlayer serverPlayer, Target from) {
        CompoundTag data = new CompoundTag();
        // When the player has no origin container, the result is an empty tag.
        IOriginContainer.get(serverPlayer).ifPresent(container -> {
            data.m_128365_("origins", container.serializeNBT());
            // Serialization happens before the empty compound is loaded, so the stored copy holds
            // the origins the player had on leaving; synchronize then publishes the cleared state.
            container.deserializeNBT(new CompoundTag());
            container.synchronize();
        });
        return data;
    }

    @Override
    public void load(ServerPlayer serverPlayer, CompoundTag data, Target goTo) {
        serverPlayer.serializeNBT();
        IOriginContainer.get(serverPlayer).ifPresent(container -> {
            // The container's state is replaced by the saved origins compound and then
            // synchronized.
            container.deserializeNBT(data.m_128469_("origins"));
            container.synchronize();
        });
    }
}
