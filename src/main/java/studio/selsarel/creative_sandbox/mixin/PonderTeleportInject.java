/*
 * Mixin into Create's ponder tooltip handler, run after each deferred tick when
 * Config.allowWrenchPonder is set. When the tracked stack is tagged with WRENCH_KEY and the hold
 * progress reaches 1, it sends one teleport request through Network.goTarget(null). A unique flag
 * lets a hold send only one request.
 */
package studio.selsarel.creative_sandbox.mixin;

import com.simibubi.create.foundation.ponder.PonderTooltipHandler;
import com.simibubi.create.foundation.utility.animation.LerpedFloat;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import studio.selsarel.creative_sandbox.Config;
import studio.selsarel.creative_sandbox.network.Network;
import studio.selsarel.creative_sandbox.registry.CreatePonderRegistry;

@Mixin(PonderTooltipHandler.class)
public class PonderTeleportInject {

    @Shadow(remap = false)
    static LerpedFloat holdKeyProgress;
    @Unique
    private static boolean creative_sandbox$waitingTeleport = false;
    @Shadow(remap = false)
    static ItemStack trackingStack;

    @Inject(method = "deferredTick", at = @At("RETURN"), require = 0, remap = false)
    private static void onDeferredTick(CallbackInfo ci) {
        if (!Config.allowWrenchPonder) return;
        // Stacks without the wrench tag leave both the progress and the flag untouched.
        if (trackingStack.m_204117_(CreatePonderRegistry.WRENCH_KEY)) {
            if (holdKeyProgress.getValue() >= 1) {
                // Progress is pushed back to 0.99 on every tick it reaches 1, even when no request
                // is sent, so it is held just under full.
                holdKeyProgress.setValue(0.99f);
                if (creative_sandbox$waitingTeleport) {
                    return;
                }
                creative_sandbox$waitingTeleport = true;
                Network.goTarget(null);
            } else {
                creative_sandbox$waitingTeleport = false;
            }

        }
    }
}
