// Stand-in: another mod as the stand-in server loads it when the standin.mods setting names it.
package standin;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public interface StandinMod {
    String modId();

    /** At start, before creative_sandbox is constructed: registers this mod's game-bus handlers. */
    default void load(Host host) {
    }

    /** A console line the server itself does not know; true when this mod took it. */
    default boolean action(Host host, String[] words) throws Exception {
        return false;
    }

    /** Lines added to the player's state print. */
    default void state(Host host, List<String> lines) {
    }

    /** Each tick on the client side. */
    default void clientTick(Host host) {
    }

    /** Gives each joining player the capability cap: a new make(), saved with the player. */
    static void attach(String id, Capability<?> cap, Supplier<INBTSerializable<?>> make) {
        MinecraftForge.EVENT_BUS.addListener(AttachCapabilitiesEvent.class, event -> {
            if (event.getObject() instanceof ServerPlayer) {
                event.addCapability(new ResourceLocation(id), new Provider(cap, make.get()));
            }
        });
    }

    record Provider(Capability<?> cap, INBTSerializable<?> value) implements ICapabilityProvider, INBTSerializable<Tag> {
        public <T> LazyOptional<T> getCapability(Capability<T> asked, Direction side) {
            return asked == cap ? LazyOptional.of(() -> value).cast() : LazyOptional.empty();
        }

        public Tag serializeNBT() {
            return value.serializeNBT();
        }

        @SuppressWarnings("unchecked")
        public void deserializeNBT(Tag tag) {
            ((INBTSerializable<Tag>) value).deserializeNBT(tag);
        }
    }
}
