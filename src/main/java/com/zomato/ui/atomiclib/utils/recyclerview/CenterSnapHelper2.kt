package com.zomato.ui.atomiclib.utils.recyclerview

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a0
import androidx.recyclerview.widget.b0
import androidx.recyclerview.widget.v
import androidx.recyclerview.widget.z

/**
 * Snaps the first visible item to the start edge when at least half of it is shown,
 * otherwise the item after it. Nothing is snapped once the last item is visible.
 */
class CenterSnapHelper2 : v() {

    /**
     * Each helper is created on first use and reused by every later call.
     */
    private var verticalHelper: z? = null
    private var horizontalHelper: a0? = null
    override fun b(recyclerView: RecyclerView?) {
        super.b(recyclerView)
    }

    override fun c(layoutManager: RecyclerView.m, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.p()) {
            if (verticalHelper == null) {
                verticalHelper = z(layoutManager)
            }
            verticalHelper?.let {
                out[0] = it.e(targetView) - it.k()
            }
        } else {
            out[0] = 0
        }
        if (layoutManager.q()) {
            if (horizontalHelper == null) {
                horizontalHelper = a0(layoutManager)
            }
            horizontalHelper?.let {
                out[1] = it.e(targetView) - it.k()
            }
        } else {
            out[1] = 0
        }
        return out
    }


    override fun f(layoutManager: RecyclerView.m?): View? {
        return if (layoutManager is LinearLayoutManager) {
            if (layoutManager.p()) {
                if (verticalHelper == null) {
                    verticalHelper = z(layoutManager)
                }
                // The helper was created just above, so findCenterView receives it non-null here.
                verticalHelper.let { findCenterView(layoutManager, it) }
            } else {
                if (horizontalHelper == null) {
                    horizontalHelper = a0(layoutManager)
                }
                horizontalHelper.let { findCenterView(layoutManager, it) }
            }
        } else {
            super.f(layoutManager)
        }
    }

    fun findCenterView(layoutManager: RecyclerView.m?, helper: b0?): View? {
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager = layoutManager as LinearLayoutManager

            val firstVisible = linearLayoutManager.h1()
            val lastVisible = linearLayoutManager.i1()

            // Returning null leaves the list where it is, so the trailing items are never pulled
            // to the start edge.
            if (lastVisible == layoutManager.Q() - 1) {
                return null
            }

            // A first visible position of NO_POSITION leaves no child to snap to.
            if (firstVisible == RecyclerView.NO_POSITION) {
                return null
            }

            val firstChild = layoutManager.C(firstVisible)
            helper?.run {
                // The first child is kept only when b() is positive and at least half of c(). For
                // example, b=60 and c=100 keep it, while b=40 moves the snap to the next item.
                if (b(firstChild) >= c(firstChild) / 2 && b(firstChild) > 0) {
                    return firstChild
                } else if (linearLayoutManager.i1() == layoutManager.Q() - 1) {
                    return null
                } else {
                    // Otherwise the item right after firstVisible is the target.
                    return layoutManager.C(firstVisible + 1)
                }
            }
        }
        return super.f(layoutManager)
    }
}
