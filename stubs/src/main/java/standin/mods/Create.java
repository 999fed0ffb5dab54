// Stand-in: the Create mod as the stand-in server loads it; client console `hover <item> <ticks>`.
package standin.mods;

import com.simibubi.create.foundation.ponder.PonderRegistrationHelper;
import com.simibubi.create.foundation.ponder.PonderTooltipHandler;
import com.simibubi.create.infrastructure.ponder.scenes.KineticsScenes;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import standin.Host;
import standin.StandinMod;

/**
 * Registers only the creative motor's ponder scene and prints tooltips to the console. `hover`
 * runs ticks+1 ticks with the ponder key held on all but the last.
 */
public class Create implements StandinMod {
    @Override
    public String modId() {
        return "create";
    }

    @Override
    public void load(Host host) {
        PonderRegistrationHelper.SCENES.clear();
        PonderTooltipHandler.screen = host::print;
        new PonderRegistrationHelper("create").forComponents(Item.byId("create:creative_motor"))
                .addStoryBoard("creative_motor", KineticsScenes::creativeMotorMojang);
    }

    @Override
    public boolean action(Host host, String[] words) {
        if (words.length != 3 || !words[0].equals("hover")) {
            return false;
        }
        if (!host.client) {
            host.print("hover needs a client");
            return true;
        }
        int ticks = Integer.parseInt(words[2]);
        PonderTooltipHandler.hoveredStack = new ItemStack(Item.byId(words[1]), 1);
        for (int i = 0; i <= ticks; i++) {
            PonderTooltipHandler.keyDown = i < ticks;
            host.tick();
        }
        PonderTooltipHandler.hoveredStack = ItemStack.EMPTY;
        return true;
    }

    @Override
    public void clientTick(Host host) {
        PonderTooltipHandler.deferredTick();
    }
}
