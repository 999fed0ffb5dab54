/*
 * Sets up one Forge channel whose only message asks the server to move the sending player between
 * the creative sandbox dimension and the normal side. Clients call goTarget to send it. On the
 * server, the handler runs on the main thread through enqueueWork, looks up the sender's
 * creative-player capability and calls its goTarget with the target opposite to the sender's
 * current dimension. Message id 0 is registered during both client setup and dedicated-server
 * setup, so both physical sides know the codec.
 */
package studio.selsarel.creative_sandbox.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import studio.selsarel.creative_sandbox.capability.CreativePlayerProvider;
import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;
import studio.selsarel.creative_sandbox.util.TargetHelper;

public class Network {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both version predicates accept any value, so this channel rejects no peer for a different
     * protocol string.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("creative_sandbox", "go_target"),
            () -> PROTOCOL_VERSION,
            v -> true,
            v -> true
    );

    /**
     * A null target is allowed and travels as -1 via GoTargetPacket.
     */
    public static void goTarget(IPlayerDataProcessor.Target target) {
        INSTANCE.send(PacketDistributor.SERVER.noArg(), new GoTargetPacket(target));
    }

    private static void registerMessage() {
        Network.INSTANCE.registerMessage(
                0,
                GoTargetPacket.class,
                GoTargetPacket::toBytes,
                GoTargetPacket::new,
                (msg, context) -> {
                    // Player and capability access is deferred to the main server thread instead
                    // of running on the network thread.
                    context.get().enqueueWork(() -> {
                        ServerPlayer sender = context.get().getSender();
                        // There is no sender when the packet arrives on a client, so nothing
                        // happens there.
                        if (sender == null) return;
                        LazyOptional<CreativePlayerProvider.CreativePlayer> capability = sender.getCapability(CreativePlayerProvider.CREATIVE_PLAYER_CAPABILITY);
                        if (!capability.isPresent()) return;
                        // orElseThrow cannot fire here because isPresent was just checked.
                        CreativePlayerProvider.CreativePlayer cap = capability.orElseThrow(RuntimeException::new);
                        IPlayerDataProcessor.Target currentTarget = TargetHelper.getTarget(sender.m_9236_().m_46472_().m_135782_());
                        IPlayerDataProcessor.Target target = TargetHelper.chooseOppositeTarget(sender);
                        // Example: a player in the sandbox dimension gets currentTarget CREATIVE
                        // and target NORMAL, so goTarget(NORMAL) runs. Both helpers test the same
                        // dimension id, so the two values differ.
                        if (target != currentTarget) {
                            cap.goTarget(target);
                        }
                    });
                    // The packet is marked handled straight away, before the queued work has run.
                    context.get().setPacketHandled(true);
                }
        );
    }


    /**
     * The integrated server is covered by the Client registration, which runs on the same physical
     * side.
     */
    @Mod.EventBusSubscriber(modid = "creative_sandbox", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.DEDICATED_SERVER)
    public static class Server {
        @SubscribeEvent
        public static void onServerSetup(FMLDedicatedServerSetupEvent event) {
            Network.registerMessage();
        }
    }

    @Mod.EventBusSubscriber(modid = "creative_sandbox", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class Client {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            Network.registerMessage();
        }
    }
}
