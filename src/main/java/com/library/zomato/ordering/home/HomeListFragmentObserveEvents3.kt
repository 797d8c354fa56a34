/*
 * Rebuilds the fragment's storyPiggybacks from the given story snippets and replaces the old list.
 * Only snippets whose click action data is OpenStoryClickActionData become entries, each built
 * from 0, the action's postBody and the action itself. Other snippets are dropped, and empty input
 * gives an empty list.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet

class HomeListFragmentObserveEvents3(val homeFragment: HomeListFragment) :
    Function1<List<StorySnippet>, Unit> {
    override fun invoke(it: List<StorySnippet>) {
        with(homeFragment) {
            storyPiggybacks = it.mapNotNull { it.clickAction?.actionData }
                .map {
                    (it as? OpenStoryClickActionData)?.let { onClick ->
                        ZStoryPiggybackData(
                            0,
                            postBackParams = onClick.postBody,
                            apiCallActionData = onClick
                        )
                    }
                }.filterNotNull()
        }
    }
}
