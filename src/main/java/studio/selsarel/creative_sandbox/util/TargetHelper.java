/*
 * Maps dimensions and players to the Target enum: the sandbox dimension id means CREATIVE and any
 * other dimension means NORMAL. A player's stored target is read from the DimensionPlayer
 * capability on a level obtained from the server. When that capability is absent, the result falls
 * back to NORMAL.
 */
package studio.selsarel.creative_sandbox.util;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.util.LazyOptional;

import studio.selsarel.creative_sandbox.CreativeSandbox;
import studio.selsarel.creative_sandbox.capability.DimensionPlayerProvider;
import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;

public class TargetHelper {

    /**
     * Example: overworld to nether gives NORMAL and NORMAL, so true. Overworld to the sandbox
     * gives NORMAL and CREATIVE, so false.
     */
    public static boolean isSameTarget(ResourceLocation from, ResourceLocation to) {
        return getTarget(from) == getTarget(to);
    }

    public static IPlayerDataProcessor.Target getTarget(ResourceLocation dimension) {
        if (dimension.equals(CreativeSandbox.DIMENSION_ID)) {
            return IPlayerDataProcessor.Target.CREATIVE;
        }
        return IPlayerDataProcessor.Target.NORMAL;
    }

    public static IPlayerDataProcessor.Target extractTargetForPlayerUUID(ServerLevel level, UUID uuid) {
        LazyOptional<DimensionPlayerProvider.DimensionPlayer> capability =
                level.m_7654_()
                        .m_129783_()
                        .getCapability(DimensionPlayerProvider.DIMENSION_PLAYER_CAPABILITY);
        if (capability.isPresent()) {
            // Whatever DimensionPlayer.get returns for this uuid, including for an unknown one, is
            // passed straight through.
            return capability.orElseThrow(RuntimeException::new)
                    .get(uuid);
        }
        return IPlayerDataProcessor.Target.NORMAL;
    }

    /**
     * Gives the inverse of getTarget for the player's current dimension.
     */
    public static IPlayerDataProcessor.Target chooseOppositeTarget(ServerPlayer player) {
        if (player.m_9236_().m_46472_().m_135782_().equals(CreativeSandbox.DIMENSION_ID))
            return IPlayerDataProcessor.Target.NORMAL;
        return IPlayerDataProcessor.Target.CREATIVE;
    }
}
