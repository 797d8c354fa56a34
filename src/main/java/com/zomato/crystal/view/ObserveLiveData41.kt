/*
 * Takes the tooltip data out of each event and posts a SwitchedActionRunnable built from it to the
 * fragment's right button, which runs it after shortDuration; if the button is null, nothing is
 * scheduled.
 */
package com.zomato.crystal.view

import com.library.zomato.ordering.restaurant.viewholder.SwitchedActionRunnable
import com.zomato.commons.common.Event
import com.zomato.ui.atomiclib.data.TooltipViewData

class ObserveLiveData41(private val fragment: CrystalFragmentV2) : (Event<TooltipViewData>) -> Unit {
    override fun invoke(event: Event<TooltipViewData>) {
        val fragment = fragment
        val tooltipData = event.content
        fragment.rightButton?.postDelayed(SwitchedActionRunnable(tooltipData, 5, fragment), fragment.shortDuration)
    }
}
