/*
 * Names the two row sides FlowHelper can fill from: LEFT or RIGHT.
 */
package com.zomato.ui.android.layout.flowlayoutmanager;

public enum Alignment {
    LEFT,
    RIGHT
}
