/*
 * Registers a server command with enter and leave subcommands that move a player between the
 * creative dimension and their normal state through the player's creative-player capability. Both
 * handlers first check Config.allowCommand. They then compare the capability's currentTarget with
 * Target.CREATIVE to decide whether to call goCreative or goNormal, or to report that the move is
 * not needed.
 */
package studio.selsarel.creative_sandbox.command;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import studio.selsarel.creative_sandbox.Config;
import studio.selsarel.creative_sandbox.capability.CreativePlayerProvider;
import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;

@Mod.EventBusSubscriber(modid = "creative_sandbox")
public class EnterCommand {

    @SubscribeEvent
    public static void onRegisterCommand(RegisterCommandsEvent event) {
        // The root node creative_sandbox carries both children, so the full forms are
        // creative_sandbox enter and creative_sandbox leave.
        event.getDispatcher().register(Commands.m_82127_("creative_sandbox")
                .then(Commands.m_82127_("enter")
                        .executes(context -> {
                            // Returning 0 when commands are disabled marks the run as unsuccessful
                            // without touching the player.
                            if (!Config.allowCommand) return 0;
                            context.getSource().m_81375_().getCapability(CreativePlayerProvider.CREATIVE_PLAYER_CAPABILITY).ifPresent(creativePlayer -> {
                                if (creativePlayer.currentTarget == IPlayerDataProcessor.Target.CREATIVE) {
                                    context.getSource().m_81352_(Component.m_237113_("You are already in creative dimension"));
                                } else {
                                    creativePlayer.goCreative();
                                }
                            });
                            // The result is 1 even when the player was already in the creative
                            // dimension or has no capability, because both cases finish inside
                            // ifPresent without affecting the return value.
                            return 1;
                        }))
                .then(Commands.m_82127_("leave")
                        .executes(context -> {
                            if (!Config.allowCommand) return 0;
                            context.getSource().m_81375_().getCapability(CreativePlayerProvider.CREATIVE_PLAYER_CAPABILITY).ifPresent(creativePlayer -> {
                                // Any target other than CREATIVE counts as not being in the
                                // creative dimension, so leave calls goNormal only from the
                                // CREATIVE state.
                                if (creativePlayer.currentTarget != IPlayerDataProcessor.Target.CREATIVE) {
                                    context.getSource().m_81352_(Component.m_237113_("You are not in creative dimension"));
                                } else {
                                    creativePlayer.goNormal();
                                }
                            });
                            return 1;
                        }))
        );
    }
}
