// Stand-in of L2Backpack's WorldStorageCapability: gives a level its own WorldStorage, saved with it.
package dev.xkmc.l2backpack.content.remote.common;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

public class WorldStorageCapability implements ICapabilityProvider, INBTSerializable<ListTag> {
    private final WorldStorage storage;

    public WorldStorageCapability(ServerLevel level) {
        storage = new WorldStorage(level);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == WorldStorage.CAPABILITY ? LazyOptional.of(() -> storage).cast() : LazyOptional.empty();
    }

    @Override
    public ListTag serializeNBT() {
        ListTag list = new ListTag();
        storage.items.forEach(stack -> list.add(stack.save(new CompoundTag())));
        return list;
    }

    @Override
    public void deserializeNBT(ListTag list) {
        storage.items.clear();
        list.forEach(tag -> storage.items.add(ItemStack.of((CompoundTag) tag)));
    }
}
