/*
 * Source-retained annotation whose companion holds the three icon position strings; it is not kept
 * at runtime.
 */
package com.library.zomato.ordering.feedback.data

@Retention(AnnotationRetention.SOURCE)
annotation class JourneyIconPosition {
    companion object {
        const val POSITION_MIDDLE = "middle"
        const val POSITION_TOP = "top"
        const val POSITION_BOTTOM = "bottom"
    }
}
