/*
 * Stores and restores a player's Curios inventory under the name curios, only when the curios mod
 * is loaded.
 */
package studio.selsarel.creative_sandbox.compat.curios;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModList;

import org.jetbrains.annotations.Nullable;

import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;

import top.theillusivec4.curios.api.CuriosApi;

public class CuriosData implements IPlayerDataProcessor {
    @Override
    public String getName() {
        return "curios";
    }

    @Override
    public boolean isAllowed(ServerPlayer serverPlayer) {
        return ModList.get().isLoaded("curios");
    }

    @Override
    public @Nullable CompoundTag saveAndClear(ServerPlayer serverPlayer, Target from) {
        CompoundTag tag = new CompoundTag();
        // The inventory is saved with the argument true and placed under the key data; when the
        // player has no Curios inventory, the returned tag stays empty.
        CuriosApi.getCuriosInventory(serverPlayer).ifPresent(handler -> {
            tag.m_128365_("data", handler.saveInventory(true));
        });
        return tag;
    }

    @Override
    public void load(ServerPlayer serverPlayer, CompoundTag data, Target goTo) {
        CuriosApi.getCuriosInventory(serverPlayer).ifPresent(handler -> {
            // Reads the list from the same data key that saveAndClear writes and hands it to
            // loadInventory.
            handler.loadInventory(data.m_128437_("data", 10));
        });
    }
}
