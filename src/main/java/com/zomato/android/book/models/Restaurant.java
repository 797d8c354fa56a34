package com.zomato.android.book.models;

import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

/**
 * Restaurant model class extension of Restaurant compact
 */

public class Restaurant extends RestaurantCompact {

}
