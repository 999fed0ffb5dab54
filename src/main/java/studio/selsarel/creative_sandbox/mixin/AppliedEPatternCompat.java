/*
 * Mixin into the AppliedE EMC module part that hides its patterns when the target of the part's
 * level differs from the target stored for the grid node's owning player. That stored target is
 * read from the DimensionPlayer capability on the server's overworld. If there is no owner, or the
 * capability is absent, the original method runs unchanged.
 */
package studio.selsarel.creative_sandbox.mixin;

import appeng.api.crafting.IPatternDetails;
import appeng.api.parts.IPartItem;
import appeng.parts.AEBasePart;

import gripe._90.appliede.part.EMCModulePart;

import java.util.List;
import java.util.UUID;

import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import studio.selsarel.creative_sandbox.capability.DimensionPlayerProvider;
import studio.selsarel.creative_sandbox.util.TargetHelper;

@Mixin(value = EMCModulePart.class, remap = false)
public abstract class AppliedEPatternCompat extends AEBasePart {
    /**
     * Exists only to pass the part item to the AEBasePart constructor, which the superclass
     * requires.
     */
    public AppliedEPatternCompat(IPartItem<?> partItem) {
        super(partItem);
    }

    @Inject(method = "getAvailablePatterns", at = @At("HEAD"), cancellable = true, require = 0)
    public void onGetAvailablePatterns(CallbackInfoReturnable<List<IPatternDetails>> cir) {
        // On the client side the original patterns are always returned.
        if (isClientSide()) return;
        // The capability is read from the server's overworld, not from this part's level.
        LazyOptional<DimensionPlayerProvider.DimensionPlayer> capability = getLevel().m_7654_().m_129783_().getCapability(DimensionPlayerProvider.DIMENSION_PLAYER_CAPABILITY);
        @Nullable UUID owner = getGridNode().getOwningPlayerProfileId();
        if (owner != null) {
            if (capability.isPresent()) {
                // orElseThrow cannot throw here, because isPresent was checked just above.
                if (TargetHelper.getTarget(getLevel().m_46472_().m_135782_())
                        != capability.orElseThrow(RuntimeException::new).get(owner)) {
                    // Setting a return value cancels the original method. For example, a part in a
                    // CREATIVE level whose owner is stored as NORMAL offers an empty list.
                    cir.setReturnValue(List.of());
                }
            }
        }
    }
}
