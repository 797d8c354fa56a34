package com.zomato.commons.common

class Event<out T> constructor(val content: T) {

    var consumed = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Content is handed out once; later calls, and null content, give null.
        return if (consumed) {
            null
        } else {
            consumed = true
            content
        }
    }
}
