// Stand-in of Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public SimpleChannel(ResourceLocation name) {
        CHANNELS.put(name, this);
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        byIndex.put(index, new Message<>(index, type, encoder, decoder, handler));
    }

    /**
     * Ignores the target and passes the encoded bytes straight to receive on the calling thread;
     * Forge sends them over the network connection.
     */
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> registered = (Message<M>) byIndex.values().stream().filter(m -> m.type.isInstance(message))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("Invalid message " + message.getClass().getName()));
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.writeInt(registered.index);
        registered.encoder.accept(message, buffer);
        receive(buffer);
    }

    /** The server side: reads the index, decodes and handles the message, then runs its queued work. */
    @SuppressWarnings("unchecked")
    public void receive(FriendlyByteBuf buffer) {
        Message<Object> registered = (Message<Object>) byIndex.get(buffer.readInt());
        if (registered == null) {
            throw new IllegalArgumentException("No message registered under that index");
        }
        Object message = registered.decoder.apply(buffer);
        // The sender is always the current server's first player; Forge gives the player whose
        // connection delivered the packet.
        NetworkEvent.Context context = new NetworkEvent.Context(ServerLifecycleHooks.getCurrentServer().players.get(0));
        registered.handler.accept(message, () -> context);
        context.getWork().forEach(Runnable::run);
    }
}
