/*
 * Declares a single hook for handling a back press; NotificationPrefsFragment implements it.
 */
package com.application.zomato.notification

interface BackPressListener {
    fun handleBackPress()
}
