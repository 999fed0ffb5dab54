// Stand-in of Forge's RegisterEvent.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

/**
 * One event holds every registry's entries and offers get; Forge fires one per registry.
 */
public class RegisterEvent extends Event {
    private final Map<ResourceLocation, Map<ResourceLocation, Object>> entries = new HashMap<>();

    public <T> void register(ResourceKey<T> registry, ResourceLocation name, Supplier<T> value) {
        entries.computeIfAbsent(registry.m_135782_(), k -> new HashMap<>()).put(name, value.get());
    }

    @SuppressWarnings("unchecked")
    public <T> T get(ResourceKey<T> registry, ResourceLocation name) {
        return (T) entries.getOrDefault(registry.m_135782_(), Map.of()).get(name);
    }
}
