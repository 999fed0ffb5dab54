/*
 * Cancels an entity's block placement when two things hold: the block's registry name is listed in
 * Config.preventBlocks, and the level's id resolves to the CREATIVE target through TargetHelper.
 * Unlisted blocks, and placements in any other target, go ahead.
 */
package studio.selsarel.creative_sandbox.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import studio.selsarel.creative_sandbox.Config;
import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;
import studio.selsarel.creative_sandbox.util.TargetHelper;

@Mod.EventBusSubscriber(modid = "creative_sandbox", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerPlaceBlock {
    //禁止在创造维度放置配置中列出的方块
    @SubscribeEvent
    public static void onPlaceBlock(BlockEvent.EntityPlaceEvent event) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(event.getPlacedBlock().m_60734_());
        // A block with no registry key can never match the list, so it is never blocked.
        if (key == null) return;
        // The match uses the key's full string form, namespace:path, so list entries must carry
        // the namespace to match.
        if (Config.preventBlocks.contains(key.toString())) {
            // Levels that are not ServerLevel instances are never cancelled here, so only
            // server-side placement is checked.
            if (event.getLevel() instanceof ServerLevel sl) {
                if (TargetHelper.getTarget(sl.m_46472_().m_135782_()) == IPlayerDataProcessor.Target.CREATIVE) {
                    event.setCanceled(true);
                }
            }
        }
    }
}
