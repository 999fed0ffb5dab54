// Stand-in of Curios's mod: gives each player an empty curios inventory, saved with the player.
package standin.mods;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import standin.Host;
import standin.StandinMod;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class Curios implements StandinMod {
    @Override
    public String modId() {
        return "curios";
    }

    @Override
    public void load(Host host) {
        attach("curios:inventory", CuriosApi.INVENTORY, Handler::new);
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

    /** For the stand-in mods: gives each joining player the capability cap, a new make() saved with the player. */
    static void attach(String id, Capability<?> cap, Supplier<INBTSerializable<?>> make) {
        MinecraftForge.EVENT_BUS.addListener(AttachCapabilitiesEvent.class, event -> {
            if (event.getObject() instanceof ServerPlayer) {
                event.addCapability(new ResourceLocation(id), new Provider(cap, make.get()));
            }
        });
    }

    record Provider(Capability<?> cap, INBTSerializable<?> value) implements ICapabilityProvider, INBTSerializable<Tag> {
        public <T> LazyOptional<T> getCapability(Capability<T> asked, Direction side) {
            return asked == cap ? LazyOptional.of(() -> value).cast() : LazyOptional.empty();
        }

        public Tag serializeNBT() {
            return value.serializeNBT();
        }

        @SuppressWarnings("unchecked")
        public void deserializeNBT(Tag tag) {
            ((INBTSerializable<Tag>) value).deserializeNBT(tag);
        }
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
