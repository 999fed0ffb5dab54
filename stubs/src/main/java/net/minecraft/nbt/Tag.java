// Stand-in of Minecraft's NBT Tag.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
}
