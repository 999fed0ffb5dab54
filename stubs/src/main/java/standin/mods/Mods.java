// Stand-in: the other mods' stand-ins.
package standin.mods;

import java.util.List;

import standin.StandinMod;

public class Mods {
    public static final List<StandinMod> ALL = List.of(new Curios(), new Apoli(), new Origins(), new ProjectE(),
            new TeamProjectE(), new Create(), new AppliedE(), new L2Backpack());
}
