/*
 * Declares the mod's common settings (three on/off switches, two block ids for a grid and a list
 * of banned item ids) on one builder and builds them into SPEC. Whenever a config event arrives on
 * the mod bus, onLoad copies the current values into public static fields, which the rest of the
 * mod reads. Until the first event, those fields hold Java defaults: false for the switches and
 * null for the blocks and the list.
 */
package studio.selsarel.creative_sandbox;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Subscribing on the MOD bus is what delivers ModConfigEvent to onLoad; on any other bus the
 * static fields would never be filled.
 */
@Mod.EventBusSubscriber(modid = CreativeSandbox.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * One shared builder, so every value defined above SPEC ends up in it. A value defined
     * after the build call would not be part of the spec.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Each define call adds a key to the spec and returns the handle that onLoad reads later; the
     * key string is the name used in the config file.
     */
    private static final ForgeConfigSpec.BooleanValue ALLOW_COMMAND =
            BUILDER.comment("Allow use command to entry creative dimension.").define("allow_use_command", true);

    private static final ForgeConfigSpec.BooleanValue ALLOW_BED =
            BUILDER.comment("Allow use bed to entry creative dimension.").define("allow_use_bed", true);

    private static final ForgeConfigSpec.BooleanValue ALLOW_WRENCH_PONDER =
            BUILDER.comment("Allow use ponder on wrench to go creative dimension.").define("allow_wrench_ponder",
                    false);

    /**
     * The grid blocks are stored as registry id strings and are only turned into Block objects in
     * onLoad.
     */
    private static final ForgeConfigSpec.ConfigValue<String>
            ODD_BLOCK =
            BUILDER.comment("Block placed in odd places.").define("grid_block.odd", "minecraft:light_blue_concrete");
    private static final ForgeConfigSpec.ConfigValue<String>
            EVEN_BLOCK =
            BUILDER.comment("Block placed in odd places.").define("grid_block.even", "minecraft:yellow_concrete");
    /**
     * The validator only checks that an element is a String, so the ids are not checked against
     * any registry here.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> PREVENT_BLOCKS =
            BUILDER.comment("Items that are banned from using in creative dimension")
                    .defineList("items", List.of(
                            "mekanism:teleporter_frame",
                            "mekanism:quantum_entangloporter"), obj -> obj instanceof String);

    /**
     * CreativeSandbox registers this spec as the COMMON config.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static boolean allowCommand;
    public static boolean allowBed;
    public static boolean allowWrenchPonder;
    public static Block oddBlock;
    public static Block evenBlock;
    public static List<String> preventBlocks;

    /**
     * Taking the base ModConfigEvent type means this runs on both the first load and later
     * reloads, so editing the file refreshes the static fields.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        allowCommand = ALLOW_COMMAND.get();
        allowBed = ALLOW_BED.get();
        allowWrenchPonder = ALLOW_WRENCH_PONDER.get();
        oddBlock = ForgeRegistries.BLOCKS.getValue(ResourceLocation.m_135820_(ODD_BLOCK.get()));
        evenBlock = ForgeRegistries.BLOCKS.getValue(ResourceLocation.m_135820_(EVEN_BLOCK.get()));
        preventBlocks = (List<String>) PREVENT_BLOCKS.get();
    }

}
