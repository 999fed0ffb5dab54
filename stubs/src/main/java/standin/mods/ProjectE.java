// Stand-in of ProjectE's mod: gives each player EMC, known items and full knowledge, saved with the player.
package standin.mods;

import java.math.BigInteger;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.api.capabilities.PECapabilities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.Item;
import standin.Host;
import standin.StandinMod;

/**
 * Attaches to each server player a knowledge provider that holds EMC, known items and the
 * full-knowledge flag, and the console sets these directly. They are saved in one compound, with
 * EMC written as a decimal string.
 */
public class ProjectE implements StandinMod {
    @Override
    public String modId() {
        return "projecte";
    }

    @Override
    public void load(Host host) {
        StandinMod.attach("projecte:knowledge", PECapabilities.KNOWLEDGE_CAPABILITY, Knowledge::new);
    }

    /** emc AMOUNT: sets the player's EMC; learn ITEM: learns ITEM; fullknowledge: gives full knowledge. */
    @Override
    public boolean action(Host host, String[] words) {
        // The key joins the first word to the word count, so `emc 500` matches emc2, while `emc`
        // alone gives emc1 and is not taken.
        switch (words[0] + words.length) {
            case "emc2" -> knowledge(host).setEmc(new BigInteger(words[1]));
            case "learn2" -> knowledge(host).addKnowledge(new ItemInfo(Item.byId(words[1])));
            case "fullknowledge1" -> knowledge(host).setFullKnowledge(true);
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public void state(Host host, List<String> lines) {
        Knowledge k = knowledge(host);
        lines.add("emc: " + k.emc + " known: " + k.known + " full: " + k.full);
    }

    private static Knowledge knowledge(Host host) {
        return (Knowledge) host.player.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY)
                .orElseThrow(IllegalStateException::new);
    }

    static class Knowledge implements IKnowledgeProvider {
        BigInteger emc = BigInteger.ZERO;
        final Set<ItemInfo> known = new LinkedHashSet<>();
        boolean full;

        public boolean hasFullKnowledge() {
            return full;
        }

        public void setFullKnowledge(boolean full) {
            this.full = full;
        }

        public void clearKnowledge() {
            known.clear();
        }

        public boolean addKnowledge(ItemInfo info) {
            return known.add(info);
        }

        public Set<ItemInfo> getKnowledge() {
            return known;
        }

        public BigInteger getEmc() {
            return emc;
        }

        public void setEmc(BigInteger emc) {
            this.emc = emc;
        }

        public CompoundTag serializeNBT() {
            CompoundTag tag = new CompoundTag();
            tag.m_128359_("emc", emc.toString());
            tag.m_128379_("full", full);
            ListTag list = new ListTag();
            known.forEach(info -> list.add(info.write(new CompoundTag())));
            tag.m_128365_("knowledge", list);
            return tag;
        }

        public void deserializeNBT(CompoundTag tag) {
            emc = tag.m_128441_("emc") ? new BigInteger(tag.m_128461_("emc")) : BigInteger.ZERO;
            full = tag.m_128471_("full");
            known.clear();
            tag.m_128437_("knowledge", 10).stream().map(info -> ItemInfo.read((CompoundTag) info))
                    .filter(Objects::nonNull).forEach(known::add);
        }
    }
}
