/*
 * Holds a chef's name and description for a bound row. A header click asks the owner to refresh
 * and then tells the bindings to redraw.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.kt.ChefDetailsViewData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class ChefDetailsViewModel : RecyclerItemViewModel<ChefDetailsViewData>() {
    /**
     * Assigned only in setItem; reading it before the first setItem throws.
     */
    lateinit var chefName: String

    lateinit var chefDescription: String

    private val readMoreString = ResourceHelper.getString(R.string.read_more_all_small)

    val headerComponent = View.OnClickListener {
        refreshListener?.onRefresh()
        notifyChange()
    }

    var refreshListener: RefreshListener? = null

    var showFeedback = true
    override fun setItem(item_T: ChefDetailsViewData) {
        chefName = item_T.chefDetail.chefName
        chefDescription = item_T.chefDetail.chefDescription
        // Replaced on every setItem, so the default true holds only until an item is bound.
        showFeedback = item_T.shouldShowFeedback
        notifyChange()
    }
}
