/*
 * Observable section model exposing title, subtitle, description, line limit, item count and
 * enabled flag.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

public interface TitledSection extends Observable {
    int getCount();

    String getDescription();

    int getMaxLines();

    String getSubtitle();

    String getTitle();

    boolean isEnabled();
}
