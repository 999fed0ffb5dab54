/*
 * Keeps a map from player UUID to the Target the player was last switched to, exposed as a
 * capability that CreativePlayer looks up on a level taken from the server. serializeNBT writes
 * one string entry per UUID holding the Target name, and deserializeNBT parses those entries back
 * into the map. get gives NORMAL for any UUID that has no entry.
 */
package studio.selsarel.creative_sandbox.capability;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;

public class DimensionPlayerProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    public static final Capability<DimensionPlayer> DIMENSION_PLAYER_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
    });

    public final DimensionPlayer dimensionPlayer;
    private final LazyOptional<DimensionPlayer> opt;

    public DimensionPlayerProvider() {
        this.dimensionPlayer = new DimensionPlayer();
        this.opt = LazyOptional.of(() -> dimensionPlayer);
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        return cap == DIMENSION_PLAYER_CAPABILITY ? opt.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // Keys are UUID strings and values are enum names, so loading depends on the Target names
        // staying the same.
        for (Map.Entry<UUID, IPlayerDataProcessor.Target> uuidTargetEntry : this.dimensionPlayer.dataMap.entrySet()) {
            tag.m_128359_(uuidTargetEntry.getKey().toString(), uuidTargetEntry.getValue().name());
        }
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Entries are added on top of whatever the map already holds, without clearing it.
        // UUID.fromString or Target.valueOf throws IllegalArgumentException for a malformed key or
        // an unknown name.
        for (String key : nbt.m_128431_()) {
            this.dimensionPlayer.set(UUID.fromString(key), IPlayerDataProcessor.Target.valueOf(nbt.m_128461_(key)));
        }
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so set needs non-null arguments. get returns
     * NORMAL for a player never recorded.
     */
    public static class DimensionPlayer {
        //数值则为已记录的玩家和所在的维度
        public Map<UUID, IPlayerDataProcessor.Target> dataMap = new ConcurrentHashMap<>();

        /**
         * A later call for the same UUID replaces the earlier target.
         */
        public void set(UUID uuid, IPlayerDataProcessor.Target target) {
            dataMap.put(uuid, target);
        }

        public IPlayerDataProcessor.Target get(UUID uuid) {
            return dataMap.getOrDefault(uuid, IPlayerDataProcessor.Target.NORMAL);
        }
    }
}
