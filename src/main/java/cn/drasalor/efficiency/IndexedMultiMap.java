package cn.drasalor.efficiency;

import java.util.List;
import java.util.Set;

/**
 * Maps each key to a list of values, read back by key and position.
 */
public interface IndexedMultiMap<K, V> {
    void putValue(K key, V value);

    Set<K> keySet();

    List<V> remove(K key);

    int size();

    List<V> values();

    V getValueAt(K key, int index);
}
