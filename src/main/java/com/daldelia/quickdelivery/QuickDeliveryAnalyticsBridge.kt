/*
 * Routes the analytics module's delegate calls to the quick-delivery app. Config comes from the
 * app config repository, events go to the SDK callback, and exceptions go to QuickDeliveryInit.
 */
package com.daldelia.quickdelivery

import com.application.zomato.tabbed.home.QuickDeliveryInit
import com.daldelia.blinkitanalytics.base.init.AnalyticsDelegate
import com.daldelia.blinkitanalytics.networking.AnalyticsConfig
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper

class QuickDeliveryAnalyticsBridge : AnalyticsDelegate {
    
    override suspend fun fetchConfig(): AnalyticsConfig? {
        return AppConfigHelper.configRepo.fetchAnalyticsConfig()
    }
    
    override fun trackEvent(eventName: String, eventData: Map<String, Any?>) {
        // The cast changes only the static type, so the event data is passed on unchanged.
        @Suppress("UNCHECKED_CAST")
        QuickDeliveryLib.quickDeliverySDKCallback.trackEvent(eventName, eventData as Map<String, Any>)
    }
    
    val analyticsInit = QuickDeliveryInit
    
    override fun logAndPrintException(e: Throwable) {
        analyticsInit.logAndPrintException(e)
    }

}
