/*
 * Attaches an l2backpack world storage capability to server levels whose identifier TargetHelper
 * maps to the creative target, leaving every other level unchanged.
 */
package studio.selsarel.creative_sandbox.compat.l2back;

import dev.xkmc.l2backpack.content.remote.common.WorldStorageCapability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.ModList;

import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;
import studio.selsarel.creative_sandbox.util.TargetHelper;

public class AttachCapForL2 {
    public static void attachCapabilities(AttachCapabilitiesEvent<Level> event) {
        // Checking the mod first means WorldStorageCapability is constructed only when l2backpack
        // is present.
        if (ModList.get().isLoaded("l2backpack")) {
            if (TargetHelper.getTarget(event.getObject().m_46472_().m_135782_()) == IPlayerDataProcessor.Target.CREATIVE) {
                // Only a ServerLevel is passed to WorldStorageCapability; other Level kinds get no
                // capability under l2backpack:world_storage.
                if (event.getObject() instanceof ServerLevel sl)
                    event.addCapability(new ResourceLocation("l2backpack", "world_storage"), new WorldStorageCapability(sl));
            }
        }
    }
}
