/*
 * Takes the active story from piggybackData, using index 0 when activeIndex is null, stores it as
 * storyPosition and builds the progress bars on the main thread. If no item comes back or it is
 * not ZStoryType2Data, it returns without touching the views, but storyPosition has already been
 * updated.
 */
package com.library.zomato.ordering.zStories

import com.library.zomato.ordering.zStories.data.ZStoryType2Data
import com.zomato.ui.atomiclib.utils.getItemAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ZStoryFragmentType2.setUpStoryBars(
        piggybackData : ZStoryTypePiggybackData,
        shouldStartTimer : Boolean
) {
    storyPosition = piggybackData.activeIndex ?: 0
    val storyData = piggybackData.stories?.let { getItemAt(storyPosition, it) }?.storyPageData as? ZStoryType2Data
    storyData ?: return
    withContext(Dispatchers.Main) {
        addProgressBars(piggybackData, storyData, shouldStartTimer)
    }
}
