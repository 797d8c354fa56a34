/*
 * Connects the UPI kit to the app's event logging, crash reporting, root detection and action
 * resolution, with each call forwarded to an app-level helper. saveGlobals and restoreGlobals work
 * as a pair across a saved instance state: the first writes the holder's device id into the
 * bundle, and the second puts this object back as the holder's communicator before reading the id
 * again.
 */
package com.application.zomato.app

import android.content.Context
import android.os.Bundle
import com.application.zomato.app.uikit.resolveActionItem as resolveAppActionItem
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.UpiCommunicatorHolder
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import payments.zomato.commons.security.RootDetector
import payments.zomato.upibind.utils.ZUpiCommunicator

/**
 * The app's side of the UPI flows (UpiCommunicatorHolder.communicator, set in ZomatoApp.onCreate).
 * The globals it saves are the holder's own: the device id, and the holder pointing back at it.
 */
object ZUpiCommunicatorImpl : ZUpiCommunicator {

    override fun saveGlobals(bundle: Bundle) {
        bundle.putString("upi_device_id", UpiCommunicatorHolder.deviceId)
    }

    override fun restoreGlobals(bundle: Bundle, activityContext: Context) {
        UpiCommunicatorHolder.communicator = this
        // If the bundle has no "upi_device_id" entry, the holder keeps the device id it already
        // has instead of being cleared to null.
        UpiCommunicatorHolder.deviceId = bundle.getString("upi_device_id", UpiCommunicatorHolder.deviceId)
    }

    override suspend fun checkDeviceRooted(context: Context): Boolean = RootDetector.isDeviceRooted(context).rooted

    override fun track(category: String, action: String, name: String?) {
        // The kit's category becomes the event name, the action becomes the primary value and the
        // optional name becomes the secondary value of a single CustomEventMetric.
        val builder = CustomEventMetric.builder()
        builder.setEventName(category)
        builder.setPrimaryValue(action)
        builder.setSecondaryValue(name)
        JumboLogger.log(builder.build())
    }

    override fun trackException(exception: Exception, tag: String?) {
        // When a tag is given, it is logged as a message before the exception so that the two
        // appear together in the crash log.
        if (tag != null) CrashReporter.logMessage(tag)
        CrashReporter.logException(exception)
    }

    override fun resolveActionItem(context: Context, actionItem: ActionItemData, listener: ApiCallActionListener?) =
        resolveAppActionItem(context, actionItem, listener)
}
