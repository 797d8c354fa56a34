/*
 * Holds 16 when the device runs API level 22, otherwise 22.
 */
package com.library.zomato.ordering.order.address;

import android.os.Build;

public final class SdkCompat {
    public static final int defaultApiValue;

    static {
        defaultApiValue = Build.VERSION.SDK_INT == 22 ? 16 : 22;
    }
}
