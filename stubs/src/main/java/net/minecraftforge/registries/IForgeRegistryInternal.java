// Stand-in of Forge's IForgeRegistryInternal.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistryInternal<V> extends IForgeRegistry<V> {
    void register(int id, ResourceLocation key, V value);
}
