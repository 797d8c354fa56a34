/*
 * Dispatches a click by type. Types 0 and 1 treat the target as a loading-error state and call its
 * refresh listener. Any other type treats the target as the home activity and retries loading.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

class MultiActionClickListener(
    private val target: Any,
    private val type: Int
) : ViewClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as LoadingErrorStateData).refreshClickListener?.onClick(v)
            }
            1 -> {
                (target as LoadingErrorStateData).refreshClickListener?.onClick(v)
            }
            else -> {
                // Any other type needs a HomeActivity target, or this cast throws.
                val activity = target as HomeActivity
                // Logs a retry metric for the tabbed home failure, reloads home data and asks the
                // aero bar to refresh, tagged with this no-content view as the source.
                val metricBuilder = CustomEventMetric.Builder()
                metricBuilder.eventName = "NO_CONTENT_VIEW_RETRY_CLICKED"
                metricBuilder.failureType = SCREEN_FAILURE_TYPE.TABBED_HOME_SCREEN_FAILURE.name
                JumboLogger.logEvent(metricBuilder.build())
                activity.refreshHomeData(false, false)
                AeroBarHelper.checkMqttAndRefresh(
                    false,
                    "aerobar_api_refresh_source_home_act_ncv"
                )
            }
        }
    }
}
