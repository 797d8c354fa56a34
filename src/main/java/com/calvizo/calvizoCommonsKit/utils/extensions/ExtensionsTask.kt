/*
 * Each branch casts from and payload to the types it needs and reads amount as a pixel margin, an
 * adapter position or a value passed to a listener; a kind paired with the wrong argument types
 * fails with a ClassCastException when run.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.android.fab.FabListViewHolder
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.lib.utils.rv.data.CircularHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.CircularHorizontalSnapViewHolder
import kotlin.jvm.internal.Ref

// Runnable shared by several posted tasks; kind selects which one runs
class ExtensionsTask(val from: Any?, val amount: Int, val payload: Any?, val kind: Int) : Runnable {

    /**
     * Takes payload before amount; the values land in the same fields as with the primary
     * constructor.
     */
    constructor(from: Any?, payload: Any?, amount: Int, kind: Int) :
            this(from, amount, payload, kind)

    override fun run(): Unit = when(kind) {
        0 -> {
            val child = from as View
            val parent = payload as View
            val bounds = Rect()
            child.getHitRect(bounds)
            // Grows the hit rect by amount pixels on every side: a 0,0,40,40 child with amount 10
            // gets -10,-10,50,50.
            bounds.top -= amount
            bounds.left -= amount
            bounds.bottom += amount
            bounds.right += amount
            parent.touchDelegate = TouchDelegate(bounds, child)
            Unit
        }

        2 -> {
            // The computed offset is stored in this IntRef, visible to whoever holds the same
            // reference.
            val scrollOffset = from as Ref.IntRef
            val menuTabFragment = payload as MenuTabFragment
            val stickyHeaderHeight = menuTabFragment.stickyHeaderContainer.measuredHeight
            // The product is truncated after multiplying: 120 px with ratio 1.5 gives 180. Only a
            // LinearLayoutManager is scrolled; other managers do nothing.
            scrollOffset.element = (stickyHeaderHeight * menuTabFragment.scrollSpeedMultiplier).toInt()
            (menuTabFragment.recyclerView.getLayoutManager() as? LinearLayoutManager)?.scrollToPositionWithOffset(amount, scrollOffset.element)
            Unit
        }

        3 -> {
            val listener = from as FabListViewHolder.FabListItemListener?
            val data = payload as MenuFab.FabListData
            // A null listener makes the click a no-op.
            listener?.onItemClicked(data, amount)
            Unit
        }

        else -> {
            val holder = from as CircularHorizontalSnapViewHolder
            val data = payload as CircularHorizontalSnapRvData
            // Snaps item amount into place by scrolling the snap helper's distance for it; an item
            // not laid out, a null distance or a zero distance leaves the list still.
            holder.recyclerView.layoutManager?.run manager@{
                val targetView = findViewByPosition(amount) ?: return@manager
                val offset = data.snapHelperObject.calculateDistanceToFinalSnap(this, targetView) ?: return@manager
                // Missing array entries count as 0.
                val dx = offset.getOrElse(0) { 0 }
                val dy = offset.getOrElse(1) { 0 }
                if (dx != 0 || dy != 0) {
                    holder.recyclerView.scrollBy(dx, dy)
                }
            }

            Unit
        }
    }
}
