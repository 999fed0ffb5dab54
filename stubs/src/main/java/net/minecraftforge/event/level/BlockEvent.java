// Stand-in of Forge's BlockEvent; cancelling EntityPlaceEvent refuses the placement.
package net.minecraftforge.event.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final Level level;

    public BlockEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    public static class EntityPlaceEvent extends BlockEvent {
        private final BlockState placed;

        /**
         * Only level and state here; Forge's also carries position, snapshot and placing entity.
         */
        public EntityPlaceEvent(Level level, BlockState placed) {
            super(level);
            this.placed = placed;
        }

        public BlockState getPlacedBlock() {
            return placed;
        }
    }
}
