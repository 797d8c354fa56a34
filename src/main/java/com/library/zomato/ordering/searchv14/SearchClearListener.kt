/*
 * One-shot deferred-update callback: when it fires it re-enables sticky headers on the fragment,
 * then detaches itself so later updates skip it.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.utils.DeferredUpdateHelper

class SearchClearListener(private val fragment: SearchV14Fragment) : DeferredUpdateHelper.UpdateCallback {
    override fun onUpdate() {
        fragment.stickyHeaderDecoration?.setStickyEnabled(true)
        fragment.deferredUpdateHelper?.callback = null
    }
}
