/*
 * Three cell sizes; DEFAULT comes first, so its ordinal is zero.
 */
package com.zomato.ui.android.customViews;

public enum ZCustomLabelCell$ZCustomLabelCellSize {
        DEFAULT,
        MINI,
        TINY
    }
