/*
 * Checks rules that apply only inside creative_sandbox:creative: lethal damage is cancelled, a
 * player below the floor is lifted high up, banned blocks are refused, and the floor becomes a
 * grid lined with the configured blocks.
 */
package studio.selsarel.creative_sandbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static studio.selsarel.creative_sandbox.SwitchingTest.assertHas;

import org.junit.jupiter.api.Test;

class CreativeDimensionTest {
    @Test
    void deathInsideIsCancelledAndLiftsAPlayerBelowTheFloor() throws Exception {
        Console console = new Console();
        // Entering leaves health at 20, so 30 damage would kill, yet it is cancelled rather than
        // fatal.
        assertHas(console.run("/creative_sandbox enter", "damage 30", "state"), "health: 20.0", "position: 0 -60 0");
        // Below the floor, at y -100, the same damage lifts the player to y 384 with x and z
        // unchanged.
        assertHas(console.run("tp creative_sandbox:creative 3 -100 3", "damage 30", "state"), "health: 20.0", "position: 3 384 3");
        assertHas(console.run("/creative_sandbox leave", "give minecraft:diamond", "damage 30", "state"),
                "Dev died", "inventory: []");
    }

    @Test
    void bannedBlocksAreRefusedOnlyInside() throws Exception {
        Console console = new Console();
        assertEquals("Placed mekanism:teleporter_frame at 2 -60 2", console.run("place mekanism:teleporter_frame 2 -60 2"));
        console.run("/creative_sandbox enter");
        assertEquals("Placement refused: mekanism:teleporter_frame", console.run("place mekanism:teleporter_frame 2 -60 2"));
        assertEquals("2 -60 2: minecraft:air", console.run("block 2 -60 2"));
        assertEquals("Placed minecraft:stone at 2 -60 2", console.run("place minecraft:stone 2 -60 2"));
    }

    @Test
    void gridWorldLinesTheChunkEdgesWithTheConfiguredBlocks() throws Exception {
        Console console = new Console("[grid_block]", "even = \"minecraft:gold_block\"");
        assertEquals("0 -61 0: minecraft:grass_block", console.run("block 0 -61 0"));
        console.run("/creative_sandbox enter");
        // Cells where x or z is 0 or 16 carry the grid, and their expected blocks follow x+z
        // parity. 0+0 and 18+16 give the even gold block. 1+0 and 0+3 give the odd block, which
        // the config leaves at the default light blue concrete. -15 5 and 5 5 lie off the lines
        // and stay grass.
        assertEquals(String.join("\n", "0 -61 0: minecraft:gold_block", "1 -61 0: minecraft:light_blue_concrete",
                "0 -61 3: minecraft:light_blue_concrete", "18 -61 16: minecraft:gold_block", "-15 -61 5: minecraft:grass_block",
                "5 -61 5: minecraft:grass_block", "5 -64 5: minecraft:bedrock", "5 -60 5: minecraft:air"),
                console.run("block 0 -61 0", "block 1 -61 0", "block 0 -61 3", "block 18 -61 16", "block -15 -61 5",
                        "block 5 -61 5", "block 5 -64 5", "block 5 -60 5"));
    }
}
