// Stand-in of Create's PonderTooltipHandler.
package com.simibubi.create.foundation.ponder;

import com.simibubi.create.foundation.utility.animation.LerpedFloat;

import net.minecraft.world.item.ItemStack;

public class PonderTooltipHandler {
    static LerpedFloat holdKeyProgress = new LerpedFloat();
    static ItemStack trackingStack = ItemStack.EMPTY;
    public static ItemStack hoveredStack = ItemStack.EMPTY;
    public static boolean keyDown;
    public static java.util.function.Consumer<String> screen = System.out::println;

    public static void deferredTick() {
        if (holdKeyProgress.getValue() >= 1) {
            // Prints a line through screen instead of opening Create's Ponder screen.
            screen.accept("Ponder screen opened: " + trackingStack.getItem() + " "
                    + PonderRegistrationHelper.SCENES.get(trackingStack.getItem()));
            holdKeyProgress.setValue(0);
            hoveredStack = ItemStack.EMPTY; // the screen now covers the inventory
        }
        if (hoveredStack.getItem() != trackingStack.getItem()) {
            holdKeyProgress.setValue(0);
        }
        trackingStack = hoveredStack;
        boolean held = keyDown && PonderRegistrationHelper.SCENES.containsKey(trackingStack.getItem());
        holdKeyProgress.chase(held ? 1 : 0, 0.125);
    }
}
