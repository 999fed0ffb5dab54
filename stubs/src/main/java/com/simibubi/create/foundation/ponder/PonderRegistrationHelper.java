// Stand-in of Create's PonderRegistrationHelper.
package com.simibubi.create.foundation.ponder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class PonderRegistrationHelper {
    public static final Map<Item, List<String>> SCENES = new HashMap<>();
    private Item[] components = {};

    public PonderRegistrationHelper(String namespace) {
    }

    public PonderRegistrationHelper forComponents(Item... items) {
        components = items;
        return this;
    }

    /**
     * Keeps only the schematic name per item; unlike Create, the storyboard is never run.
     */
    public PonderRegistrationHelper addStoryBoard(String schematic, Runnable storyBoard) {
        for (Item item : components) {
            SCENES.computeIfAbsent(item, k -> new ArrayList<>()).add(schematic);
        }
        return this;
    }

    public PonderRegistrationHelper addStoryBoard(ResourceLocation item, String schematic, Runnable storyBoard) {
        return forComponents(Item.byId(item.toString())).addStoryBoard(schematic, storyBoard);
    }
}
