/*
 * Exposes one user action button to bindings, with derived bookmark state and title text. setItem
 * replaces the button and notifies.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.library.zomato.ordering.data.BookmarkUserActionButtonData
import com.library.zomato.ordering.data.UserActionButton
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantActions
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class UserActionButtonViewModel(var button: UserActionButton?, val listener: RestaurantActions?) :
    RecyclerItemViewModel<Any?>() {

    init {
        notifyChange()
    }

    /**
     * False for a bookmarked button, for non-bookmark data, and when the bookmarked flag is null.
     */
    val isNotBookmarked: Boolean
        get() = (button?.data as? BookmarkUserActionButtonData)?.bookmarked?.not() ?: false


    /**
     * Null unless the data asks for text. Bookmark data uses bookmarkedTitle unless bookmarked is
     * false, falling back to the plain title when that text is missing.
     */
    val titleText: String?
        get() =
            if (button?.data?.showTitleVertically == true || button?.data?.shouldShowText == true) {
                (button?.data as? BookmarkUserActionButtonData)?.takeIf { !isNotBookmarked }?.bookmarkedTitle?.text
                    ?: button?.data?.title?.text
            } else {
                null
            }

    override fun setItem(data: Any?) {
        button = data as UserActionButton?
        notifyChange()
    }

    companion object
}
