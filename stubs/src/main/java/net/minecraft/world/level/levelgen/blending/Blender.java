// Stand-in of Minecraft's Blender: no old chunks are blended here.
package net.minecraft.world.level.levelgen.blending;

public class Blender {
}
