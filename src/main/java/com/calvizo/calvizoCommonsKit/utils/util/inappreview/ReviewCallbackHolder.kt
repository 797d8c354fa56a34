/*
 * Holds one ReviewCallback listener, exposing its single onComplete hook to callers.
 */
package com.calvizo.calvizoCommonsKit.utils.util.inappreview

class ReviewCallbackHolder(val listener: ReviewCallback) {
    interface ReviewCallback {
        fun onComplete()
    }
}
