// Stand-in of AE2's IGridNode.
package appeng.api.networking;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;

public interface IGridNode {
    IGrid getGrid();

    ServerLevel getLevel();

    UUID getOwningPlayerProfileId();
}
