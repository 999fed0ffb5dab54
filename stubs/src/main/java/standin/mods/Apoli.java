// Stand-in of Apoli's mod: gives each player a set of power ids, saved with the player as the keys of a tag.
package standin.mods;

import java.util.List;
import java.util.TreeSet;

import io.github.edwinmindcraft.apoli.api.ApoliAPI;
import io.github.edwinmindcraft.apoli.api.component.IPowerContainer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;
import standin.Host;
import standin.StandinMod;

public class Apoli implements StandinMod {
    @Override
    public String modId() {
        return "apoli";
    }

    @Override
    public void load(Host host) {
        StandinMod.attach("apoli:powers", ApoliAPI.POWER_CONTAINER, Powers::new);
    }

    /** power ID: grants the player the power ID. */
    @Override
    public boolean action(Host host, String[] words) {
        if (words.length != 2 || !words[0].equals("power")) {
            return false;
        }
        ((Powers) ApoliAPI.getPowerContainer(host.player)).ids.add(new ResourceLocation(words[1]).toString());
        return true;
    }

    @Override
    public void state(Host host, List<String> lines) {
        lines.add("powers: " + ((Powers) ApoliAPI.getPowerContainer(host.player)).ids);
    }

    static class Powers implements IPowerContainer, INBTSerializable<CompoundTag> {
        final TreeSet<String> ids = new TreeSet<>();

        public CompoundTag writeToNbt(CompoundTag tag) {
            ids.forEach(id -> tag.m_128379_(id, true));
            return tag;
        }

        public void readFromNbt(CompoundTag tag) {
            ids.clear();
            ids.addAll(tag.m_128431_());
        }

        /** Nothing to send: the stand-in's client shows no powers. */
        public void sync() {
        }

        public CompoundTag serializeNBT() {
            return writeToNbt(new CompoundTag());
        }

        public void deserializeNBT(CompoundTag tag) {
            readFromNbt(tag);
        }
    }
}
