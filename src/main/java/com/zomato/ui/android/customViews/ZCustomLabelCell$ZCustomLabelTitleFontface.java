/*
 * Two title fontfaces, with BOLD at ordinal zero and REGULAR at one.
 */
package com.zomato.ui.android.customViews;

public enum ZCustomLabelCell$ZCustomLabelTitleFontface {
        BOLD,
        REGULAR
    }
