/*
 * TrackPageLoadFailure logs a Jumbo event saying the membership plan page failed to load, with the
 * given source as var9.
 */
package com.application.zomato.pro.membership.domain

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl

class TrackPageLoadFailure(val source : String) : () -> Unit{
   override operator fun invoke(){
        // The map's ename, var1 and var9 entries are the fields from which buildEvent makes the
        // logged event.
        val map = HashMap<String, Any>()
        map.put("ename",  "gold_plan_page_load_failed")
        map.put("var1", "membership_page")
        map.put("var9", source)
        JumboLogger.logEvent(UIKitDataTrackerProviderImpl.buildEvent(map))
    }
}
