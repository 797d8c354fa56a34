/*
 * Fixed-size list of supported type ids, built once when the class loads.
 */
package com.zomato.zdatakit.common;

import java.util.Arrays;
import java.util.List;

public final class SupportedTypes {
    public static final List<Integer> supportedTypeIds;
    static {
        supportedTypeIds = Arrays.asList(1,2,24);
    }
}
