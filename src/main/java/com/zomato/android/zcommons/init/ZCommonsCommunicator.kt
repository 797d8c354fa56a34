/*
 * Joins the base communicator and the string values with event logging, exception reporting, toast
 * display and plain or warning log messages.
 */
package com.zomato.android.zcommons.init

interface ZCommonsCommunicator : BaseCommunicator, ZCommonsStrings {
    fun logEvent(category: String?, action: String?, label: String?)
    fun logAndPrintException(ex: Throwable)
    fun showToast(message: String)
    fun logMessage(message: String)
    fun logWarning(message: String)
}
