// Stand-in of Apoli's IPowerContainer: the powers an entity has.
package io.github.edwinmindcraft.apoli.api.component;

import net.minecraft.nbt.CompoundTag;

public interface IPowerContainer {
    /** Writes the powers into tag and returns it. */
    CompoundTag writeToNbt(CompoundTag tag);

    /** Replaces the powers with those in tag; an empty tag leaves none. */
    void readFromNbt(CompoundTag tag);

    /** Sends the powers to the client. */
    void sync();
}
