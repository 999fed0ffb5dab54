// Stand-in of AE2's IGrid: a network of nodes, with grid-wide services.
package appeng.api.networking;

public interface IGrid {
    Iterable<IGridNode> getNodes();

    <T> T getService(Class<T> type);
}
