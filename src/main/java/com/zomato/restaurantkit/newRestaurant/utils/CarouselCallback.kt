/*
 * Marker interface with no members; CarouselImageTarget stores its callback under this type.
 */
package com.zomato.restaurantkit.newRestaurant.utils

interface CarouselCallback
