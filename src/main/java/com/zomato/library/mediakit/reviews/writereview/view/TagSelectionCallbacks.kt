/*
 * Adds keyboard hiding, input clearing and tag-limit callbacks to TagSelectionViewInteraction.
 */
package com.zomato.library.mediakit.reviews.writereview.view

interface TagSelectionCallbacks : TagSelectionViewInteraction {
    fun hideKeyboard()
    fun clearInputText()
    fun onMaxTagsReached(maxLimit: Int)
}
