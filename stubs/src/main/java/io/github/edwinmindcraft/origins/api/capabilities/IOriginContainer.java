// Stand-in of Origins's IOriginContainer: the origin an entity has chosen, saved as a tag.
package io.github.edwinmindcraft.origins.api.capabilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

public interface IOriginContainer extends INBTSerializable<CompoundTag> {
    Capability<IOriginContainer> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
    });

    static LazyOptional<IOriginContainer> get(Entity entity) {
        return entity.getCapability(CAPABILITY);
    }

    /** Sends the origin to the client. */
    void synchronize();
}
