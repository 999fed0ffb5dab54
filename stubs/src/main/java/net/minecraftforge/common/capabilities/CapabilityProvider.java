// Stand-in of Forge's CapabilityProvider.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider implements ICapabilityProvider {
    private Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();

    /** Posts AttachCapabilitiesEvent for baseType and keeps what the handlers add, replacing any earlier set. */
    public <B> void gatherCapabilities(Class<B> baseType) {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseType, baseType.cast(this));
        MinecraftForge.EVENT_BUS.post(event);
        caps = event.getCapabilities();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : caps.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) {
                return found;
            }
        }
        return LazyOptional.empty();
    }

    @SuppressWarnings("unchecked")
    public CompoundTag serializeCaps() {
        // An empty tag comes back when nothing is attached, while Forge returns null when no
        // capabilities were gathered.
        CompoundTag tag = new CompoundTag();
        caps.forEach((name, provider) -> {
            if (provider instanceof INBTSerializable<?> s) {
                tag.m_128365_(name.toString(), ((INBTSerializable<Tag>) s).serializeNBT());
            }
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void deserializeCaps(CompoundTag tag) {
        caps.forEach((name, provider) -> {
            if (provider instanceof INBTSerializable<?> s && tag.m_128441_(name.toString())) {
                ((INBTSerializable<Tag>) s).deserializeNBT(tag.get(name.toString()));
            }
        });
    }
}
