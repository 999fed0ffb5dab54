// Stand-in of Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    /**
     * Unknown ids create fresh entries here; Forge gives null or a default.
     */
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(id -> new Block());
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(id -> new Item());
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(id -> new MobEffect());
}
