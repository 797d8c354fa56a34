package com.library.zomato.ordering.searchv14

import android.view.View
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun searchWhoseRequestFailsShowsTheErrorView() {
        val ctx = RuntimeEnvironment.getApplication()
        val intent = SearchV14Activity.createIntent(ctx, SearchV14Activity.InitModel(searchKeyword = "pizza"))
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(activity.fragmentTag) as SearchV14Fragment
        assertEquals("pizza", fragment.initModel?.searchKeyword)

        val errorView = fragment.requireView().findViewById<View>(R.id.error_view)!!
        val end = System.currentTimeMillis() + 15000
        while (errorView.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(100)
        }
        assertEquals(View.VISIBLE, errorView.visibility)
    }
}
