// Stand-in: the AE2 mod as the stand-in server loads it.
package standin.mods;

import standin.StandinMod;

public class AE2 implements StandinMod {
    @Override
    public String modId() {
        return "ae2";
    }
}
