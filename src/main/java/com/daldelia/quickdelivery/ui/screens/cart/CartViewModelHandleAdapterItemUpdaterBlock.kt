/*
 * Applies a page response to the cart list: onTransformData runs first, then all list items are
 * replaced.
 */
package com.daldelia.quickdelivery.ui.screens.cart

import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.base.rv.updater.ReplaceItemsUpdater

internal fun CartViewModel.handleAdapterItemUpdaterBlock(it: PageResponse) {
    onTransformData(it)
    // Null items become an empty list, so the replacement is still posted.
    universalListUpdateEvent.value = ReplaceItemsUpdater(it.items.orEmpty())
}
