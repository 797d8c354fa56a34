/*
 * Wraps a KnowMoreApi instance so it can be passed around as a single holder.
 */
package com.application.zomato.newRestaurant.repository

import com.application.zomato.newRestaurant.network.KnowMoreApi

class RestaurantApiHolder(val apiService: KnowMoreApi)
