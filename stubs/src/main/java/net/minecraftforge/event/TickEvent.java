// Stand-in of Forge's TickEvent.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event {
    public final LogicalSide side;

    /**
     * There is no phase here, while Forge's has START and END.
     */
    public TickEvent(LogicalSide side) {
        this.side = side;
    }

    public static class PlayerTickEvent extends TickEvent {
        public final Entity player;

        public PlayerTickEvent(LogicalSide side, Entity player) {
            super(side);
            this.player = player;
        }
    }
}
