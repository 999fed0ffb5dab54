// Stand-in of Minecraft's numeric tags (int, float, byte) in one class.
package net.minecraft.nbt;

public record NumericTag(Number value) implements Tag {
}
