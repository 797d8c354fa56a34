package com.daldelia.quickdelivery.base.init

interface ErrorTracker {
    fun showAerobar(text: String?, deeplink: String, aerobarId: String)
    /**
     * Takes no aerobarId, so it removes every aerobar shown through showAerobar.
     */
    fun clearErrors()
}
