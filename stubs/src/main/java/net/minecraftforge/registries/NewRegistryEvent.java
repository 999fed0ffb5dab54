// Stand-in of Forge's NewRegistryEvent.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.Event;

public class NewRegistryEvent extends Event {
    private final Map<RegistryBuilder<?>, IForgeRegistry<?>> registries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> Supplier<IForgeRegistry<T>> create(RegistryBuilder<T> builder) {
        registries.put(builder, null);
        return () -> (IForgeRegistry<T>) registries.get(builder);
    }

    /**
     * Absent in Forge; the suppliers from create give null until this runs.
     */
    public void fill() {
        registries.replaceAll((builder, registry) -> builder.create());
    }
}
