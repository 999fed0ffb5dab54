// Stand-in of Minecraft's Player: inventory, ender chest, food, experience and the sleep timer.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final PlayerEnderChestContainer enderChest = new PlayerEnderChestContainer();
    private final FoodData foodData = new FoodData();
    private int sleepCounter;
    /** totalExperience */
    public int f_36079_;
    /** experienceLevel */
    public int f_36078_;
    /** experienceProgress */
    public float f_36080_;

    protected Player(Level level, UUID uuid) {
        super(level, uuid);
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** getEnderChestInventory */
    public PlayerEnderChestContainer m_36327_() {
        return enderChest;
    }

    /** getFoodData */
    public FoodData m_36324_() {
        return foodData;
    }

    /** getSleepTimer */
    public int m_36318_() {
        return sleepCounter;
    }

    @Override
    public ItemStack m_21205_() {
        return inventory.getSelected();
    }

    public void startSleeping() {
        sleeping = true;
        sleepCounter = 0;
    }

    /** giveExperiencePoints, with Minecraft's points-per-level steps. */
    public void giveExperiencePoints(int points) {
        f_36079_ += points;
        f_36080_ += (float) points / xpNeeded();
        while (f_36080_ >= 1) {
            f_36080_ = (f_36080_ - 1) * xpNeeded();
            f_36078_++;
            f_36080_ /= xpNeeded();
        }
    }

    private int xpNeeded() {
        return f_36078_ >= 30 ? 112 + (f_36078_ - 30) * 9 : f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2;
    }

    @Override
    public void tick() {
        super.tick();
        sleepCounter = sleeping ? Math.min(100, sleepCounter + 1) : 0;
    }
}
