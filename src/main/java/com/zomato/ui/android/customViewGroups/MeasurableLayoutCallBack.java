/*
 * Receives a layout's top and bottom edges after each layout pass.
 */
package com.zomato.ui.android.customViewGroups;

public interface MeasurableLayoutCallBack {
    void onLayoutBounds(int top, int bottom);
}
