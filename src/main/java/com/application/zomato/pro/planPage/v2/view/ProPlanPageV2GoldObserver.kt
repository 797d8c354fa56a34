/*
 * Forwards gold plan events from the plan page fragment to its parent fragment, or to its context
 * when there is no parent. A type of 0 passes a GoldPlanResult to a GoldPlanResultListener; any
 * other type ignores the payload and calls onPageLoaded on a GoldPageLoadListener. A target
 * implementing neither interface receives nothing.
 */
package com.application.zomato.pro.planPage.v2.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.gold.GoldPageLoadListener
import com.library.zomato.ordering.menucart.gold.GoldPlanResultListener
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult

class ProPlanPageV2GoldObserver (private val fragment: ProPlanPageV2Fragment, private val type: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val goldPlanResult = value as GoldPlanResult

                var parent: Any? = fragment.parentFragment
                parent = parent ?: fragment.context

                (parent as? GoldPlanResultListener)?.onGoldPlanResult(goldPlanResult)
            }

            else -> {
                val v = value as Void?

                var parent: Any? = fragment.parentFragment
                parent = parent ?: fragment.context
                (parent as? GoldPageLoadListener)?.onPageLoaded()
            }
        }

    }
}
