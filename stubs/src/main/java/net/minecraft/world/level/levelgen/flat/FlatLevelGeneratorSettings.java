// Stand-in of Minecraft's FlatLevelGeneratorSettings.
package net.minecraft.world.level.levelgen.flat;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class FlatLevelGeneratorSettings {
    /**
     * Only the layers list is read, from a JSON tree, while Minecraft's codec also reads biome,
     * features and lakes.
     */
    public static final Codec<FlatLevelGeneratorSettings> f_70347_ = json -> {
        List<BlockState> layers = new ArrayList<>();
        for (JsonElement layer : json.getAsJsonObject().getAsJsonArray("layers")) {
            BlockState state = ForgeRegistries.BLOCKS.getValue(
                    new ResourceLocation(layer.getAsJsonObject().get("block").getAsString())).m_49966_();
            layers.addAll(Collections.nCopies(layer.getAsJsonObject().get("height").getAsInt(), state));
        }
        return new FlatLevelGeneratorSettings(layers);
    };
    private final List<BlockState> layers;

    public FlatLevelGeneratorSettings(List<BlockState> layers) {
        this.layers = layers;
    }

    /** getLayers: one block state a y, from the lowest */
    public List<BlockState> m_161917_() {
        return layers;
    }
}
