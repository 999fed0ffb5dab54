// Stand-in of ProjectE's IKnowledgeProvider.
package moze_intel.projecte.api.capabilities;

import java.math.BigInteger;
import java.util.Set;

import moze_intel.projecte.api.ItemInfo;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public interface IKnowledgeProvider extends INBTSerializable<CompoundTag> {
    boolean hasFullKnowledge();

    void setFullKnowledge(boolean fullKnowledge);

    void clearKnowledge();

    boolean addKnowledge(ItemInfo info);

    Set<ItemInfo> getKnowledge();

    BigInteger getEmc();

    void setEmc(BigInteger emc);

    enum TargetUpdateType {
        NONE, IF_NEEDED, ALL
    }
}
