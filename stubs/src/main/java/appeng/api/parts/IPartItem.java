// Stand-in of AE2's IPartItem: the item that places a part of type P.
package appeng.api.parts;

public interface IPartItem<P> {
}
