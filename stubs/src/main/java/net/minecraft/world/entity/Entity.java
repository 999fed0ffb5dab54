// Stand-in of Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider {
    private final UUID uuid;
    protected Level level;
    protected double x;
    protected double y;
    protected double z;
    protected float yRot;
    protected float xRot;

    protected Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    public MinecraftServer m_20194_() {
        return level.m_7654_();
    }

    public UUID m_20148_() {
        return uuid;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public Level m_9236_() {
        return level;
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public int m_146904_() {
        return (int) Math.floor(y);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20189_() {
        return z;
    }

    /** teleportTo, in the same level */
    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public CompoundTag serializeNBT() {
        // Writes only ForgeCaps; Forge's Entity.serializeNBT saves the whole entity, with its id,
        // position and rotation, around it.
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("ForgeCaps", serializeCaps());
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        deserializeCaps(tag.m_128469_("ForgeCaps"));
    }
}
