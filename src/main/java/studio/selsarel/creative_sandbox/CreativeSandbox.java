/*
 * Mod entry point. Its constructor registers the chunk generators on the mod event bus and
 * registers Config.SPEC as the COMMON config. It also holds the mod id and the id of the sandbox
 * dimension that other classes compare against.
 */
package studio.selsarel.creative_sandbox;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import studio.selsarel.creative_sandbox.registry.ChunkGeneratorRegistry;

@Mod(CreativeSandbox.MODID)
public class CreativeSandbox {
    public static final String MODID = "creative_sandbox";
    /**
     * CreativePlayer compares a destination dimension with this id to decide whether a player
     * entered CREATIVE. It also uses this id as the default recorded dimension for the CREATIVE
     * target.
     */
    public static final ResourceLocation DIMENSION_ID = new ResourceLocation(MODID, "creative");

    public CreativeSandbox() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ChunkGeneratorRegistry.register(modEventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
