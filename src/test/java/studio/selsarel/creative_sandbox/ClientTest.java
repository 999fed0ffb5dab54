/*
 * Runs client-side switching through a Console. A go_target packet whose second number is -1 moves
 * the sender into creative_sandbox:creative, and 1 moves them back to minecraft:overworld.
 * Hovering a wrench with the Ponder key switches sides only when allow_wrench_ponder is set, and
 * other items still open their Ponder screen either way.
 */
package studio.selsarel.creative_sandbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static studio.selsarel.creative_sandbox.SwitchingTest.assertHas;

import org.junit.jupiter.api.Test;

class ClientTest {
    @Test
    void goTargetPacketMovesTheSenderToTheOppositeSide() throws Exception {
        // Both flag values run the same lines, each on a fresh Console, so neither run sees the
        // other's state.
        for (boolean client : new boolean[] {true, false}) {
            Console console = new Console(client, "");
            assertHas(console.run("packet creative_sandbox:go_target 0 -1", "state"), "dimension: creative_sandbox:creative");
            assertHas(console.run("packet creative_sandbox:go_target 0 1", "state"), "dimension: minecraft:overworld");
        }
    }

    @Test
    void holdingThePonderKeyOverAWrenchSwitchesOncePerHold() throws Exception {
        Console console = new Console(true, "create,ae2", "allow_wrench_ponder = true");
        assertHas(console.run("hover create:wrench 12", "state"), "dimension: creative_sandbox:creative");
        // The longer hold of 40 still switches only once, back to the overworld, so holding on
        // does not keep flipping sides.
        assertHas(console.run("hover create:wrench 40", "state"), "dimension: minecraft:overworld");
        assertHas(console.run("hover ae2:nether_quartz_wrench 12", "state"), "dimension: creative_sandbox:creative");
        assertEquals("Ponder screen opened: create:creative_motor [creative_motor]", console.run("hover create:creative_motor 12"));
    }

    @Test
    void withoutTheSettingWrenchesHaveNoPonder() throws Exception {
        Console console = new Console(true, "create,ae2");
        assertHas(console.run("hover create:wrench 12", "hover ae2:nether_quartz_wrench 12", "state"),
                "dimension: minecraft:overworld");
        assertEquals("Ponder screen opened: create:creative_motor [creative_motor]", console.run("hover create:creative_motor 12"));
    }
}
