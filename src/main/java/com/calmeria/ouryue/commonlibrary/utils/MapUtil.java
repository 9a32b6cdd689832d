package com.calmeria.ouryue.commonlibrary.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class MapUtil {

    /**
     * Each element under its key, in list order; a later element with the same key replaces an
     * earlier one. Empty, never null, for a null list.
     */
    public static <K, V> Map<K, V> convertMap(List<V> list, Function<? super V, ? extends K> key) {
        Map<K, V> map = new LinkedHashMap<>();
        if (list != null) {
            for (V item : list) {
                map.put(key.apply(item), item);
            }
        }
        return map;
    }

    /**
     * The elements grouped by key, keys and elements in list order.
     */
    public static <K, V> Map<K, List<V>> convertListMap(List<V> list, Function<? super V, ? extends K> key) {
        Map<K, List<V>> map = new LinkedHashMap<>();
        if (list != null) {
            for (V item : list) {
                map.computeIfAbsent(key.apply(item), k -> new ArrayList<>()).add(item);
            }
        }
        return map;
    }
}
