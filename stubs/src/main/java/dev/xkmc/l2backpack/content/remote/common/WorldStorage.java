// Stand-in of L2Backpack's WorldStorage.
package dev.xkmc.l2backpack.content.remote.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class WorldStorage {
    public static Capability<WorldStorage> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
    });
    public final ServerLevel level;
    public final List<ItemStack> items = new ArrayList<>();

    public WorldStorage(ServerLevel level) {
        this.level = level;
    }

    public static WorldStorage get(ServerLevel level) {
        return level.m_7654_().m_129783_().getCapability(CAPABILITY).resolve().get();
    }
}
