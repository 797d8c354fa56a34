/*
 * Stores the row's ResTrustworthyData and notifies observers; a null item clears it, and other
 * types throw ClassCastException.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class TrustworthyViewModel : RecyclerItemViewModel<Any?>() {

    var trustworthyData: ResTrustworthyData? = null

    override fun setItem(item: Any?) {
        trustworthyData = item as ResTrustworthyData?

        notifyChange()
    }
}
