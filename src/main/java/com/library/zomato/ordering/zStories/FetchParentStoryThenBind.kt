/*
 * Has the parent fragment fetch the parent story's page, then binds the current page on the main
 * thread.
 */
package com.library.zomato.ordering.zStories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ZStoryFragmentType2.fetchParentStoryThenBind() {
     (parentFragment as? ZStoryInteractionListener)?.fetchStoryPage(storyPosition, piggybackData?.parentStoryId!!)
     withContext(Dispatchers.Main) { bindCurrentStoryPage() }
}
