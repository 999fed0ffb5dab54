// Stand-in of AE2's IPatternDetails: a crafting pattern, here only what it makes.
package appeng.api.crafting;

import net.minecraft.world.item.ItemStack;

public interface IPatternDetails {
    ItemStack getPrimaryOutput();
}
