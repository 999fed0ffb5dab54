package studio.selsarel.creative_sandbox.compat.origins;

import io.github.edwinmindcraft.origins.api.capabilities.IOriginContainer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.ModList;

import org.jetbrains.annotations.Nullable;

import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;

/**
 * Moves Origins data out of the player on a switch and restores it on load.
 */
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
    public @Nullable CompoundTag saveAndClear(ServerPlayer serverPlayer, Target goTo) {
        // Stays empty when the player has no origin container.
        CompoundTag data = new CompoundTag();
        LazyOptional<IOriginContainer> container = IOriginContainer.get(serverPlayer);
        container.ifPresent(c -> {
            IOriginContainer container1 = (IOriginContainer) c;
            // The snapshot is taken before the reset below; reversing the order would save the
            // cleared state.
            data.m_128365_("origins", container1.serializeNBT());
            // Deserializing an empty tag resets the origins, and synchronize sends that reset to
            // the client.
            container1.deserializeNBT(new CompoundTag());
            container1.synchronize();
        });
        return data;
    }

    @Override
    public void load(ServerPlayer serverPlayer, CompoundTag data, Target goTo) {
        serverPlayer.serializeNBT();
        LazyOptional<IOriginContainer> container = IOriginContainer.get(serverPlayer);
        container.ifPresent(c -> {
            IOriginContainer container1 = (IOriginContainer) c;
            // Reads the "origins" entry written by saveAndClear.
            container1.deserializeNBT(data.m_128469_("origins"));
            container1.synchronize();
        });
    }
}
