/*
 * Handles the result of a call that removes a menu item's bookmark; the item id arrives as extras.
 * On success it clears the item's bookmark id and publishes an unmarked state. On failure it shows
 * a retry message and publishes the marked state again.
 */
package com.library.zomato.ordering.menucart.repo

import com.application.zomato.R
import com.library.zomato.ordering.data.BookmarkResponseData
import com.library.zomato.ordering.menucart.network.BookmarkResponseListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.commons.helpers.ResourceHelper

class BookmarkCallback(val sharedModel: MenuCartSharedModelImpl, val notifyOnUndo: Boolean?) :
    BookmarkResponseListener {
    override fun onSuccess(data: BookmarkResponseData, extras: Any?) {
        val id = extras as? String
        // Extras that are not a String leave the shared model untouched.
        if (id != null) {
            sharedModel.menuItemsById[id]?.bookmarkId = null
            // A null notifyOnUndo counts as false here.
            if (notifyOnUndo != true) {
                sharedModel.favCategoryLiveData.value = Pair(id, false)
            }
            sharedModel.bookmarkLiveData.value = MenuItemFavPayload(ToggleState.STATE_UNMARKED, id, false)
        }
    }

    override fun onError(extras: Any?) {
        sharedModel.noInternetEvent.value = ResourceHelper.getString(R.string.error_try_again)
        val id = extras as? String
        if (id != null) sharedModel.bookmarkLiveData.value =
            MenuItemFavPayload(ToggleState.STATE_MARKED, id, true)
    }
}
