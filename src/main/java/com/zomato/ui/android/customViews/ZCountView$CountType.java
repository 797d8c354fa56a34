/*
 * Three count types; their ordinals run from BIG at 0 to CUSTOM at 2.
 */
package com.zomato.ui.android.customViews;

public enum ZCountView$CountType {
        BIG,
        SMALL,
        CUSTOM
    }
