// Stand-in of Minecraft's ServerPlayer, with what it has of LivingEntity and Player.
package net.minecraft.server.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Entity {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    private final String name;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    /**
     * Only the 36 main slots; Minecraft's Inventory adds armour and offhand slots.
     */
    private final SimpleContainer inventory = new SimpleContainer(36);
    private final SimpleContainer enderChest = new SimpleContainer(27);
    private final FoodData foodData = new FoodData();
    private float health = 20;
    private float absorption;
    private boolean sleeping;
    private int sleepCounter;
    public int f_36079_;
    public int f_36078_;
    public float f_36080_;

    public ServerPlayer(ServerLevel level, String name, UUID uuid) {
        super(level, uuid);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<MobEffect, MobEffectInstance> m_21221_() {
        return effects;
    }

    public boolean m_21219_() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Replaces any instance of the same effect; Minecraft merges with it, keeping the stronger
        // or longer one.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        // Fixed at 20; Minecraft reads the max-health attribute.
        return 20;
    }

    public float m_6103_() {
        return absorption;
    }

    public void m_7911_(float absorption) {
        this.absorption = Math.max(0, absorption);
    }

    /** Takes absorption first, then health; at 0 health posts LivingDeathEvent. True on a death that was not cancelled. */
    public boolean hurt(float amount) {
        // No armour, resistance or invulnerability time applies, unlike Minecraft's hurt.
        float left = Math.max(0, amount - absorption);
        absorption = Math.max(0, absorption - amount);
        m_21153_(health - left);
        return health <= 0 && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
    }

    public SimpleContainer m_150109_() {
        return inventory;
    }

    public SimpleContainer m_36327_() {
        return enderChest;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    /** getMainHandItem: the first inventory slot */
    public ItemStack m_21205_() {
        return inventory.getItems().get(0);
    }

    public boolean m_5803_() {
        return sleeping;
    }

    public void m_5796_() {
        sleeping = false;
    }

    public int m_36318_() {
        return sleepCounter;
    }

    public void startSleeping() {
        sleeping = true;
        sleepCounter = 0;
    }

    /** giveExperiencePoints, with Minecraft's points-per-level steps. */
    public void giveExperiencePoints(int points) {
        f_36079_ += points;
        f_36080_ += (float) points / xpNeeded();
        // Negative points never lower the level here; Minecraft steps levels down while progress
        // is below zero and clamps the total at zero.
        while (f_36080_ >= 1) {
            f_36080_ = (f_36080_ - 1) * xpNeeded();
            f_36078_++;
            f_36080_ /= xpNeeded();
        }
    }

    private int xpNeeded() {
        return f_36078_ >= 30 ? 112 + (f_36078_ - 30) * 9 : f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2;
    }

    public void tick() {
        effects.values().removeIf(effect -> !effect.tick());
        sleepCounter = sleeping ? Math.min(100, sleepCounter + 1) : 0;
    }

    /** setGameMode: false when it is already that mode */
    public boolean m_143403_(GameType type) {
        if (f_8941_.gameType == type) {
            return false;
        }
        f_8941_.gameType = type;
        return true;
    }

    /** teleportTo, across levels too; a change of level posts PlayerChangedDimensionEvent. */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        ResourceKey<Level> from = this.level.m_46472_();
        boolean changed = level != this.level;
        m_5796_();
        this.level = level;
        m_6021_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
        if (changed) {
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, level.m_46472_()));
        }
    }
}
