/*
 * Saves and restores a player's team membership in the teamprojecte mod, along with EMC data, when
 * the player switches targets. The EMC part goes to a private EMCData instance. saveAndClear takes
 * the player out of a team that has other members and stores that team's uuid. load restores EMC
 * first and then rejoins the stored team. The processor is only allowed when the teamprojecte mod
 * is loaded.
 */
package studio.selsarel.creative_sandbox.compat.tpe;

import cn.leomc.teamprojecte.TPTeam;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModList;

import org.jetbrains.annotations.Nullable;

import studio.selsarel.creative_sandbox.compat.projecte.EMCData;
import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;

public class TPETeamData implements IPlayerDataProcessor {
    /**
     * This instance is separate from the EMCData registered under "emc", and its output is nested
     * in this processor's tag.
     */
    EMCData data = new EMCData();

    @Override
    public String getName() {
        return "tpe_team";
    }

    @Override
    public boolean isAllowed(ServerPlayer player) {
        return ModList.get().isLoaded("teamprojecte");
    }

    @Override
    public @Nullable CompoundTag saveAndClear(ServerPlayer player, Target from) {
        TPTeam team = TPTeam.getOrCreateTeam(player.m_20148_());
        CompoundTag tag = new CompoundTag();
        // Leave a shared team and remember it so the player can rejoin on load
        if (team.getAll().size() > 1) {
            team.removeMember(player.m_20148_());
            tag.m_128362_("uuid", team.getUUID());
        }
        @Nullable
        CompoundTag emcData = data.saveAndClear(player, from);
        // A null EMC result leaves the "emc_data" key out, so load skips the EMC step.
        if (emcData != null) {
            tag.m_128365_("emc_data", emcData);
        }
        return tag;
    }

    @Override
    public void load(ServerPlayer player, CompoundTag tag, Target target) {
        if(tag.m_128441_("emc_data")){
            data.load(player, tag.m_128469_("emc_data"), target);
        }
        // A tag without "uuid" means the player was alone in its team when saved, so no team
        // change happens.
        if(tag.m_128441_("uuid")){
            TPTeam team = TPTeam.getTeam(tag.m_128342_("uuid"));
            team.addMember(player.m_20148_());
        }
    }
}
