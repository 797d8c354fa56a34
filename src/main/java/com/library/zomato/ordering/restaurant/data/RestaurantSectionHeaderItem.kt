/*
 * Button data used as a section header's disclosure; it adds nothing to ButtonData.
 */
package com.library.zomato.ordering.restaurant.data

import com.zomato.ui.atomiclib.data.button.ButtonData

open class RestaurantSectionHeaderItem : ButtonData() {

}
