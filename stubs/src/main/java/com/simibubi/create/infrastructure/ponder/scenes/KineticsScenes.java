// Stand-in of Create's KineticsScenes.
package com.simibubi.create.infrastructure.ponder.scenes;

public class KineticsScenes {
    public static void creativeMotorMojang() {
    }
}
