/*
 * Saves every active mob effect into a tag keyed by the effect's registry name, then removes all
 * effects from the player. load clears the player's effects and reapplies each saved one. Entries
 * whose name or effect cannot be resolved are skipped on both sides, so an effect that is no
 * longer registered is dropped without notice.
 */
package studio.selsarel.creative_sandbox.data.impl;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor;

public class EffectData implements IPlayerDataProcessor {

    @Override
    public String getName() {
        return "effects";
    }

    @Override
    public boolean isAllowed(ServerPlayer player) {
        return true;
    }

    @Override
    public @Nullable CompoundTag saveAndClear(ServerPlayer player, Target from) {
        CompoundTag tag = new CompoundTag();
        player.m_21221_().forEach((effect, instance) -> {
            @Nullable ResourceLocation regName = ForgeRegistries.MOB_EFFECTS.getKey(effect);
            // An effect missing from the Forge registry gets no key and is not saved, yet the
            // clear below still removes it.
            if (regName == null) return;
            tag.m_128365_(regName.toString(), instance.m_19555_(new CompoundTag()));
        });
        player.m_21219_();
        return tag;
    }

    @Override
    public void load(ServerPlayer player, CompoundTag tag, Target target) {
        // Clearing first makes the loaded set replace, rather than add to, whatever effects the
        // other target left behind.
        player.m_21219_();
        tag.m_128431_().forEach(key -> {
            @Nullable ResourceLocation regName = ResourceLocation.m_135820_(key);
            // A null parse result marks a malformed key, which is skipped.
            if (regName == null) return;
            @Nullable MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(regName);
            // This lookup only checks that the effect still exists. The instance itself is rebuilt
            // from the nested tag.
            if (effect == null) return;
            MobEffectInstance load = MobEffectInstance.m_19560_(tag.m_128469_(key));
            if (load == null) return;
            player.m_7292_(load);
        });
    }
}
