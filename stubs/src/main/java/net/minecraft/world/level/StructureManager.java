// Stand-in of Minecraft's StructureManager: there are no structures here.
package net.minecraft.world.level;

public class StructureManager {
}
