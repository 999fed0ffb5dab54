// Stand-in of Minecraft's NBT Tag. Tags are Java-serializable so the stand-in server can save them.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
}
