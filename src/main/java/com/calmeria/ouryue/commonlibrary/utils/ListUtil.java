package com.calmeria.ouryue.commonlibrary.utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

public class ListUtil {

    /**
     * Joins with ","; null for a null or empty list, so the request leaves the parameter out.
     */
    public static String sqilt(List<String> list) {
        return sqilt(",", list);
    }

    public static String sqilt(String separator, List<String> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        return String.join(separator, list);
    }

    /**
     * The key of every element, in list order; empty for a null list.
     */
    public static <T, R> List<R> convertKeyList(List<T> list, Function<? super T, ? extends R> key) {
        List<R> keys = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                keys.add(key.apply(item));
            }
        }
        return keys;
    }

    /**
     * The distinct keys in the order they first appear; empty for a null list.
     */
    public static <T, R> Set<R> convertKeySet(List<T> list, Function<? super T, ? extends R> key) {
        return new LinkedHashSet<>(convertKeyList(list, key));
    }
}
