// Stand-in of Forge's Capability.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    Capability(String name) {
    }
}
