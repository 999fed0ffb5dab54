// Stand-in of Origins's mod: gives each player an origin id, or none, saved with the player.
package standin.mods;

import java.util.List;
import java.util.Objects;

import io.github.edwinmindcraft.origins.api.capabilities.IOriginContainer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import standin.Host;
import standin.StandinMod;

public class Origins implements StandinMod {
    @Override
    public String modId() {
        return "origins";
    }

    @Override
    public void load(Host host) {
        StandinMod.attach("origins:origin", IOriginContainer.CAPABILITY, Origin::new);
    }

    /** origin ID: sets the player's origin to ID. */
    @Override
    public boolean action(Host host, String[] words) {
        if (words.length != 2 || !words[0].equals("origin")) {
            return false;
        }
        origin(host).id = new ResourceLocation(words[1]).toString();
        return true;
    }

    @Override
    public void state(Host host, List<String> lines) {
        lines.add("origin: " + Objects.toString(origin(host).id, "none"));
    }

    private static Origin origin(Host host) {
        return (Origin) IOriginContainer.get(host.player).orElseThrow(IllegalStateException::new);
    }

    static class Origin implements IOriginContainer {
        String id;

        public CompoundTag serializeNBT() {
            CompoundTag tag = new CompoundTag();
            if (id != null) {
                tag.m_128359_("Origin", id);
            }
            return tag;
        }

        public void deserializeNBT(CompoundTag tag) {
            id = tag.m_128441_("Origin") ? tag.m_128461_("Origin") : null;
        }

        /** Nothing to send: the stand-in's client shows no origin. */
        public void synchronize() {
        }
    }
}
