/*
 * Handles the result of a bookmark request for one menu item by writing into the shared menu-cart
 * model's LiveData fields. The item id arrives untyped as initialData, and it must be a String for
 * any item-level update to happen.
 */
package com.library.zomato.ordering.menucart.repo

import com.application.zomato.R
import com.library.zomato.ordering.data.BookmarkResponseData
import com.library.zomato.ordering.menucart.network.BookmarkResponseListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.commons.helpers.ResourceHelper

class MenuCartBookmarkCallback(
    val sharedModel: MenuCartSharedModelImpl,
    val wasAlreadyBookmarked: Boolean?
) : BookmarkResponseListener {
    override fun onSuccess(response: BookmarkResponseData, initialData: Any?) {
        val objectId = initialData as? String ?: return

        // Null counts as not bookmarked, so the favourites category is told to add the item unless
        // the flag is exactly true.
        if (wasAlreadyBookmarked != true) {
            sharedModel.favCategoryLiveData.value = Pair(objectId, true)
        }
        val bookmarkId = response?.bookmarkId
        sharedModel.menuItemsById[objectId]?.bookmarkId = bookmarkId
        sharedModel.bookmarkLiveData.value =
            MenuItemFavPayload(
                ToggleState.STATE_MARKED,
                objectId,
                false
            )
    }

    override fun onError(initialData: Any?) {
        // This runs before the id check, so the retry message still shows when initialData is
        // missing or is not a String.
        sharedModel.noInternetEvent.value = ResourceHelper.getString(R.string.error_try_again)
        val objectId = initialData as? String ?: return
        sharedModel.bookmarkLiveData.value =
            MenuItemFavPayload(
                ToggleState.STATE_UNMARKED,
                objectId,
                true
            )
    }
}
