// Stand-in of Minecraft's Block: a block type, known by its registry id.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState = new BlockState(this);

    /** defaultBlockState */
    public BlockState m_49966_() {
        return defaultState;
    }
}
