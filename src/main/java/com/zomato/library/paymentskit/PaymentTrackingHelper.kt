package com.zomato.library.paymentskit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics

/** Values the app adds to its payment transaction metrics. */
object PaymentTrackingHelper {

    /** Foreground while the app is resumed, inactive while only started, else background. */
    @JvmStatic
    fun getAppState(): AppOrderTransactionMetrics.AppState {
        val state = ProcessLifecycleOwner.get().lifecycle.currentState
        return when {
            state.isAtLeast(Lifecycle.State.RESUMED) -> AppOrderTransactionMetrics.AppState.APP_STATE_FOREGROUND
            state.isAtLeast(Lifecycle.State.STARTED) -> AppOrderTransactionMetrics.AppState.APP_STATE_INACTIVE
            else -> AppOrderTransactionMetrics.AppState.APP_STATE_BACKGROUND
        }
    }
}
