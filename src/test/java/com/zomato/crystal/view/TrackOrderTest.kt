package com.zomato.crystal.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// J34 Track order live.
@RunWith(RobolectricTestRunner::class)
class TrackOrderTest {

    // Opened as DeepLinkRouter.openCrystal opens it: the tracking page hosts the order's tab.
    @Test
    fun trackingPageShowsTheOrdersTab() {
        val ctx = RuntimeEnvironment.getApplication()
        val intent = CrystalActivityV2.createIntent(ctx, "5001", false, false, hashMapOf("source" to "push"))
        val activity = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("CrystalFragment")
        assertTrue(fragment is CrystalFragmentV2)
        assertEquals("5001", fragment!!.arguments?.getString("tab_id"))
    }
}
