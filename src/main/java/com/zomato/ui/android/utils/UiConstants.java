/*
 * Holds a zero default value; loading the class also queries one dimension pixel offset.
 */
package com.zomato.ui.android.utils;

import com.zomato.commons.helpers.ResourceHelper;

public final class UiConstants {
    public static final int DEFAULT_VALUE = 0;

    static {
        ResourceHelper.getDimensionPixelOffset(2131166598);
    }
}
