/*
 * Runs one deferred UI step, picked by type, on a target passed as Any and cast to the class that
 * step needs; a target of the wrong class throws when run.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.crystal.view.LoaderUtils
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens

class DeferredActionRunnable(
    b: Any,
    private val type: Int
) : Runnable {
    private val target = b
    override fun run() {
        when (type) {
            0 -> {
                val b = target as BaseCartFragment
                val overlay = b.overlay
                LoaderUtils.attach(b.cartItemPosition, overlay)
            }
            1 -> {
                val b = target as BaseMenuCustomizationFragment
                // A null activity fails the == false checks, so the step is skipped when the
                // fragment is detached or its activity is missing, finishing or destroyed.
                if (b.isAdded && b.activity?.isFinishing == false && b.activity?.isDestroyed == false) {
                    // The bottom margin equals the sticky header's measured height, which stays
                    // zero until that header has been measured.
                    b.recyclerView.setMarginsIfChangedWithDefaults(bottom = b.stickyMenuHeader.measuredHeight)
                    b.recyclerView.setPaddingFromDimens(R.dimen.sushi_spacing_base, R.dimen.dimen_0, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
                }
            }
            2 -> {
                val b = target as FrameLayout
                // Shifts the layout one full width to the right and leaves it hidden and fully
                // transparent.
                b.translationX = b.width.toFloat()
                b.visibility = View.GONE
                b.alpha = 0f
            }
            else -> {
                val b = target as MenuCartActivity
                b.setupObservers()
            }
        }
    }
}
