// Stand-in of Forge's NetworkEvent.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        private final List<Runnable> work = new ArrayList<>();
        private boolean handled;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /**
         * Only queues the work; Forge returns a future and runs it on the main thread.
         */
        public void enqueueWork(Runnable runnable) {
            work.add(runnable);
        }

        public ServerPlayer getSender() {
            return sender;
        }

        public void setPacketHandled(boolean handled) {
            this.handled = handled;
        }

        public List<Runnable> getWork() {
            return work;
        }
    }
}
