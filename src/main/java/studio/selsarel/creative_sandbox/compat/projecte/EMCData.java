/*
 * Saves, clears and restores a player's ProjectE knowledge and EMC under the name emc, and is
 * allowed only when projecte is loaded and teamprojecte is not. saveAndClear writes EMC, the
 * full-knowledge flag and the learned items into one tag, then empties the capability; load reads
 * them back into it.
 */
package studio.selsarel.creative_sandbox.compat.projecte;

import java.math.BigInteger;

import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.api.capabilities.PECapabilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModList;

import org.jetbrains.annotations.Nullable;

import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;

public class EMCData implements IPlayerDataProcessor {

    @Override
    public String getName() {
        return "emc";
    }

    @Override
    public boolean isAllowed(ServerPlayer serverPlayer) {
        return ModList.get().isLoaded("projecte") && !ModList.get().isLoaded("teamprojecte");
    }

    @Override
    public @Nullable CompoundTag saveAndClear(ServerPlayer serverPlayer, Target from) {
        CompoundTag tag = new CompoundTag();
        serverPlayer.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY).ifPresent(knowledge -> {
            // EMC is stored as the decimal string of the BigInteger, so values beyond long range
            // survive: 12345678901234567890 is written as that string and parsed back by new
            // BigInteger in load.
            tag.m_128359_("emc", knowledge.getEmc().toString());
            tag.m_128379_("full", knowledge.hasFullKnowledge());
            ListTag list = new ListTag();
            knowledge.getKnowledge().forEach(i -> list.add(i.write(new CompoundTag())));
            tag.m_128365_("items", list);
            // Clearing runs only after everything has been copied into the tag, so nothing is lost
            // before it is saved.
            knowledge.setEmc(BigInteger.ZERO);
            knowledge.clearKnowledge();
            knowledge.setFullKnowledge(false);
        });
        return tag;
    }

    @Override
    public void load(ServerPlayer serverPlayer, CompoundTag data, Target goTo) {
        serverPlayer.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY).ifPresent(knowledge -> {
            knowledge.setEmc(new BigInteger(data.m_128461_("emc")));
            // full and items are applied only when present, while emc is always read.
            if (data.m_128441_("full"))
                knowledge.setFullKnowledge(data.m_128471_("full"));
            if (data.m_128441_("items")) {
                ListTag items = data.m_128437_("items", 10);
                // Learned items are added on top of whatever the capability already holds; load
                // does not clear it first.
                items.forEach(i -> {
                    ItemInfo info = ItemInfo.read((CompoundTag) i);
                    // Entries for which ItemInfo.read returns null are skipped; returning from the
                    // lambda moves on to the next entry.
                    if (info == null) return;
                    knowledge.addKnowledge(info);
                });
            }
        });
    }
}
