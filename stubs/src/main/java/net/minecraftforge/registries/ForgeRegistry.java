// Stand-in of Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistryInternal<V> {
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new LinkedHashMap<>();
    private final TreeMap<Integer, V> byId = new TreeMap<>();
    private final Function<ResourceLocation, V> factory;

    public ForgeRegistry(Function<ResourceLocation, V> factory) {
        this.factory = factory;
    }

    @Override
    public synchronized void register(int id, ResourceLocation key, V value) {
        if (byKey.containsKey(key) || byId.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate registration " + key + " (" + id + ")");
        }
        byKey.put(key, value);
        keys.put(value, key);
        byId.put(id, value);
    }

    @Override
    public synchronized V getValue(ResourceLocation key) {
        // Creates and registers a value for an unknown key when a factory is set; Forge's getValue
        // does not add entries.
        if (!byKey.containsKey(key) && factory != null && key != null) {
            V value = factory.apply(key);
            register(byId.isEmpty() ? 0 : byId.lastKey() + 1, key, value);
        }
        return byKey.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    @Override
    public Iterator<V> iterator() {
        return byId.values().iterator();
    }
}
