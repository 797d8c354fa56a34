package com.application.zomato.search.events

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventsListingTest {

    @Test
    fun eventListShowsTheListFragmentForTheDeepLinkedCity() {
        val ctx = RuntimeEnvironment.getApplication()
        // As DeepLinkRouter.openEventList builds it.
        val intent = Intent(ctx, EventListActivity::class.java).putExtra("ctl_id", "77")
        val activity = Robolectric.buildActivity(EventListActivity::class.java, intent).setup().get()

        val fragment = activity.supportFragmentManager.findFragmentByTag("EventListFragment")
        assertTrue(fragment is EventListFragment)
        assertEquals("77", fragment!!.requireArguments().getString("ctl_id"))
        assertTrue(fragment.requireArguments().getBoolean("show_location"))
    }
}
