// Stand-in of Forge's FMLDedicatedServerSetupEvent.
package net.minecraftforge.fml.event.lifecycle;

public class FMLDedicatedServerSetupEvent extends ParallelDispatchEvent {
}
