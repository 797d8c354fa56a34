package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.FrameLayout
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.helper.CalorieInfoCardView

class CalorieInfoSizeListener(val host : MenuItemImageViewHolder2) : CalorieInfoCardView.DimensionChangeListener{

    /**
     * Runs when the card's size changes and repositions the card and the stepper around it.
     */
    override fun onDimensionChanged(width: Int, height: Int) {
        val layoutParams = host.calorieInfoCard?.layoutParams as? FrameLayout.LayoutParams ?: return
        // Example: expandedHeight 300 and height 40 give a top margin of 280. The stepper then
        // gets a top padding of half the card height plus 8dp, e.g. 20px + 8dp for height 40.
        layoutParams.topMargin = (host.expandedHeight  - height / 2)
        host.calorieInfoCard?.layoutParams = layoutParams

        host.dishStepperContainer2?.let {
            it.setPadding(
                it.paddingStart,
                height / 2 + ViewUtils.dpToPx(8f).toInt(),
                it.paddingEnd,
                it.paddingBottom
            )
        }
    }

}
