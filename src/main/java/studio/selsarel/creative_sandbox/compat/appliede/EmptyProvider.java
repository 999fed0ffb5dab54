/*
 * Implements a ProjectE knowledge provider that holds nothing: it reports no knowledge, zero EMC
 * and an empty item handler, and every setter, sync and NBT method ignores its input. An instance
 * therefore stays in the same empty state whatever is called on it.
 */
package studio.selsarel.creative_sandbox.compat.appliede;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import java.util.Set;

import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.api.capabilities.IKnowledgeProvider;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class EmptyProvider implements IKnowledgeProvider {


    /**
     * Zero-slot handler created once per instance and returned by getInputAndLocks on every call.
     */
    private final IItemHandler handler = new ItemStackHandler(0);

    @Override
    public boolean hasFullKnowledge() {
        return false;
    }

    @Override
    public void setFullKnowledge(boolean hasFullKnowledge) {

    }

    @Override
    public void clearKnowledge() {

    }

    public boolean hasKnowledge(@NotNull ItemInfo itemInfo) {
        return false;
    }

    @Override
    public boolean addKnowledge(@NotNull ItemInfo itemInfo) {
        // Returns false to report that nothing was added; the knowledge set stays empty.
        return false;
    }

    public boolean removeKnowledge(@NotNull ItemInfo itemInfo) {
        return false;
    }

    @Override
    public @NotNull Set<ItemInfo> getKnowledge() {
        // Set.of() gives an immutable empty set, so callers cannot add entries through it.
        return Set.of();
    }

    public @NotNull IItemHandler getInputAndLocks() {
        return handler;
    }

    @Override
    public BigInteger getEmc() {
        // EMC is always zero because setEmc discards the value it receives.
        return BigInteger.ZERO;
    }

    @Override
    public void setEmc(BigInteger emc) {

    }

    public void sync(@NotNull ServerPlayer player) {

    }

    public void syncEmc(@NotNull ServerPlayer player) {

    }

    public void syncKnowledgeChange(@NotNull ServerPlayer player, ItemInfo change, boolean sendBatchUpdate) {

    }

    public void syncInputAndLocks(@NotNull ServerPlayer player, List<Integer> slots, TargetUpdateType updateType) {

    }

    public void receiveInputsAndLocks(Map<Integer, ItemStack> changes) {

    }

    @Override
    public CompoundTag serializeNBT() {
        // Serializes to an empty compound, and deserializeNBT ignores its argument, so a
        // save-and-load round trip reproduces the same empty provider.
        return new CompoundTag();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {

    }
}
