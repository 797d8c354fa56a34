/*
 * A ButtonData subtype with nothing added, open for further subclassing.
 */
package com.library.zomato.ordering.restaurant.data

import com.zomato.ui.atomiclib.data.button.ButtonData

open class RestaurantSectionFooterItem: ButtonData()
