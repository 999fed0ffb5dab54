// Stand-in of AE2's IPartItem.
package appeng.api.parts;

public interface IPartItem<P> {
}
