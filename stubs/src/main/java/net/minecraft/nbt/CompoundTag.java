// Stand-in of Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public Set<String> m_128431_() {
        return tags.keySet();
    }

    public Tag get(String key) {
        return tags.get(key);
    }

    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public void m_128359_(String key, String value) {
        tags.put(key, new StringTag(value));
    }

    public void m_128405_(String key, int value) {
        tags.put(key, new NumericTag(value));
    }

    public void m_128350_(String key, float value) {
        tags.put(key, new NumericTag(value));
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, new NumericTag((byte) (value ? 1 : 0)));
    }

    /**
     * Stored as a string; Minecraft stores a UUID as an array of four ints.
     */
    public void m_128362_(String key, UUID value) {
        tags.put(key, new StringTag(value.toString()));
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof StringTag s ? s.value() : "";
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof NumericTag n ? n.value().intValue() : 0;
    }

    public float m_128457_(String key) {
        return tags.get(key) instanceof NumericTag n ? n.value().floatValue() : 0;
    }

    public boolean m_128471_(String key) {
        return m_128451_(key) != 0;
    }

    public UUID m_128342_(String key) {
        return UUID.fromString(m_128461_(key));
    }

    /** getList: the list under key when its elements are of the given type (8 strings, 10 compounds) */
    public ListTag m_128437_(String key, int type) {
        Class<?> wanted = type == 8 ? StringTag.class : type == 10 ? CompoundTag.class : NumericTag.class;
        if (tags.get(key) instanceof ListTag list && list.stream().allMatch(wanted::isInstance)) {
            return list;
        }
        return new ListTag();
    }
}
