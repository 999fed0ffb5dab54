// Stand-in of Minecraft's FlatLevelSource.
package net.minecraft.world.level.levelgen;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;

public class FlatLevelSource extends ChunkGenerator {
    private final FlatLevelGeneratorSettings settings;

    public FlatLevelSource(FlatLevelGeneratorSettings settings) {
        this.settings = settings;
    }

    public FlatLevelGeneratorSettings m_64191_() {
        return settings;
    }

    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState random,
            StructureManager structures, ChunkAccess chunk) {
        List<BlockState> layers = settings.m_161917_();
        for (int i = 0; i < layers.size(); i++) {
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    // No heightmaps are updated here, unlike Minecraft's flat generator.
                    chunk.m_6978_(new BlockPos(x, chunk.getMinBuildHeight() + i, z), layers.get(i), false);
                }
            }
        }
        return CompletableFuture.completedFuture(chunk);
    }

    /** The y just above the highest layer that is not air. */
    @Override
    public int m_214096_(int x, int z, Heightmap.Types type, ChunkAccess height, RandomState random) {
        List<BlockState> layers = settings.m_161917_();
        // The heightmap type is ignored, while Minecraft tests each layer with that type's
        // predicate.
        for (int i = layers.size() - 1; i >= 0; i--) {
            if (!layers.get(i).m_60795_()) {
                return height.getMinBuildHeight() + i + 1;
            }
        }
        return height.getMinBuildHeight();
    }
}
