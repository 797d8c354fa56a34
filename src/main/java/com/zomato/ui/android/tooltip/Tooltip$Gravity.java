/*
 * Declares five position constants, four edges and a center, with no behaviour.
 */
package com.zomato.ui.android.tooltip;

public enum Tooltip$Gravity {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    CENTER
}
