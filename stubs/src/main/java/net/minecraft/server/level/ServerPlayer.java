// Stand-in of Minecraft's ServerPlayer: game mode, and teleports that may change level.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    /** gameMode */
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    private final String name;

    public ServerPlayer(ServerLevel level, String name, UUID uuid) {
        super(level, uuid);
        this.name = name;
    }

    public String getName() {
        return name;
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
