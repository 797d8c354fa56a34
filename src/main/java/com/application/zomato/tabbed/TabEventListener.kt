/*
 * Callback for named tab events that carry an untyped parameter map.
 */
package com.application.zomato.tabbed

interface TabEventListener {
    fun onTabEventReceived(eventName: String, params: HashMap<*, *>)
}
