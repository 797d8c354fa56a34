/*
 * Mutable record of the chosen carousel item, by id (null when none) and by index (0 by default).
 */
package com.zomato.ui.android.restaurantCarousel

class CarouselSelection {
    var itemId: String? = null
    var index: Int = 0
}
