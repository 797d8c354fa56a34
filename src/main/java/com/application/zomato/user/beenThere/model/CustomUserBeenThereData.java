/*
 * Defines the view-type codes 0 through 5 that items in this list return from getType, and makes
 * every such item serializable.
 */
package com.application.zomato.user.beenThere.model;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;

import java.io.Serializable;

public interface CustomUserBeenThereData extends RecyclerItem, Serializable {

    int TYPE_HEADER_ITEM = 0;
    int TYPE_RESTAURANT_ITEM = 1;
    int TYPE_LOADER = 2;
    int TYPE_SEPARATOR = 3;
    int TYPE_FILTER = 4;
    int TYPE_NITRO_TEXT = 5;

    @Override
    int getType();

}
