/*
 * A flat-world generator that, after the normal flat fill of a chunk, lays a one-block-wide line
 * of alternating Config.evenBlock and Config.oddBlock along the chunk's local z = 0 row and x = 0
 * column. Repeated in every chunk, these lines form a grid of 16-block cells. The codec stores
 * only the flat settings, so it reads and writes like the vanilla flat generator but builds this
 * subclass.
 */
package studio.selsarel.creative_sandbox.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;

import studio.selsarel.creative_sandbox.Config;

public class GridWorld extends FlatLevelSource {
    public static final Codec<GridWorld> CODEC = RecordCodecBuilder.create((instance) ->
            instance.group(FlatLevelGeneratorSettings.f_70347_.fieldOf("settings").forGetter(FlatLevelSource::m_64191_)
            ).apply(instance, instance.stable(GridWorld::new)));

    public GridWorld(FlatLevelGeneratorSettings settings) {
        super(settings);
    }

    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor pExecutor, Blender pBlender, RandomState pRandom, StructureManager pStructureManager, ChunkAccess pChunk) {
        CompletableFuture<ChunkAccess> ret = super.m_213974_(pExecutor, pBlender, pRandom, pStructureManager, pChunk);
        this.m_64191_().m_161917_();
        // One below the base height reported at local column (0, 0); every grid block uses
        // this single y.
        int height = this.m_214096_(0, 0, Heightmap.Types.WORLD_SURFACE, pChunk, pRandom) - 1;
        BlockPos.MutableBlockPos blockPos = new BlockPos.MutableBlockPos();
        // Lay alternating even/odd blocks along the chunk's x = 0 and z = 0 edges on the surface
        for (int x = 0; x < 16; x++) {
            // For each x, the inner loop writes the same (x, height, 0) block 16 times. The x = 0
            // edge is written only when x != 0, so the corner (0, height, 0) comes from the first
            // call alone and gets evenBlock.
            for (int z = 0; z < 16; z++) {
                pChunk.m_6978_(blockPos.m_122178_(x, height, 0), x % 2 == 0 ? Config.evenBlock.m_49966_() : Config.oddBlock.m_49966_(), false);
                if (x != 0) {
                    // Example: at x = 3, the block at (0, height, 5) gets oddBlock because 5 is
                    // odd, and the one at (0, height, 4) gets evenBlock.
                    pChunk.m_6978_(blockPos.m_122178_(0, height, z), z % 2 == 0 ? Config.evenBlock.m_49966_() : Config.oddBlock.m_49966_(), false);
                }
            }
        }
        // Returns the future from the parent fill. The grid edits above were already written into
        // pChunk before it is handed back.
        return ret;
    }
}
