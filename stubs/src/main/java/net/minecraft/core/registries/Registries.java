// Stand-in of Minecraft's Registries.
package net.minecraft.core.registries;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class Registries {
    public static final ResourceKey<Level> f_256858_ = ResourceKey.createRegistryKey(new ResourceLocation("dimension"));
    public static final ResourceKey<Codec<? extends ChunkGenerator>> f_256783_ =
            ResourceKey.createRegistryKey(new ResourceLocation("worldgen/chunk_generator"));
    public static final ResourceKey<Item> f_256913_ = ResourceKey.createRegistryKey(new ResourceLocation("item"));
}
