/*
 * Implemented by a rating holder to collect and report the tags that are currently selected.
 */
package com.zomato.crystal.view.snippets.viewholder

interface RatingTagsSubmitter {
    fun submitSelectedTags()
}
