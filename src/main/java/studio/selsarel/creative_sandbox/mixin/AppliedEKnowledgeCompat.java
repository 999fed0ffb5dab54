/*
 * Mixin into the AppliedE KnowledgeService that separates knowledge access by target. Each addNode
 * rescans all the grid's nodes and records a tainted target. addProvider is replaced: each
 * player's original supplier is wrapped so that it returns an EmptyProvider whenever the player's
 * target differs from the tainted target. That target is checked when the supplier is called, not
 * when it is stored.
 */
package studio.selsarel.creative_sandbox.mixin;

import appeng.api.networking.IGrid;
import appeng.api.networking.IGridNode;

import gripe._90.appliede.me.service.KnowledgeService;

import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import moze_intel.projecte.api.capabilities.IKnowledgeProvider;

import net.minecraft.nbt.CompoundTag;

import org.apache.commons.lang3.mutable.MutableObject;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import studio.selsarel.creative_sandbox.compat.appliede.EmptyProvider;
import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;
import studio.selsarel.creative_sandbox.util.TargetHelper;

@Mixin(value = KnowledgeService.class, remap = false)
public abstract class AppliedEKnowledgeCompat {

    @Shadow @Final private Map<UUID, Supplier<IKnowledgeProvider>> providers;

    @Shadow
    @Final private IGrid grid;

    @Shadow
    static Supplier<IKnowledgeProvider> retrieveProvider(UUID playerUUID) { return null; }

    /**
     * Starts as NORMAL, so until addNode has run here, only players whose target is NORMAL get
     * their real provider.
     */
    @Unique
    public IPlayerDataProcessor.Target creative_sandbox$taintedTarget = IPlayerDataProcessor.Target.NORMAL;

    @Inject(method = "addNode", at = @At("RETURN"), require = 0)
    public void creative_sandbox$addNode(IGridNode gridNode, CompoundTag savedData, CallbackInfo ci) {
        // MutableObject lets the lambda write the result. The last non-NORMAL node in iteration
        // order wins: nodes in NORMAL, CREATIVE and NORMAL levels give CREATIVE. A grid with only
        // NORMAL nodes gives NORMAL.
        MutableObject<IPlayerDataProcessor.Target> target = new MutableObject<>(IPlayerDataProcessor.Target.NORMAL);
        // Every node is scanned again on each addition, not only the new one, so the stored target
        // always reflects the whole grid.
        grid.getNodes().forEach((node) -> {
            IPlayerDataProcessor.Target currentTarget = TargetHelper.getTarget(node.getLevel().m_46472_().m_135782_());
            if (currentTarget != IPlayerDataProcessor.Target.NORMAL) {
                target.setValue(currentTarget);
            }
        });
        creative_sandbox$taintedTarget = target.getValue();
    }

    @Inject(method = "addProvider", at = @At("HEAD"), cancellable = true, require = 0)
    public void creative_sandbox$addProvider(UUID playerUUID, CallbackInfo ci) {

        // The original supplier is fetched once here, and the wrapper only calls it when the
        // targets match.
        Supplier<IKnowledgeProvider> originalGetter = retrieveProvider(playerUUID);
        Supplier<IKnowledgeProvider> wrappedGetter = () -> {
            // The player's target is looked up through the level of the grid's first node, each
            // time the supplier is called, so a player who changes target changes what later calls
            // return.
            IPlayerDataProcessor.Target target = TargetHelper.extractTargetForPlayerUUID(
                    grid.getNodes().iterator().next().getLevel(), playerUUID
            );
            if (creative_sandbox$taintedTarget != target) {
                return new EmptyProvider();
            } else {
                return originalGetter.get();
            }
        };

        // putIfAbsent keeps any supplier already stored for this UUID; cancelling then skips the
        // service's own addProvider body.
        providers.putIfAbsent(playerUUID, wrappedGetter);
        ci.cancel();
    }
}
