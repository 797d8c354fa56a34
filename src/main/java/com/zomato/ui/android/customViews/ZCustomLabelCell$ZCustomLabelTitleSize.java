/*
 * Three title sizes, DEFAULT, BODY and TITLE, in ordinal order.
 */
package com.zomato.ui.android.customViews;

public enum ZCustomLabelCell$ZCustomLabelTitleSize {
        DEFAULT,
        BODY,
        TITLE
    }
