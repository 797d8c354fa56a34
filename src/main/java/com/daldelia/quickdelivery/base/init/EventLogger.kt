package com.daldelia.quickdelivery.base.init

interface EventLogger {
    /**
     * properties may be null, and so may any value inside it.
     */
    fun logEvent(event: String, properties: Map<String, Any?>?)
}
