/*
 * Binds the page data of the story at storyPosition, or null if it is absent or not
 * ZStoryType2Data, and starts the timer.
 */
package com.library.zomato.ordering.zStories

import com.library.zomato.ordering.zStories.data.ZStoryType2Data
import com.zomato.ui.atomiclib.utils.getItemAt

internal fun ZStoryFragmentType2.bindCurrentStoryPage() {
    val storyPageData = piggybackData?.stories?.let {
        getItemAt(storyPosition, it)?.storyPageData as? ZStoryType2Data
    }
    bindStoryData(storyPageData, shouldStartTimer = true)
}
