package com.zomato.commons.helpers;

import java.util.List;

public final class ListUtils {
    /**
     * True for a null list as well as for an empty one.
     */
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isCollectionEmpty(java.util.Collection collection) { return collection == null || collection.isEmpty(); }

    /**
     * The name most callers use for the same null-or-empty check.
     */
    public static boolean isEmpty(java.util.Collection collection) { return isCollectionEmpty(collection); }

    /**
     * The item at index, or null for a null list or an index outside it.
     */
    public static <T> T getItemSafely(int index, List<T> list) {
        if (list == null || index < 0 || index >= list.size()) return null;
        return list.get(index);
    }
}
