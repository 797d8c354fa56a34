/*
 * Receives touches on a ReviewTextView's field and the update notices relayed through its adapter.
 */
package com.zomato.library.mediakit.reviews.writereview.view

interface TextInputInteraction {
    fun onTouched(view: ReviewTextView)
    fun onUpdate()
}
