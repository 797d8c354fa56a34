/*
 * Contract for story taps, changes in story position and updates to the banner offset.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.data.OpenStoryClickActionData

interface StoryClickListener {
    fun onStoryClicked(storyId: String?, stackId: String?, actionData: OpenStoryClickActionData?)
    fun onStoryPositionChanged(pos: Int)
    fun setBannerOffset(offset: Int)
}
