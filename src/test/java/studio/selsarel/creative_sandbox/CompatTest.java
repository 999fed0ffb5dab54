/*
 * Checks that AE2 grids with AppliedE, and L2Backpack storage, split along the mod's normal and
 * creative sides. A grid node gives the EMC and learned items only of players whose recorded side
 * matches the node's level. ae knowledge re-reads the nodes already placed, so its answer changes
 * as soon as the player enters or leaves. L2 storage is kept per dimension.
 */
package studio.selsarel.creative_sandbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static studio.selsarel.creative_sandbox.SwitchingTest.assertHas;

import org.junit.jupiter.api.Test;

class CompatTest {
    @Test
    void aCreativeGridGivesKnowledgeOnlyToPlayersRecordedCreative() throws Exception {
        Console console = new Console(true, "projecte,ae2,appliede");
        console.run("emc 100", "learn minecraft:diamond");
        // The 100 EMC and the diamond learned while normal must not reach a node in the creative
        // level.
        assertEquals("grid knowledge: emc 0 known []", console.run("ae node creative_sandbox:creative"));
        console.run("/creative_sandbox enter", "emc 500", "learn minecraft:gold_ingot");
        assertEquals("grid knowledge: emc 500 known [minecraft:gold_ingot]", console.run("ae knowledge"));
        console.run("/creative_sandbox leave");
        // After leaving, the record says normal again, so the same node gives 0 EMC and nothing
        // known.
        assertEquals("grid knowledge: emc 0 known []", console.run("ae knowledge"));
    }

    @Test
    void aNormalGridGivesKnowledgeOnlyToPlayersRecordedNormal() throws Exception {
        Console console = new Console(true, "projecte,ae2,appliede");
        console.run("emc 100", "learn minecraft:diamond");
        assertEquals("grid knowledge: emc 100 known [minecraft:diamond]", console.run("ae node minecraft:overworld"));
        console.run("/creative_sandbox enter");
        assertEquals("grid knowledge: emc 0 known []", console.run("ae knowledge"));
    }

    @Test
    void emcModulesHaveNoPatternsInTheOtherSidesLevel() throws Exception {
        Console console = new Console(true, "projecte,ae2,appliede");
        console.run("ae module minecraft:overworld", "ae module creative_sandbox:creative", "/creative_sandbox enter",
                "learn minecraft:apple", "learn minecraft:stone");
        // Both modules exist before entering, and the apple and stone learned inside count only in
        // the creative module: 2 patterns there and 0 in the overworld.
        assertHas(console.run("ae knowledge"), "module in minecraft:overworld: 0 patterns",
                "module in creative_sandbox:creative: 2 patterns");
    }

    @Test
    void l2BackpackStorageIsSeparateInTheCreativeDimension() throws Exception {
        Console console = new Console(true, "l2backpack");
        assertEquals("l2 storage of minecraft:overworld: [1 minecraft:diamond]", console.run("l2 put minecraft:diamond"));
        console.run("/creative_sandbox enter");
        assertEquals("l2 storage of creative_sandbox:creative: []", console.run("l2 show"));
        console.run("l2 put minecraft:apple", "/creative_sandbox leave");
        assertEquals("l2 storage of minecraft:overworld: [1 minecraft:diamond]", console.run("l2 show"));
    }
}
