/*
 * Measures elapsed time between named start and end points and submits it as a tracking event.
 * startTrace records the current time under a name, and endTrace or endPageTrace removes that
 * entry. The difference is reported only if an entry existed, so each start is consumed by a
 * single end and an end without a start does nothing. Start times live in one shared map keyed by
 * trace name, so starting the same name twice keeps only the later time.
 */
package com.library.zomato.ordering.common

import android.os.Build
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.SwitchActionRunnable
import com.library.zomato.jumbo2.tables.AppEventMetrics
import com.library.zomato.jumbo2.tables.CustomEventMetric.TrackingEvent
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.utils.getItemAt

object JumboPerfTrace {

    enum class PageName{
        HOME,CART,MENU,PRO,RES_PAGE
    }
    enum class EntityType{
        RESTAURANT
    }
    enum class BusinessType{
        O2,NUTRITION,PRO,FEEDING_INDIA,DINING
    }
    val startTimes = HashMap<String, Long>();

    public fun startTrace(traceName : String)
    {
        startTimes[traceName] = System.currentTimeMillis()
    }

    public fun endTrace(traceName: String , vararg variables : String)
    {
        val startTime  = startTimes.remove(traceName)
        if(startTime != null)
        {
            val trackingEvent = TrackingEvent()
            trackingEvent.pageName = traceName

            val list = variables.toList()
            // The elapsed milliseconds are the event's value.
            trackingEvent.value = (System.currentTimeMillis() - startTime).toString()
            trackingEvent.var1 = getItemAt(0, list) ?: ""
            trackingEvent.var2 = getItemAt(1, list) ?: ""
            trackingEvent.var3 = getItemAt(2, list) ?: ""
            trackingEvent.var4 = getItemAt(3, list) ?: ""
            trackingEvent.var5 = getItemAt(4, list) ?: ""
            // Variables past the fifth go to setVar at index i+2, so the sixth variable (i = 5)
            // lands in slot 7. With five or fewer variables the range is empty.
            for(i in 5..list.size-1)
            {
                trackingEvent.setVar(i+2, getItemAt(i, list)?:"")
            }

            trackingEvent.submit()
        }
    }

    public fun endPageTrace(traceName : String, pageName : PageName, businessType: BusinessType, entityId: String? = "", entityType:EntityType = EntityType.RESTAURANT)
    {
        val startTime  = startTimes.remove(traceName)
        if(startTime != null) {
            val builder = AppEventMetrics.Builder()
            builder.eventName = traceName
            builder.pageName = pageName.name
            builder.appType = ZomatoNetworkHelper.getAppId()
            // The app version keeps the builder's default when no client id is available.
            ZomatoNetworkHelper.getClientId()?.let {
                builder.appVersion = it
            }
            builder.osVersion = Build.VERSION.SDK_INT.toString()
            builder.deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
            builder.countryId = OrderUtils.countryId
            builder.entityId = entityId ?: ""
            // Entity type is sent only when an entity id is given; a null or empty id sends empty
            // strings for both.
            builder.entityType = if(entityId.isNullOrEmpty()) "" else entityType.name
            builder.businessType = businessType.name
            builder.networkType = NetworkUtils.getConnectionType(OrderSDK.getInstance().applicationContext)
            builder.networkOperator = NetworkUtils.getCarrierName(OrderSDK.getInstance().applicationContext)
            builder.durationTaken = System.currentTimeMillis() - startTime

            val event = builder.build()

            JumboLogger.tracker.execute(SwitchActionRunnable(event, 0))
        }
    }
}
