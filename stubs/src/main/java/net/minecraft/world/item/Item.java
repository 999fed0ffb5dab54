// Stand-in of Minecraft's Item.
package net.minecraft.world.item;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    /** The item ids of each tag, read once from data/<ns>/tags/items/<path>.json. */
    private static final Map<ResourceLocation, Set<String>> TAGS = new ConcurrentHashMap<>();

    public boolean is(TagKey<Item> tag) {
        return TAGS.computeIfAbsent(tag.location(), Item::readTag).contains(toString());
    }

    /**
     * Reads the tag JSON from the classpath only; unlike the game, an entry naming another tag
     * with '#' stays a plain id and never matches.
     */
    private static Set<String> readTag(ResourceLocation tag) {
        Set<String> ids = new HashSet<>();
        try (InputStream in = Item.class.getResourceAsStream("/data/" + tag.getNamespace() + "/tags/items/" + tag.getPath() + ".json")) {
            if (in != null) {
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .getAsJsonArray("values").forEach(value -> ids.add(value.getAsString()));
            }
            return ids;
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
