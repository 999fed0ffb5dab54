// Stand-in of Minecraft's DimensionType.
package net.minecraft.world.level.dimension;

public record DimensionType(int f_156647_, int f_156648_) {
}
