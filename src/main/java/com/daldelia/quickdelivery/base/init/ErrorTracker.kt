package com.daldelia.quickdelivery.base.init

interface ErrorTracker {
    fun reportError(errorSessionId: String, message: String, tag: String)
    /**
     * Takes no errorSessionId, so it cannot clear a single session's errors.
     */
    fun clearErrors()
}
