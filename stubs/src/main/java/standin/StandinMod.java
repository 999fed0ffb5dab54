// Stand-in: another mod as the stand-in server loads it when the standin.mods setting names it.
package standin;

import java.util.List;

public interface StandinMod {
    String modId();

    /** At start, before creative_sandbox is constructed: registers this mod's game-bus handlers. */
    default void load(Host host) {
    }

    /** A console line the server itself does not know; true when this mod took it. */
    default boolean action(Host host, String[] words) throws Exception {
        return false;
    }

    /** Lines added to the player's state print. */
    default void state(Host host, List<String> lines) {
    }

    /** Each tick on the client side. */
    default void clientTick(Host host) {
    }
}
