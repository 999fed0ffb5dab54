/*
 * Mixin into L2Backpack's WorldStorage lookup. For a level that resolves to the CREATIVE target,
 * it returns the WorldStorage capability attached to that same level and skips the original get;
 * every other level takes the original path.
 */
package studio.selsarel.creative_sandbox.mixin;

import dev.xkmc.l2backpack.content.remote.common.WorldStorage;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.capabilities.Capability;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;
import studio.selsarel.creative_sandbox.util.TargetHelper;

@Mixin(WorldStorage.class)
public class L2WorldStorageCompat {

    /**
     * Shadowed so the lookup below uses the same capability handle that WorldStorage itself
     * declares.
     */
    @Shadow(remap = false)
    public static Capability<WorldStorage> CAPABILITY;

    @Inject(method = "get", at = @At("HEAD"), cancellable = true, remap = false)
    private static void onGet(ServerLevel level, CallbackInfoReturnable<WorldStorage> cir) {
        if (TargetHelper.getTarget(level.m_46472_().m_135782_()) == IPlayerDataProcessor.Target.CREATIVE) {
            // resolve().get() throws when the level lacks this capability, so every creative level
            // must carry it.
            cir.setReturnValue(level.getCapability(CAPABILITY).resolve().get());
        }
    }
}
