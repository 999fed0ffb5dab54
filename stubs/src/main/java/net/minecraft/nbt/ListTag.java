// Stand-in of Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public String m_128778_(int i) {
        // A negative index throws; Minecraft gives the empty string.
        return i < size() && get(i) instanceof StringTag s ? s.value() : "";
    }

    public CompoundTag m_128728_(int i) {
        return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }
}
