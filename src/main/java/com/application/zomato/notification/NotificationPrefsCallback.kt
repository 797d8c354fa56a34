/*
 * Receives switch changes: one for the master notification switch and one for each preference
 * item, keyed by id.
 */
package com.application.zomato.notification

interface NotificationPrefsCallback {
    fun onGlobalToggleChanged(isExternalNotifEnabled: Boolean)
    fun onItemToggleChanged(id:String, isNotifEnabled: Boolean)
}
