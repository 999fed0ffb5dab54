// Stand-in of AE2's Grid.
package appeng.me;

import appeng.api.networking.IGrid;
import appeng.api.networking.IGridNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;

public class Grid implements IGrid {
    public final List<IGridNode> nodes = new ArrayList<>();
    public final Map<Class<?>, Object> services = new HashMap<>();

    @Override
    public Iterable<IGridNode> getNodes() {
        return nodes;
    }

    @Override
    public <T> T getService(Class<T> type) {
        // A service that was never put in the map gives null here, while AE2's Grid throws for it.
        return type.cast(services.get(type));
    }

    public IGridNode addNode(ServerLevel level, UUID owner) {
        nodes.add(new Node(this, level, owner));
        return nodes.get(nodes.size() - 1);
    }

    record Node(IGrid getGrid, ServerLevel getLevel, UUID getOwningPlayerProfileId) implements IGridNode {
    }
}
