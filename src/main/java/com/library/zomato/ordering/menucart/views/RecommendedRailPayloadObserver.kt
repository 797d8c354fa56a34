/*
 * Waits through runAfterLayout on the RecyclerView, then runs a CartRecommendedRailPayloadAction
 * built from the fragment and the payload, even a null one, against that RecyclerView.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.runAfterLayout

class RecommendedRailPayloadObserver(private val fragment: BaseCartFragment) : (AdapterChange.Payload?) -> Unit {
    override fun invoke(payload: AdapterChange.Payload?) {
        runAfterLayout(fragment.recyclerView, Runnable { CartRecommendedRailPayloadAction(fragment, payload)(fragment.recyclerView) })
    }
}
