/*
 * Shows or hides the toolbar shimmer from a nullable flag, and does nothing on null. Showing it
 * also sets the status bar colour and light style and makes the real toolbar invisible.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View

import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.lib.utils.CurrentStatusBar

internal class ShimmerToolbarObserver(
    private val fragment: CrystalFragmentV2
) : Function1<Boolean?, Unit> {

    override fun invoke(isVisible: Boolean?) {
        isVisible?.let {
            with(fragment.toolbarShimmerView) {
                if (it) {
                    visibility = View.VISIBLE
                    startShimmer()

                    // The colour is applied only when the shimmer view has a context and the
                    // fragment has an activity with a window.
                    context?.run {
                        fragment.activity?.window?.statusBarColor = ContextCompat.getColor(
                            this,
                            R.color.status_bar_color
                        )
                    }
                    fragment.setStatusBarStyle(CurrentStatusBar.LIGHT)
                    fragment.toolbar.visibility = View.INVISIBLE
                } else {
                    // Hiding touches only the shimmer view, so the toolbar stays invisible and the
                    // status bar keeps the colour set above.
                    visibility = View.GONE
                    stopShimmer()
                }
            }
        }
    }
}
