package com.zomato.commons.helpers;

import java.util.List;

public final class ListUtils {
    /**
     * True for a null list as well as for an empty one.
     */
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
