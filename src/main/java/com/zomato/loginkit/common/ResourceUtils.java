/*
 * Static resource lookups through a shared context, which must be assigned before any call or a
 * NullPointerException results.
 */
package com.zomato.loginkit.common;

import android.content.Context;

public final class ResourceUtils {
    public static Context context;

    public static int getDimensionOffset(int res) {
        return context.getResources().getDimensionPixelOffset(res);
    }

    public static String getStringRes(int res) {
        return context.getResources().getString(res);
    }
}
