/*
 * On client setup, when Config.allowWrenchPonder is set, adds Create's creative-motor ponder scene
 * to Create's wrench. If AE2 is loaded, the same scene is also added to both AE2 quartz wrenches.
 * The registration is queued with enqueueWork so it runs on the main thread after parallel mod
 * setup.
 */
package studio.selsarel.creative_sandbox.registry;

import appeng.core.definitions.AEItems;

import com.simibubi.create.AllItems;
import com.simibubi.create.foundation.ponder.PonderRegistrationHelper;
import com.simibubi.create.infrastructure.ponder.scenes.KineticsScenes;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import studio.selsarel.creative_sandbox.Config;

public class CreatePonderRegistry {
    public static final TagKey<Item> WRENCH_KEY = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge", "tools/wrench"));

    public static void register() {
        // Scenes go under the creative_sandbox namespace but reuse Create's existing storyboard
        // method and schematic name.
        final var helper = new PonderRegistrationHelper("creative_sandbox");
        helper.forComponents(AllItems.WRENCH)
                .addStoryBoard("creative_motor_mojang", KineticsScenes::creativeMotorMojang);

        // The AE2 item definitions are touched only inside this check, so they are reached only
        // when that mod is present.
        if (ModList.get().isLoaded("ae2")) {
            helper.addStoryBoard(AEItems.CERTUS_QUARTZ_WRENCH.id(), "creative_motor_mojang", KineticsScenes::creativeMotorMojang
            );
            helper.addStoryBoard(AEItems.NETHER_QUARTZ_WRENCH.id(), "creative_motor_mojang", KineticsScenes::creativeMotorMojang);
        }
    }

    @Mod.EventBusSubscriber(modid = "creative_sandbox", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class InitPonderWrench {
        @SubscribeEvent
        public static void register(FMLClientSetupEvent event) {
            // The flag is read once, at client setup, so changing it later has no effect on the
            // registered scenes.
            if (Config.allowWrenchPonder) {
                event.enqueueWork(CreatePonderRegistry::register);
            }
        }
    }
}
