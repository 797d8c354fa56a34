/*
 * Observes linked-dish LiveData for a MenuSearchFragment: mode 0 hands the added linked-dish info
 * to the view model to show it, and any other mode refreshes items using a non-null value as
 * payload.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel

class MenuSearchLinkedDishObserver(
    private val fragment: MenuSearchFragment,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        when (mode) {
            0 -> (any as AddedLinkedDishInfoModel?).also { addedLinkedDishInfoModel ->
                fragment.viewModel?.showLinkedDish(addedLinkedDishInfoModel!!)
            }
            else -> any?.let {
                fragment.refreshItemsWithPayload(it)
            }
        }
    }
}
