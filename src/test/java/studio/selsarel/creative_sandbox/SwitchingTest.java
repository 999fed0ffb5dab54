/*
 * Checks the core switch between minecraft:overworld and creative_sandbox:creative, and holds two
 * helpers that the other test classes import. Entering saves the normal state and hands out a
 * cleared creative one; leaving puts the normal one back and keeps the creative one. The same swap
 * runs on a teleport across the creative border and after 99 ticks of sleep with an empty hand,
 * and the recorded side survives a save and reload.
 */
package studio.selsarel.creative_sandbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

import studio.selsarel.creative_sandbox.capability.CreativePlayerProvider;
import studio.selsarel.creative_sandbox.capability.DimensionPlayerProvider;
import studio.selsarel.creative_sandbox.data.IPlayerDataProcessor.Target;
import studio.selsarel.creative_sandbox.event.EventOnPlayerCreativeChange;

class SwitchingTest {
    /**
     * Fails with AssertionError when that level lacks the DimensionPlayerProvider capability;
     * otherwise it returns the Target kept under the player's m_20148_() key.
     */
    static Target recorded(Console console) {
        return console.server.m_129783_().getCapability(DimensionPlayerProvider.DIMENSION_PLAYER_CAPABILITY)
                .orElseThrow(AssertionError::new).get(console.player.m_20148_());
    }

    static void assertHas(String output, String... lines) {
        // Each line is a substring test on the whole output, so order does not matter and a line
        // may match part of a longer printed one.
        for (String line : lines) {
            assertTrue(output.contains(line), () -> "no \"" + line + "\" in\n" + output);
        }
    }

    @Test
    void enterSavesAndClearsTheNormalState() throws Exception {
        Console console = new Console();
        List<EventOnPlayerCreativeChange> events = new ArrayList<>();
        // Events the mod fires during this test land in the list, and only the first is checked.
        MinecraftForge.EVENT_BUS.addListener(EventOnPlayerCreativeChange.class, events::add);
        console.run("give minecraft:diamond 3", "ender minecraft:apple", "xp 20", "effect minecraft:speed", "damage 5");
        // Health 15.0 shows that the 5 damage taken outside carries across, while saturation comes
        // back full at 20.0 and xp, effects and both inventories start empty.
        assertHas(console.run("/creative_sandbox enter", "state"), "dimension: creative_sandbox:creative",
                "position: 0 -60 0", "game mode: CREATIVE", "health: 15.0", "saturation: 20.0", "total 0", "effects: []", "inventory: []",
                "ender chest: []");
        assertEquals(Target.CREATIVE, recorded(console));
        assertEquals(List.of(Target.NORMAL, Target.CREATIVE), List.of(events.get(0).from, events.get(0).to));
        assertEquals("You are already in creative dimension", console.run("/creative_sandbox enter"));
    }

    @Test
    void leaveRestoresTheNormalStateAndKeepsTheCreativeOne() throws Exception {
        Console console = new Console();
        assertEquals("You are not in creative dimension", console.run("/creative_sandbox leave"));
        console.run("give minecraft:diamond 3", "ender minecraft:apple", "xp 20", "effect minecraft:speed",
                "tp minecraft:overworld 10 -60 10", "/creative_sandbox enter", "give minecraft:stone");
        assertHas(console.run("/creative_sandbox leave", "state"), "dimension: minecraft:overworld",
                "position: 10 -60 10", "game mode: SURVIVAL", "saturation: 5.0", "total 20", "minecraft:speed", "inventory: [3 minecraft:diamond]",
                "ender chest: [1 minecraft:apple]");
        assertEquals(Target.NORMAL, recorded(console));
        // The stone given inside was saved with the creative state on leaving and is back on
        // re-entry.
        assertHas(console.run("/creative_sandbox enter", "state"), "inventory: [1 minecraft:stone]");
    }

    @Test
    void configCanTurnOffTheCommandAndTheBed() throws Exception {
        Console console = new Console("allow_use_command = false", "allow_use_bed = false");
        assertEquals("Command failed: /creative_sandbox enter", console.run("/creative_sandbox enter"));
        console.run("tp creative_sandbox:creative 0 -60 0");
        assertEquals("Command failed: /creative_sandbox leave", console.run("/creative_sandbox leave"));
        // With both settings off, a tp still gets the player inside, and 120 ticks of sleep there
        // do not bring them out.
        assertHas(console.run("sleep", "tick 120", "state"), "dimension: creative_sandbox:creative");
    }

    @Test
    void sleeping99TicksWithAnEmptyHandSwitches() throws Exception {
        Console console = new Console();
        assertHas(console.run("sleep", "tick 98", "state"), "dimension: minecraft:overworld");
        // 98 ticks fall short, and the 99th tick switches into CREATIVE mode.
        assertHas(console.run("tick", "state"), "dimension: creative_sandbox:creative", "game mode: CREATIVE");
        assertHas(console.run("sleep", "tick 99", "state"), "dimension: minecraft:overworld", "game mode: SURVIVAL");
        // Holding a stick, even 120 ticks of sleep switch nothing.
        assertHas(console.run("give minecraft:stick", "sleep", "tick 120", "state"), "dimension: minecraft:overworld");
    }

    @Test
    void teleportsSwapTheStateOnlyAcrossTheCreativeBorder() throws Exception {
        Console console = new Console();
        console.run("give minecraft:diamond");
        assertHas(console.run("tp creative_sandbox:creative 5 -60 5", "state"), "game mode: CREATIVE", "inventory: []");
        // The nether is not the creative side, so going there and back keeps the survival state,
        // and the apple given in the nether joins the diamond.
        assertHas(console.run("tp minecraft:the_nether 0 1 0", "give minecraft:apple", "tp minecraft:overworld 0 -60 0",
                "state"), "game mode: SURVIVAL", "inventory: [1 minecraft:diamond, 1 minecraft:apple]");
    }

    @Test
    void saveAndReloadBringBackThePlayerAndTheOverworldRecord() throws Exception {
        Console console = new Console();
        console.run("give minecraft:diamond", "/creative_sandbox enter", "save", "reload");
        assertEquals(Target.CREATIVE, recorded(console));
        assertEquals("You are already in creative dimension", console.run("/creative_sandbox enter"));
        assertHas(console.run("/creative_sandbox leave", "state"), "inventory: [1 minecraft:diamond]");
        CompoundTag saved = new CompoundTag();
        saved.m_128365_("NORMAL", new CompoundTag());
        CreativePlayerProvider loaded = new CreativePlayerProvider(console.player);
        loaded.deserializeNBT(saved);
        // A tag built with only the NORMAL key, loaded into a new provider, must leave its
        // CREATIVE slot equal by m_128431_() to a fresh provider's, so a missing side loads like a
        // fresh one.
        assertEquals(new CreativePlayerProvider(console.player).creativePlayer.data[Target.CREATIVE.ordinal()].m_128431_(),
                loaded.creativePlayer.data[Target.CREATIVE.ordinal()].m_128431_());
    }
}
