/*
 * Two foreground types, LIGHT declared before DARK, with ordinals zero and one.
 */
package com.zomato.ui.android.customViews;

public enum ZCustomLabel$ForegroundType {
        LIGHT,
        DARK
    }
