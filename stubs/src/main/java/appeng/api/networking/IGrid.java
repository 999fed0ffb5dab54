// Stand-in of AE2's IGrid.
package appeng.api.networking;

public interface IGrid {
    Iterable<IGridNode> getNodes();

    <T> T getService(Class<T> type);
}
