/*
 * True for a null reference as well as for a collection with no elements.
 */
package com.jalravex.common.utils;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
