/*
 * Holds a Comparable key and a mutable value owned by an EntryMap. Equality and hashing follow the
 * Map.Entry contract, and entries are ordered by key alone. Value changes go through the owner's
 * mutability check.
 */
package app.ads;

import java.util.Map;

public final class SortedEntry implements Map.Entry, Comparable {
    public Object value;
    public final Comparable key;
    public final EntryMap owner;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        Comparable comparable = this.key;
        Object object2 = entry.getKey();
        if (comparable == null ? object2 == null : comparable.equals(object2)) {
            Object object3 = this.value;
            Object object4 = entry.getValue();
            if (object3 == null ? object4 == null : object3.equals(object4)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object setValue(Object object) {
        int capacity = EntryMap.capacity;
        // The check runs before the swap, so if it throws, the old value stays in place.
        this.owner.checkMutable();
        Object object2 = this.value;
        this.value = object;
        return object2;
    }

    @Override
    public final String toString() {
        String s = String.valueOf(this.key);
        String s2 = String.valueOf(this.value);
        return s + "=" + s2;
    }

    public SortedEntry(EntryMap owner, Comparable comparable, Object object) {
        this.owner = owner;
        this.key = comparable;
        this.value = object;
    }

    @Override
    public final int compareTo(Object object) {
        // The cast means that comparing with anything other than a SortedEntry throws
        // ClassCastException, and a null key here throws NullPointerException. Entries with equal
        // keys compare as 0 even when their values differ, which equals does not treat as equal.
        Comparable comparable = ((SortedEntry) object).key;
        return this.key.compareTo(comparable);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Returns the XOR of the key and value hashes, each 0 when null, as Map.Entry specifies,
        // so it stays consistent with equals.
        Comparable comparable = this.key;
        int n = 0;
        int n2 = comparable == null ? 0 : comparable.hashCode();
        Object object = this.value;
        if (object != null) {
            n = object.hashCode();
        }
        return n2 ^ n;
    }
}
