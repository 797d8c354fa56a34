/*
 * Label background choice of LIGHT or DARK, declared in that order.
 */
package com.zomato.ui.android.customViews;

public enum ZCustomLabelCell$ZCustomLabelBackground {
        LIGHT,
        DARK
    }
