// Stand-in of AppliedE's KnowledgeService.
package gripe._90.appliede.me.service;

import appeng.api.networking.IGrid;
import appeng.api.networking.IGridNode;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.stream.Stream;

import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.api.capabilities.PECapabilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class KnowledgeService {
    private final Map<UUID, Supplier<IKnowledgeProvider>> providers = new LinkedHashMap<>();
    private final IGrid grid;

    public KnowledgeService(IGrid grid) {
        this.grid = grid;
    }

    static Supplier<IKnowledgeProvider> retrieveProvider(UUID uuid) {
        return () -> {
            ServerPlayer player = ServerLifecycleHooks.getCurrentServer().getPlayer(uuid);
            return player == null ? null : player.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY).resolve().orElse(null);
        };
    }

    public void addNode(IGridNode node, CompoundTag savedData) {
        if (node.getOwningPlayerProfileId() != null) {
            addProvider(node.getOwningPlayerProfileId());
        }
    }

    void addProvider(UUID uuid) {
        providers.putIfAbsent(uuid, retrieveProvider(uuid));
    }

    public Stream<IKnowledgeProvider> getProviders() {
        return providers.values().stream().map(Supplier::get).filter(Objects::nonNull);
    }

    @Override
    public String toString() {
        TreeSet<String> known = new TreeSet<>();
        getProviders().forEach(p -> p.getKnowledge().forEach(info -> known.add(info.toString())));
        return "emc " + getProviders().map(IKnowledgeProvider::getEmc).reduce(BigInteger.ZERO, BigInteger::add)
                + " known " + known;
    }
}
