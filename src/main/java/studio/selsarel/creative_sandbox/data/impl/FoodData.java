/*
 * Swaps the player's hunger state. saveAndClear writes the current food data to a tag, zeroes it,
 * and then tops it up. load reads the saved values back into the player's existing food data.
 */
package studio.selsarel.creative_sandbox.data.impl;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;

public class FoodData implements IPlayerDataProcessor {
    @Override
    public String getName() {
        return "food";
    }

    @Override
    public boolean isAllowed(ServerPlayer player) {
        return true;
    }

    @Override
    public @Nullable CompoundTag saveAndClear(ServerPlayer player, Target from) {
        CompoundTag tag = new CompoundTag();
        net.minecraft.world.food.FoodData food = player.m_36324_();
        // The food data is written before any reset, so the tag holds the values from before the
        // switch.
        food.m_38719_(tag);
        food.m_38705_(0);
        food.m_38717_(0.0F);
        food.m_150378_(0.0F);
        // Reset, then fill hunger and saturation to the maximum
        food.m_38707_(1000, 1000.0F);
        return tag;
    }

    @Override
    public void load(ServerPlayer player, CompoundTag tag, Target target) {
        player.m_36324_().m_38715_(tag);
    }
}
