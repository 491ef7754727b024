/*
 * Stores several values per key in lists. Keys stay in first-insertion order and each key's values
 * stay in the order they were added.
 */
package cn.drasalor.efficiency;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiValueMap<K, V> implements IndexedMultiMap<K, V>, Serializable {
    public Map<K, List<V>> entries = new LinkedHashMap<>();

    @Override
    public void putValue(K key, V value) {
        // A null key is ignored, while null values are accepted and stored.
        if (key != null) {
            if (!entries.containsKey(key)) {
                entries.put(key, new ArrayList<V>(2));
            }
            entries.get(key).add(value);
        }
    }

    @Override
    public Set<K> keySet() {
        return entries.keySet();
    }

    @Override
    public List<V> remove(K key) {
        return entries.remove(key);
    }



    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public List<V> values() {
        // Flattens the lists key by key. After putValue(a,1), putValue(b,2) and putValue(a,3), the
        // result is [1, 3, 2].
        List<V> target=new ArrayList<>();
        Collection<K> keys=entries.keySet();
        for(K key:keys)
        {
            target.addAll(entries.get(key));
        }
        return target;
    }

    @Override
    public V getValueAt(K key, int index) {
        List<V> list = entries.get(key);
        // Returns null for an unknown key or for an index at or past the end. The index must be
        // zero or more.
        if (list != null && index < list.size())
            return list.get(index);
        return null;
    }

}
