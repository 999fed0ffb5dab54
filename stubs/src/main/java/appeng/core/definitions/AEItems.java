// Stand-in of AE2's AEItems.
package appeng.core.definitions;

import net.minecraft.resources.ResourceLocation;

public class AEItems {
    public static final ItemDefinition CERTUS_QUARTZ_WRENCH = new ItemDefinition(new ResourceLocation("ae2:certus_quartz_wrench"));
    public static final ItemDefinition NETHER_QUARTZ_WRENCH = new ItemDefinition(new ResourceLocation("ae2:nether_quartz_wrench"));

    public record ItemDefinition(ResourceLocation id) {
    }
}
