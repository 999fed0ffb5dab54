// Stand-in of Create's AllItems: the items the mod refers to.
package com.simibubi.create;

import net.minecraft.world.item.Item;

public class AllItems {
    public static final Item WRENCH = Item.byId("create:wrench");
}
