/*
 * Implements a two-tap "go to top" on a RecyclerView. If the first visible item is past position
 * 0, it calls scrollRecyclerBy, runs the first-tap action and returns true. Otherwise it sets
 * shouldResetScroll on every ScrollDataProvider item, updates each with a NoOp payload and returns
 * the second-tap action's result. handleGoToTopLevel passes empty actions, so it returns true only
 * on the scroll branch.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.scrollRecyclerBy

object RvScrollHelper {
    @JvmStatic
    fun scrollToTopOrInvoke(
        view: RecyclerView?,
        adapter: UniversalAdapter?,
        firstTapExtraAction: () -> Unit,
        secondTapExtraAction: () -> Boolean
    ): Boolean {
        if (view == null) {
            return false
        }
        val layoutManager = view.layoutManager
        // Only a LinearLayoutManager, or a subclass such as GridLayoutManager, yields a position;
        // any other manager gives null and leads to the reset branch.
        val topToScrollTo = (layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
        // A value of -1 (none completely visible) falls back to the first visible position.
        val scrollToPosition = topToScrollTo.takeIf { it != -1 }
            ?: (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
        if (scrollToPosition != null && scrollToPosition > 0) {
            scrollRecyclerBy(0, view)
            firstTapExtraAction()
            return true
        } else {
            adapter
                ?.items
                ?.mapIndexed { index, sutaData ->
                    (sutaData as? ScrollDataProvider)?.let {
                        it.scrollData.shouldResetScroll = true
                        Pair(index, AdapterChange.Payload.NoOp)
                    }
                }
                ?.filterNotNull()
                ?.forEach {
                    adapter.updateItemAt(it.first, it.second)
                }
        }
        return secondTapExtraAction()
    }

    @JvmStatic
    fun handleGoToTopLevel(view: RecyclerView?, adapter: UniversalAdapter?): Boolean {
        return scrollToTopOrInvoke(
            view = view,
            adapter = adapter,
            firstTapExtraAction = {},
            secondTapExtraAction = { false }
        )
    }
}
