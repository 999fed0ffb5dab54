// Stand-in of TeamProjectE's TPCommand: /teamprojecte info.
package cn.leomc.teamprojecte;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class TPCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Only info is registered, unlike TeamProjectE's command, which has further subcommands.
        dispatcher.register(Commands.m_82127_("teamprojecte")
                .then(Commands.m_82127_("info").executes(TPCommand::info)));
    }

    /** The player running the command; every command asks here first. */
    public static ServerPlayer checkPlayer(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        return context.getSource().m_230896_();
    }

    private static int info(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        TPTeam team = TPTeam.getOrCreateTeam(checkPlayer(context).m_20148_());
        context.getSource().m_288197_(() -> Component.m_237113_("Team " + team.getUUID() + ": " + team.getAll()), false);
        return team.getAll().size();
    }
}
