// Stand-in of AE2's AEBasePart.
package appeng.parts;

import appeng.api.networking.IGridNode;
import appeng.api.parts.IPartItem;

import net.minecraft.world.level.Level;

public class AEBasePart {
    public IGridNode gridNode;

    /**
     * Ignores partItem, unlike AE2; gridNode is set from outside.
     */
    public AEBasePart(IPartItem<?> partItem) {
    }

    public IGridNode getGridNode() {
        return gridNode;
    }

    public Level getLevel() {
        return gridNode.getLevel();
    }

    public boolean isClientSide() {
        return getLevel().isClientSide();
    }
}
