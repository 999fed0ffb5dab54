// Stand-in of Apoli's ApoliAPI: finds an entity's power container.
package io.github.edwinmindcraft.apoli.api;

import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class ApoliAPI {
    public static final Capability<IPowerContainer> POWER_CONTAINER = CapabilityManager.get(new CapabilityToken<>() {
    });

    /** Null when the entity has no power container. */
    public static IPowerContainer getPowerContainer(Entity entity) {
        return entity.getCapability(POWER_CONTAINER).resolve().orElse(null);
    }
}
