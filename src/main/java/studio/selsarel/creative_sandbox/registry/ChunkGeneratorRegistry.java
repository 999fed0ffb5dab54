/*
 * Registers GridWorld's codec in the chunk-generator codec registry as
 * creative_sandbox:grid_world, so dimension data can name that generator type.
 */
package studio.selsarel.creative_sandbox.registry;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import studio.selsarel.creative_sandbox.worldgen.GridWorld;

public class ChunkGeneratorRegistry {

    public static final DeferredRegister<Codec<? extends ChunkGenerator>> CHUNK_GENERATOR = DeferredRegister.create(Registries.f_256783_, "creative_sandbox");
    public static final RegistryObject<Codec<GridWorld>> GRID_WORLD = CHUNK_GENERATOR.register("grid_world", () -> GridWorld.CODEC);

    /**
     * Must receive the mod event bus early during mod construction; otherwise the deferred entries
     * are never added and GRID_WORLD never resolves.
     */
    public static void register(IEventBus modEventBus) {
        CHUNK_GENERATOR.register(modEventBus);
    }
}
