// Stand-in of Minecraft's Item.
package net.minecraft.world.item;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public boolean is(TagKey<Item> tag) {
        String file = "/data/" + tag.location().getNamespace() + "/tags/items/" + tag.location().getPath() + ".json";
        try (InputStream in = Item.class.getResourceAsStream(file)) {
            if (in == null) {
                return false;
            }
            String id = String.valueOf(ForgeRegistries.ITEMS.getKey(this));
            for (var value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("values")) {
                if (value.getAsString().equals(id)) {
                    return true;
                }
            }
            return false;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
    }

    public static Item byId(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }
}
