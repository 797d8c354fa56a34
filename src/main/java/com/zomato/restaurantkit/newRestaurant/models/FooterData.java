package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

/**
 * The closing row of the restaurant page list; it carries no data.
 */
public class FooterData implements UniversalRvData {
}
