package com.zomato.zimageloader

/**
 * While an instance is set on [ZImageLoader.debugHook], empty image URIs and failed image loads
 * are reported; the app's hook sends the failures to its event tracking.
 */
interface DebugHook {
    /**
     * A failed load of [imageLink]: the Glide error message, the simple class name of the first
     * root cause, and the root causes as text.
     */
    fun onImageLoadFailed(imageLink: String, errorMessage: String?, exceptionName: String?, rootCauses: String)
}
