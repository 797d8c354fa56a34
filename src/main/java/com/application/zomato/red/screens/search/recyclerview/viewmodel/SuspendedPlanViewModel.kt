/*
 * Holds the SuspendedPlanRVData for a suspended plan banner and turns its timer config into
 * CountDownTimerView.TimerData2 for the countdown view. The data property only reads and writes
 * the bannerItem field, so setItem writes through data while the binding reads bannerItem, and
 * both refer to the same object. setItem ignores null input and otherwise calls notifyChange, so
 * the binding re-reads getTimerData.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.application.zomato.nitro.home.timer.CountDownTimerView
import com.application.zomato.red.data.SuspendedPlanSection
import com.application.zomato.red.screens.search.recyclerview.SuspendedPlanRVData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class SuspendedPlanViewModel(interaction: SuspendedPlanInteraction?) : RecyclerItemViewModel<Any?>() {
    /**
     * The binding reads the current section through this field.
     */
    @JvmField
    var bannerItem = SuspendedPlanRVData(SuspendedPlanSection())
    var data: SuspendedPlanRVData
        get() = bannerItem
        set(value) {
            bannerItem = value
        }

    fun getTimerData(): CountDownTimerView.TimerData2? {
        val timerConfig = data.data.timerConfig

        // With no timer config, this returns null, so the countdown view gets no timer data.
        return if (timerConfig != null ) CountDownTimerView.TimerData2(timerConfig) else null
    }

    override fun setItem(item: Any?) {
        val rvData = item as SuspendedPlanRVData?

        rvData?.let {
            data = it
            notifyChange()
        }
    }

    /**
     * Extends CountDownTimerView.TimerCallback, so one implementer receives both the timer
     * callbacks and onTimerAction.
     */
    interface SuspendedPlanInteraction : CountDownTimerView.TimerCallback {
        fun onTimerAction()
    }
}
