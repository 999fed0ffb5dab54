// Stand-in of Apoli's IPowerContainer: the powers an entity has.
package io.github.edwinmindcraft.apoli.api.component;

import net.minecraft.nbt.CompoundTag;

public interface IPowerContainer {
    CompoundTag writeToNbt(CompoundTag tag);

    void readFromNbt(CompoundTag tag);

    void sync();
}
