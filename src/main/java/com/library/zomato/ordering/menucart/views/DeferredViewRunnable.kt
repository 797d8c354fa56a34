/*
 * Runs one deferred view step, picked by type; the position argument serves as an adapter index, a
 * top margin in pixels or a loader size in pixels, depending on that type.
 */
package com.library.zomato.ordering.menucart.views

import android.view.Gravity
import android.widget.FrameLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.ui.atomiclib.atom.ZProgressLoader

class DeferredViewRunnable(
    b: Any,
    private val position: Int,
    private val type: Int
) : Runnable {
    private val target = b
    override fun run() {
        when (type) {
            0 -> {
                val b = target as MenuTabFragment
                val position = position

                // A position that does not hold a MenuItemData adds nothing.
                val item = (b.universalAdapter?.getItem(position) as? MenuItemData)
                item?.run {
                    b.viewModel?.addItem(this, null, position, "dishes_likes")
                }
            }
            1 -> {
                val b = target as TvShowDetailActivity
                val position = position

                val params =
                    b.tvShowBottomSheetHeaderParent.layoutParams as? CollapsingToolbarLayout.LayoutParams

                params?.run {
                    setMargins(0, position, 0, 0)
                    b.tvShowBottomSheetHeaderParent.layoutParams = this
                }
            }
            else -> {
                val b = target as ZProgressLoader
                val density = position

                b.outerArc.run {
                    layoutParams = FrameLayout.LayoutParams(density, density).apply {
                        gravity = Gravity.CENTER
                    }
                    // Integer division drops the half pixel: a size of 45 gives pivots of 22.
                    pivotX = (density/2).toFloat()
                    pivotY = (density/2).toFloat()
                }

                // Inner arc is three quarters of the outer one, pivoted at its unrounded centre
                b.innerArc.run {
                    // For a size of 45 the inner arc is 33 px square, since toInt truncates 33.75,
                    // with its pivots at 16.875.
                    val innerArcLength = 0.75 * density
                    layoutParams = FrameLayout.LayoutParams(innerArcLength.toInt(), innerArcLength.toInt()).apply {
                        gravity = Gravity.CENTER
                    }
                    pivotX = (innerArcLength/2).toFloat()
                    pivotY = (innerArcLength/2).toFloat()
                }
            }
        }
    }
}
