// Stand-in of Create's AllItems.
package com.simibubi.create;

import net.minecraft.world.item.Item;

public class AllItems {
    public static final Item WRENCH = Item.byId("create:wrench");
}
