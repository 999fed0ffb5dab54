// Stand-in of Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.RandomState;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ChunkGenerator generator;
    private final Map<Long, ChunkAccess> chunks = new HashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType type, ChunkGenerator generator) {
        super(dimension, type);
        this.server = server;
        this.generator = generator;
    }

    private ChunkAccess chunk(BlockPos pos) {
        long key = ((long) (pos.m_123341_() >> 4) << 32) | ((pos.m_123343_() >> 4) & 0xFFFFFFFFL);
        return chunks.computeIfAbsent(key, k -> generator.m_213974_(Runnable::run, null, new RandomState(),
                new StructureManager(), new ChunkAccess(m_6042_())).join());
    }

    private boolean outside(BlockPos pos) {
        return pos.m_123342_() < m_6042_().f_156647_() || pos.m_123342_() >= m_6042_().f_156647_() + m_6042_().f_156648_();
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Outside build height this gives plain air; Minecraft gives void air.
        return outside(pos) ? BlockState.AIR : chunk(pos).getBlockState(pos);
    }

    /**
     * Only stores the state, with no flags, neighbour updates or return value, unlike Minecraft's
     * setBlock.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        if (!outside(pos)) {
            chunk(pos).m_6978_(pos, state, false);
        }
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }
}
