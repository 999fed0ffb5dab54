// Stand-in of Minecraft's LivingEntity: health, absorption, effects and sleep.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = 20;
    private float absorption;
    protected boolean sleeping;

    protected LivingEntity(Level level, UUID uuid) {
        super(level, uuid);
    }

    /** getActiveEffectsMap */
    public Map<MobEffect, MobEffectInstance> m_21221_() {
        return effects;
    }

    /** removeAllEffects */
    public boolean m_21219_() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    /** addEffect */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
        return true;
    }

    /** getHealth */
    public float m_21223_() {
        return health;
    }

    /** setHealth */
    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    /** getMaxHealth */
    public float m_21233_() {
        return 20;
    }

    /** getAbsorptionAmount */
    public float m_6103_() {
        return absorption;
    }

    /** setAbsorptionAmount */
    public void m_7911_(float absorption) {
        this.absorption = Math.max(0, absorption);
    }

    /** getMainHandItem */
    public abstract ItemStack m_21205_();

    /** isSleeping */
    public boolean m_5803_() {
        return sleeping;
    }

    /** stopSleeping */
    public void m_5796_() {
        sleeping = false;
    }

    /** Takes absorption first, then health; at 0 health posts LivingDeathEvent. Returns true on a death that was not cancelled. */
    public boolean hurt(float amount) {
        float left = Math.max(0, amount - absorption);
        absorption = Math.max(0, absorption - amount);
        m_21153_(health - left);
        return health <= 0 && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
    }

    public void tick() {
        effects.values().removeIf(effect -> !effect.tick());
    }
}
