/*
 * Mixin into TeamProjectE's command player check that rejects the command when the checked
 * player's level resolves to the CREATIVE target. It runs as checkPlayer returns and throws a
 * CommandSyntaxException with a translatable message, so Brigadier reports a command failure
 * instead of going on.
 */
package studio.selsarel.creative_sandbox.mixin;

import cn.leomc.teamprojecte.TPCommand;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;
import studio.selsarel.creative_sandbox.util.TargetHelper;

@Mixin(value = TPCommand.class, remap = false)
public class TeamProjectECompat {

    @Inject(method = "checkPlayer", at = @At("RETURN"), require = 0)
    private static void creative_sandbox$checkPlayer(CommandContext<CommandSourceStack> context, CallbackInfoReturnable<ServerPlayer> cir) throws CommandSyntaxException {
        // A null result is left as it is, so only a player who was found can be rejected.
        if(cir.getReturnValue() != null) {
            if (TargetHelper.getTarget(cir.getReturnValue().m_9236_().m_46472_().m_135782_()) == IPlayerDataProcessor.Target.CREATIVE) {
                // The message is built from the translation key
                // command.exception.require_non_creative.
                throw new SimpleCommandExceptionType(Component.m_237115_("command.exception.require_non_creative")).create();
            }
        }
    }

}
