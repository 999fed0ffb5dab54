// Stand-in of Minecraft's ChunkAccess.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;

public class ChunkAccess {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final DimensionType type;

    public ChunkAccess(DimensionType type) {
        this.type = type;
    }

    public int getMinBuildHeight() {
        return type.f_156647_();
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(local(pos), BlockState.AIR);
    }

    /** setBlockState: returns the state it replaced */
    public BlockState m_6978_(BlockPos pos, BlockState state, boolean isMoving) {
        BlockState old = blocks.put(local(pos), state);
        return old == null ? BlockState.AIR : old;
    }

    private static BlockPos local(BlockPos pos) {
        return new BlockPos(pos.m_123341_() & 15, pos.m_123342_(), pos.m_123343_() & 15);
    }
}
