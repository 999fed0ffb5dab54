/*
 * Switches players between creative and normal through the CreativePlayer capability. On each
 * server tick, when Config.allowBed is set and the checks below pass, a player whose level id is
 * DIMENSION_ID calls goNormal; any other player calls goCreative. Each dimension change is passed
 * to dimChanged with the source and destination ids, so the capability sees every move, whatever
 * caused it.
 */
package studio.selsarel.creative_sandbox.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

import studio.selsarel.creative_sandbox.Config;
import studio.selsarel.creative_sandbox.CreativeSandbox;
import studio.selsarel.creative_sandbox.capability.CreativePlayerProvider;

@Mod.EventBusSubscriber(modid = "creative_sandbox", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ServerPlayerTick {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Client-side ticks return at once, so the capability only changes on the server.
        if (event.side == LogicalSide.CLIENT) return;
        if (event.player instanceof ServerPlayer sp) {
            // The id is read before the lambda, so the branch below uses the level the player was
            // in when the tick started.
            ResourceLocation dim = sp.m_9236_().m_46472_().m_135782_();
            // A player without the capability is skipped, because ifPresent runs nothing on an
            // empty LazyOptional.
            sp.getCapability(CreativePlayerProvider.CREATIVE_PLAYER_CAPABILITY).ifPresent(creativePlayer -> {
                // All four checks must hold on the same tick, including a sleep timer of at least
                // 99. The player wakes up before the switch.
                if(Config.allowBed && sp.m_5803_() && sp.m_36318_() >= 99 && sp.m_21205_().m_41619_()){
                    sp.m_5796_();
                    // For example, a player in the sandbox id calls goNormal, while one in the
                    // overworld or any other id calls goCreative.
                    if (dim.equals(CreativeSandbox.DIMENSION_ID)) {
                        creativePlayer.goNormal();
                    } else {
                        creativePlayer.goCreative();
                    }
                }
            });
        }
    }

    @SubscribeEvent
    public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            sp.getCapability(CreativePlayerProvider.CREATIVE_PLAYER_CAPABILITY).ifPresent(creativePlayer -> {
                // Both ids come from the event, not from the player's current level.
                creativePlayer.dimChanged(event.getFrom().m_135782_(), event.getTo().m_135782_());
            });
        }
    }

}
