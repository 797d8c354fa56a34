package com.daldelia.quickdelivery.base.init

interface EventLogger {
    /**
     * map may be null.
     */
    fun trackEvent(eventName: String, map: Map<String, Any>?)
}
