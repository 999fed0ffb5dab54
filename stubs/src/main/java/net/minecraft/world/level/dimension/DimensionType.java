// Stand-in of Minecraft's DimensionType: the lowest y and the height of a dimension.
package net.minecraft.world.level.dimension;

public record DimensionType(int f_156647_, int f_156648_) {
}
