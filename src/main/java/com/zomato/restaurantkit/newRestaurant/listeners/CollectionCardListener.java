package com.zomato.restaurantkit.newRestaurant.listeners;

import com.zomato.restaurantkit.newRestaurant.models.CollectionData;

/**
 * Receives the tap on a collection card of the restaurant page.
 */
public interface CollectionCardListener {
    void showCollections(CollectionData data);
}
