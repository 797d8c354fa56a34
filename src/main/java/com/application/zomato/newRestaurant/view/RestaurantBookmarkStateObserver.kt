/*
 * Reacts to bookmark state changes from the curated view model. An Empty state opens the login
 * screen tagged with the source "RestaurantPage". An UpdateBookmarkState walks every adapter item
 * and hands the state's bookmark flag, resId, extra data and source id to
 * ViewStyleUtils.toggleRescardButton, along with the item's outer position and, for nested lists,
 * its inner position. Any other state, including null, does nothing.
 */
package com.application.zomato.newRestaurant.view

import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData

/**
 * Implemented as a plain function type so it can be passed wherever a callback taking a nullable
 * BookmarkState is expected.
 */
internal class RestaurantBookmarkStateObserver(private val fragment: RestaurantFragment) : (RestaurantCuratedViewModel.BookmarkState?) -> Unit {
    override fun invoke(it: RestaurantCuratedViewModel.BookmarkState?) {
        if (it == RestaurantCuratedViewModel.BookmarkState.Empty) {
            // Nothing happens if the fragment has no context, such as when it is detached.
            fragment.context?.let { it1 -> it1.startActivity(LoginActivityV2.newIntent(it1, "RestaurantPage")) }
        } else if (it is RestaurantCuratedViewModel.BookmarkState.UpdateBookmarkState) {
            fragment.adapter?.items?.forEachIndexed { i, it2 ->
                val data: HorizontalListData? = (it2 as? HorizontalRvData) ?: (it2 as? HorizontalSnapRvData)
                // Each inner item is sent with isHorizontal true and j as its inner position, so
                // the pair (i, j) addresses a card inside row i.
                data?.horizontalListItems?.forEachIndexed { j, it2 ->
                    ViewStyleUtils.toggleRescardButton(mAdapter = fragment.adapter, rvData = it2, bookmarked = it.state, imgId = it.resId, outerPosition = i, innerPosition = j, isHorizontal = true, cardExtraData = it.extraData, sourceId = it.sourceId)
                }
                (it2 as? ZCarouselGalleryRvData)?.data?.forEachIndexed { j, galleryItem ->
                    galleryItem.snippetData?.let { it3 ->
                        ViewStyleUtils.toggleRescardButton(mAdapter = fragment.adapter, rvData = it3 as? UniversalRvData, bookmarked = it.state, imgId = it.resId, outerPosition = i, innerPosition = j, isHorizontal = false, parentRvData = it2, cardExtraData = it.extraData, sourceId = it.sourceId)
                    }
                }

                // Every top-level item is also offered directly, with no inner position, so cards
                // in the outer list are updated too.
                ViewStyleUtils.toggleRescardButton(mAdapter = fragment.adapter, rvData = it2, bookmarked = it.state, imgId = it.resId, outerPosition = i, cardExtraData = it.extraData, sourceId = it.sourceId)
            }
        }
    }
}
