// Stand-in of Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState {
    public static final BlockState AIR = ForgeRegistries.BLOCKS.getValue(
            new net.minecraft.resources.ResourceLocation("minecraft:air")).m_49966_();
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public boolean m_280296_() {
        return !m_60795_();
    }

    public boolean m_60795_() {
        // Only minecraft:air counts here, while in Minecraft cave_air and void_air are air too.
        return toString().equals("minecraft:air");
    }

    public Block m_60734_() {
        return block;
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.BLOCKS.getKey(block));
    }
}
