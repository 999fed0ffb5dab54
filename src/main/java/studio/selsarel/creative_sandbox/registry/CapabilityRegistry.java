/*
 * Registers the creative-player capability type and attaches capabilities as objects are created.
 * Each server-side player gets a CreativePlayerProvider. Of the server levels, only the overworld
 * gets a DimensionPlayerProvider, and each server level is also passed to AttachCapForL2. The type
 * registration listens on the mod bus, while the attach handlers in ForgeBus listen on the default
 * Forge bus.
 */
package studio.selsarel.creative_sandbox.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import studio.selsarel.creative_sandbox.capability.CreativePlayerProvider;
import studio.selsarel.creative_sandbox.capability.DimensionPlayerProvider;
import studio.selsarel.creative_sandbox.compat.l2back.AttachCapForL2;

@Mod.EventBusSubscriber(modid = "creative_sandbox", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CapabilityRegistry {
    @SubscribeEvent
    public static void register(RegisterCapabilitiesEvent event) {
        event.register(CreativePlayerProvider.CreativePlayer.class);
    }

    @Mod.EventBusSubscriber(modid = "creative_sandbox")
    public static class ForgeBus {
        @SubscribeEvent
        public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            // Client-side player entities fail this check, so the creative-player capability
            // exists only on the server.
            if (event.getObject() instanceof ServerPlayer sp) {
                event.addCapability(new ResourceLocation("creative_sandbox", "creative_player"), new CreativePlayerProvider(sp));
            }
        }

        @SubscribeEvent
        public static void attachCapabilitiesLevel(AttachCapabilitiesEvent<Level> event) {
            if (event.getObject() instanceof ServerLevel level) {
                // Of the levels shown here, only the overworld gets the per-player target store,
                // and TargetHelper reads it through a level obtained from the server.
                if (level.m_46472_().m_135782_().equals(new ResourceLocation("minecraft", "overworld"))) {
                    event.addCapability(new ResourceLocation("creative_sandbox", "player_dimension"), new DimensionPlayerProvider());
                }
                // Runs for every server level, not only the overworld.
                AttachCapForL2.attachCapabilities(event);
            }
        }
    }
}
