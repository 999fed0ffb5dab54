// Stand-in of AE2's IGridNode: a node of a grid, in a level, owned by a player.
package appeng.api.networking;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;

public interface IGridNode {
    IGrid getGrid();

    ServerLevel getLevel();

    UUID getOwningPlayerProfileId();
}
