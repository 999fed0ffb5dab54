// Stand-in of Forge's TickEvent.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event {
    public final LogicalSide side;

    public TickEvent(LogicalSide side) {
        this.side = side;
    }

    public static class PlayerTickEvent extends TickEvent {
        public final Player player;

        public PlayerTickEvent(LogicalSide side, Player player) {
            super(side);
            this.player = player;
        }
    }
}
