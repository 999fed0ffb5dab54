// Stand-in of Minecraft's Component.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.Message;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraftforge.fml.ModList;

public class Component implements Message {
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    @Override
    public String getString() {
        if (!translatable) {
            return text;
        }
        // Looks the key up in each loaded mod's en_us.json; Minecraft resolves it through the
        // current Language instead.
        for (String mod : ModList.get().getMods()) {
            try (InputStream in = Component.class.getResourceAsStream("/assets/" + mod + "/lang/en_us.json")) {
                if (in != null) {
                    JsonObject lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    if (lang.has(text)) {
                        return lang.get(text).getAsString();
                    }
                }
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return text;
    }
}
