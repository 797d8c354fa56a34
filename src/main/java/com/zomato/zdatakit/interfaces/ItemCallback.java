/*
 * Callback for a selected item, passed as Object, and a changed position.
 */
package com.zomato.zdatakit.interfaces;

public interface ItemCallback {
    void onItemSelected(Object item);
    void onPositionChanged(int position);
}
