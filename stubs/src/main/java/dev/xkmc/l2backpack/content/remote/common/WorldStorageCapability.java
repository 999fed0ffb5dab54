// Stand-in of L2Backpack's WorldStorageCapability: gives a level its own WorldStorage.
package dev.xkmc.l2backpack.content.remote.common;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class WorldStorageCapability implements ICapabilityProvider {
    private final WorldStorage storage;

    public WorldStorageCapability(ServerLevel level) {
        storage = new WorldStorage(level);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == WorldStorage.CAPABILITY ? LazyOptional.of(() -> storage).cast() : LazyOptional.empty();
    }
}
