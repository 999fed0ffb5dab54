// Stand-in of Curios's CuriosApi: finds an entity's curios inventory capability.
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * Gives the curios inventory only by looking up INVENTORY among the entity's capabilities.
 */
public class CuriosApi {
    public static final Capability<ICuriosItemHandler> INVENTORY = CapabilityManager.get(new CapabilityToken<>() {
    });

    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(Entity entity) {
        return entity.getCapability(INVENTORY);
    }
}
