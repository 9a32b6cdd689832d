/*
 * Emptiness checks for any collection that accept null, and isNotEmpty is the exact negation of
 * isEmpty.
 */
package com.calmeria.ouryue.commonlibrary.utils;

import java.util.Collection;

public class CollectionUtil {

    /**
     * True for null or an empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
