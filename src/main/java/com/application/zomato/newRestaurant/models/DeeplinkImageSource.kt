/*
 * Contract for list data that exposes an optional image URL and an optional deeplink.
 */
package com.application.zomato.newRestaurant.models

interface DeeplinkImageSource {

    val imageUrl: String?
    val deeplink: String?

}
