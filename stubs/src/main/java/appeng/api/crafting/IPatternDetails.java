// Stand-in of AE2's IPatternDetails.
package appeng.api.crafting;

import net.minecraft.world.item.ItemStack;

public interface IPatternDetails {
    ItemStack getPrimaryOutput();
}
