/*
 * A single no-argument callback, onTourStep, for listeners to implement.
 */
package com.zomato.android.book.tour

interface TourListener {
    fun onTourStep()
}
