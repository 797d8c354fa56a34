/*
 * Observable bottom bar model giving per-position labels and selection state, an optional footer
 * text and a selection setter.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

public interface SelectableBottomBar extends Observable {
    String getBottomText();

    String getTextAt(int position);

    boolean hasBottomText();

    boolean isItemSelected(int position);

    void setSelectedPosition(int position);
}
