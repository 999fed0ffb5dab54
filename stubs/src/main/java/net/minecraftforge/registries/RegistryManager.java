// Stand-in of Forge's RegistryManager.
package net.minecraftforge.registries;

public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();
}
