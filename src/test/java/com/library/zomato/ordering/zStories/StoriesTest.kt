package com.library.zomato.ordering.zStories

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoriesTest {

    @Test
    fun storiesOpenOnTheTappedStory() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val stories = listOf(ZStoryPiggybackData(storyId = "s1", postBackParams = null),
            ZStoryPiggybackData(storyId = "s2", postBackParams = null))
        ZStoriesActivity.start(host, ZStoriesPiggybackWrapper(stories, 1))
        val intent = shadowOf(host).nextStartedActivity

        val activity = Robolectric.buildActivity(ZStoriesActivity::class.java, intent).setup().get()
        assertEquals(1, activity.storiesPager!!.currentItem)
        assertEquals(1, activity.currentStoryIndex)
        assertEquals(2, activity.storiesPager!!.adapter!!.count)
    }

    @Test
    fun storiesWithoutDataClose() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val activity = Robolectric.buildActivity(ZStoriesActivity::class.java,
            ZStoriesActivity.createIntent(host, null)).setup().get()
        assertTrue(activity.isFinishing)
    }
}
