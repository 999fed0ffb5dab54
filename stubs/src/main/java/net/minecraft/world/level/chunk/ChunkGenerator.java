// Stand-in of Minecraft's ChunkGenerator.
package net.minecraft.world.level.chunk;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;

public abstract class ChunkGenerator {
    public abstract CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState random,
            StructureManager structures, ChunkAccess chunk);

    public abstract int m_214096_(int x, int z, Heightmap.Types type, ChunkAccess height, RandomState random);
}
