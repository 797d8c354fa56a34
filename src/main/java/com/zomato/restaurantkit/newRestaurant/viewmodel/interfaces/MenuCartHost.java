/*
 * Observable source of a menu cart control's click listener plus the current and maximum quantity
 * it shows.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

import com.library.zomato.ordering.menucart.views.MultiActionClickListener;

public interface MenuCartHost extends Observable {
    MultiActionClickListener getMenuCartView();

    int getMaxQuantity();

    int getQuantity();
}
