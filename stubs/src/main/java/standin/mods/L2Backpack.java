// Stand-in: the L2Backpack mod as the stand-in server loads it; `l2 put <item>`, `l2 show`.
package standin.mods;

import dev.xkmc.l2backpack.content.remote.common.WorldStorage;
import dev.xkmc.l2backpack.content.remote.common.WorldStorageCapability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import standin.Host;
import standin.StandinMod;

/**
 * Attaches world storage to the overworld level only. The console adds items to the storage of the
 * player's level, or prints that storage.
 */
public class L2Backpack implements StandinMod {
    @Override
    public String modId() {
        return "l2backpack";
    }

    @Override
    public void load(Host host) {
        MinecraftForge.EVENT_BUS.addListener(AttachCapabilitiesEvent.class, event -> {
            if (event.getObject() instanceof ServerLevel level && level.m_46472_().equals(Level.OVERWORLD)) {
                event.addCapability(new ResourceLocation("l2backpack:world_storage"), new WorldStorageCapability(level));
            }
        });
    }

    @Override
    public boolean action(Host host, String[] words) {
        if (!String.join(" ", words).matches("l2 put \\S+|l2 show")) {
            return false;
        }
        WorldStorage storage = WorldStorage.get((ServerLevel) host.player.m_9236_());
        if (words[1].equals("put")) {
            storage.items.add(new ItemStack(Item.byId(words[2]), 1));
        }
        host.print("l2 storage of " + storage.level.m_46472_().m_135782_() + ": " + storage.items);
        return true;
    }
}
