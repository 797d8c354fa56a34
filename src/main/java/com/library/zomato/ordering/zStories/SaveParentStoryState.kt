/*
 * Asks the parent fragment to save the state of the parent story, found by its id.
 */
package com.library.zomato.ordering.zStories

internal suspend fun ZStoryFragmentType2.saveParentStoryState() {
    (parentFragment as? ZStoryInteractionListener)?.saveStoryState(piggybackData?.parentStoryId!!)
}
