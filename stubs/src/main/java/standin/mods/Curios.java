// Stand-in of Curios's mod: gives each player an empty curios inventory, saved with the player.
package standin.mods;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;
import standin.Host;
import standin.StandinMod;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * Attaches to each server player a handler that keeps worn items in one flat list, saved as a list
 * of item compounds, unlike Curios, which sorts worn items by slot type.
 */
public class Curios implements StandinMod {
    @Override
    public String modId() {
        return "curios";
    }

    @Override
    public void load(Host host) {
        StandinMod.attach("curios:inventory", CuriosApi.INVENTORY, Handler::new);
    }

    /** curios ITEM: puts one ITEM into the player's curios inventory. */
    @Override
    public boolean action(Host host, String[] words) {
        if (words.length != 2 || !words[0].equals("curios")) {
            return false;
        }
        handler(host).stacks.add(new ItemStack(Item.byId(words[1]), 1));
        return true;
    }

    @Override
    public void state(Host host, List<String> lines) {
        lines.add("curios: " + handler(host).stacks);
    }

    private static Handler handler(Host host) {
        return (Handler) CuriosApi.getCuriosInventory(host.player).orElseThrow(IllegalStateException::new);
    }

    static class Handler implements ICuriosItemHandler, INBTSerializable<ListTag> {
        final List<ItemStack> stacks = new ArrayList<>();

        public ListTag saveInventory(boolean clear) {
            ListTag list = new ListTag();
            stacks.forEach(stack -> list.add(stack.save(new CompoundTag())));
            if (clear) {
                stacks.clear();
            }
            return list;
        }

        public void loadInventory(ListTag data) {
            stacks.clear();
            data.forEach(tag -> stacks.add(ItemStack.of((CompoundTag) tag)));
        }

        public ListTag serializeNBT() {
            return saveInventory(false);
        }

        public void deserializeNBT(ListTag data) {
            loadInventory(data);
        }
    }
}
