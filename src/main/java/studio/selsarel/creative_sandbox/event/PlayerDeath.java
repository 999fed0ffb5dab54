/*
 * Forge handler that stops a death event for a server player whose level id equals
 * CreativeSandbox.DIMENSION_ID, then calls m_21153_ with the result of m_21233_ on the same
 * player.
 */
package studio.selsarel.creative_sandbox.event;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import studio.selsarel.creative_sandbox.CreativeSandbox;

@Mod.EventBusSubscriber(modid = "creative_sandbox", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerDeath {
    //禁用创造沙盒内的死亡
    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // Entities that are not ServerPlayer instances fall through, so their deaths proceed.
        if (event.getEntity() instanceof ServerPlayer sp) {
            if (sp.m_9236_().m_46472_().m_135782_().equals(CreativeSandbox.DIMENSION_ID)) {
                // The steps after this cancel still run in the same call, so the player is handled
                // inside the handler and is not left in the death path.
                event.setCanceled(true);
                sp.m_21153_(sp.m_21233_());
                // A player below the dimension's minimum y is moved up to its height, keeping x and
                // z.
                if (sp.m_146904_() < sp.m_9236_().m_6042_().f_156647_()) {
                    sp.m_6021_(sp.m_20185_(), sp.m_9236_().m_6042_().f_156648_(), sp.m_20189_());
                }
            }
        }
    }
}
