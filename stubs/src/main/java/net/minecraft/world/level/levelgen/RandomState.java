// Stand-in of Minecraft's RandomState: flat worlds use no noise.
package net.minecraft.world.level.levelgen;

public class RandomState {
}
