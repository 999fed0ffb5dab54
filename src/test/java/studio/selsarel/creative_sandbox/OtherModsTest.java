/*
 * Checks that Curios items, Apoli powers, the Origins origin and ProjectE EMC, learned items and
 * full knowledge are saved and cleared on entering creative and brought back on leaving. It also
 * checks that a TeamProjectE team is hidden inside while /teamprojecte is refused there.
 */
package studio.selsarel.creative_sandbox;

import static studio.selsarel.creative_sandbox.SwitchingTest.assertHas;

import org.junit.jupiter.api.Test;

class OtherModsTest {
    @Test
    void otherModsStateIsSwappedLikeTheInventory() throws Exception {
        Console console = new Console(true, "curios,apoli,origins,projecte");
        console.run("curios minecraft:diamond", "power origins:fly", "origin origins:elytrian", "emc 100",
                "learn minecraft:stick", "fullknowledge");
        assertHas(console.run("/creative_sandbox enter", "state"), "curios: []", "powers: []", "origin: none",
                "emc: 0 known: [] full: false");
        assertHas(console.run("emc 5", "/creative_sandbox leave", "state"), "curios: [1 minecraft:diamond]",
                "powers: [origins:fly]", "origin: origins:elytrian", "emc: 100 known: [minecraft:stick] full: true");
        // The 5 EMC set inside comes back on re-entry, so the creative side keeps its own copy
        // rather than starting empty each time.
        assertHas(console.run("/creative_sandbox enter", "state"), "emc: 5 known: [] full: false");
    }

    @Test
    void teamProjectEKeepsTeamAndEmcAndRefusesItsCommandsInside() throws Exception {
        Console console = new Console(true, "projecte,teamprojecte");
        console.run("emc 100", "team add 11111111-2222-3333-4444-555555555555");
        assertHas(console.run("/creative_sandbox enter", "state", "/teamprojecte info"), "emc: 0", "team: none",
                "This command can't be used in the creative dimension");
        // members: 2 shows that the player and the added id share one team again after leaving.
        assertHas(console.run("/creative_sandbox leave", "state", "/teamprojecte info"), "emc: 100", "members: 2",
                "\nTeam ");
    }
}
