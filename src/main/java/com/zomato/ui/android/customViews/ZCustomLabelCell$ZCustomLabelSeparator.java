/*
 * Four separator styles; NONE is declared first, giving it ordinal zero.
 */
package com.zomato.ui.android.customViews;

public enum ZCustomLabelCell$ZCustomLabelSeparator {
        NONE,
        END_TO_END,
        LEFT_INDENT,
        BOTH_SIDE_INDENT
    }
