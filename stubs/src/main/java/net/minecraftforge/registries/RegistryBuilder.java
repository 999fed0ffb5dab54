// Stand-in of Forge's RegistryBuilder.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class RegistryBuilder<T> {
    private final List<IForgeRegistry.CreateCallback<T>> createCallbacks = new ArrayList<>();
    private ResourceLocation name;

    public RegistryBuilder<T> setName(ResourceLocation name) {
        this.name = name;
        return this;
    }

    /**
     * Ignores the maximum, which Forge enforces.
     */
    public RegistryBuilder<T> setMaxID(int maxId) {
        return this;
    }

    public RegistryBuilder<T> add(IForgeRegistry.CreateCallback<T> callback) {
        createCallbacks.add(callback);
        return this;
    }

    ForgeRegistry<T> create() {
        ForgeRegistry<T> registry = new ForgeRegistry<>(null);
        createCallbacks.forEach(callback -> callback.onCreate(registry, RegistryManager.ACTIVE));
        return registry;
    }
}
