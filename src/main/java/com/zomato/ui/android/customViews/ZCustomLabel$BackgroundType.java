/*
 * Two background types, LIGHT and DARK, with ordinals zero and one.
 */
package com.zomato.ui.android.customViews;

public enum ZCustomLabel$BackgroundType {
        LIGHT,
        DARK
    }
