/*
 * Callback for a picker: either one chosen string item, or dismissal.
 */
package com.application.zomato.review.display.listeners

interface ReviewActionListener {
    fun onItemSelected(item : String)
    fun onDismissed()
}
