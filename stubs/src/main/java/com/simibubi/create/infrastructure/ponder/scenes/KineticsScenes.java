// Stand-in of Create's KineticsScenes: storyboards of ponder scenes, here without content.
package com.simibubi.create.infrastructure.ponder.scenes;

public class KineticsScenes {
    public static void creativeMotorMojang() {
    }
}
