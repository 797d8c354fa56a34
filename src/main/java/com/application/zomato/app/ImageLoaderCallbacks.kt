/*
 * Reports each failed load seen by the image loader's debug hook as a tracking event carrying the
 * link, error and exception details.
 */
package com.application.zomato.app

import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.zimageloader.DebugHook

/**
 * Tracks failed image loads as "image_loading_failed" events.
 */
object ImageLoaderCallbacks : DebugHook {
    override fun onImageLoadFailed(imageLink: String, errorMessage: String?, exceptionName: String?, rootCauses: String) {
        CustomEventMetric.TrackingEvent().apply {
            this.eventTag = "image_loading_failed"
            this.fileName = imageLink
            this.errorMessage = errorMessage
            this.exceptionMessage = exceptionName
            // rootCauses fills the stacktrace field, while exceptionName goes into the exception
            // message field.
            this.exceptionStacktrace = rootCauses
        }.track()
    }
}
