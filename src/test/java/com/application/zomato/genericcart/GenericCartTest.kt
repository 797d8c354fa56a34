/*
 * Robolectric tests open the generic cart activity with a fixed init model and check how it hosts
 * its fragment and what it shows. The open helper puts the model in the intent; the full-page case
 * places the fragment in the holder container, while the bottom-sheet page type shows it as a
 * dialog found by tag. Without a TestServer the cart request fails and awaitErrorState polls the
 * overlay; with one, the recycler view fills from the canned answer.
 */
package com.application.zomato.genericcart

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Server-driven generic cart.
@RunWith(RobolectricTestRunner::class)
class GenericCartTest {

    /**
     * pageType goes straight into the model; the tests pass null for the full-page layout and
     * PAGE_TYPE_BOTTOM_SHEET for the dialog one.
     */
    private fun open(pageType: String?): GenericCartActivity {
        val ctx = RuntimeEnvironment.getApplication()
        // As DeepLinkRouter.openGenericCart builds it from generic_cart?service_type=..&page_type=..&cart_id=..
        val model = GenericCartInitModel("zomaland", hashMapOf("cart_id" to "c1"), pageType, "c1")
        val intent = Intent(ctx, GenericCartActivity::class.java).putExtra("init_model", model)
        return Robolectric.buildActivity(GenericCartActivity::class.java, intent).setup().get()
    }

    // The cart request fails here: the page's overlay shows its error (retry) view.
    private fun awaitErrorState(fragment: GenericCartFragment): Boolean {
        val overlay = fragment.requireView().findViewById<BaseNitroOverlay<*>>(R.id.nitroOverlay)!!
        // Polls for up to 15 s, idling the main looper and sleeping 50 ms a pass; a null
        // noContentView counts as not visible, both in the loop and in the returned result.
        val end = System.currentTimeMillis() + 15000
        while (overlay.noContentView?.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        return overlay.noContentView?.visibility == View.VISIBLE
    }

    @Test
    fun fullPageCartShowsErrorWhenCartFails() {
        val fragment = open(null).supportFragmentManager.findFragmentById(R.id.fragment_holder_container)
        assertTrue(fragment is GenericCartFragment)
        // Reading the model back from the fragment's arguments checks that the activity passed the
        // intent's model on, with cartId c1.
        val model = fragment!!.arguments?.getSerializable("init_model") as GenericCartInitModel
        assertEquals("c1", model.cartId)
        assertTrue(awaitErrorState(fragment as GenericCartFragment))
    }

    @Test
    fun bottomSheetCartIsShownAsDialog() {
        val activity = open(GenericCartActivity.PAGE_TYPE_BOTTOM_SHEET)
        val fragment = activity.supportFragmentManager.findFragmentByTag(GenericCartActivity.CART_FRAGMENT_TAG)
        assertTrue(fragment is GenericCartFragment)
        assertTrue((fragment as GenericCartFragment).showsDialog)
        // The holder container stays empty since the fragment is shown as a dialog rather than
        // added to it.
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.fragment_holder_container)!!.childCount)
        // Its result is not asserted here.
        awaitErrorState(fragment)
    }

    @Test
    fun cartShowsItsResults() {
        val t2 = """{"layout_config":{"snippet_type":"text_snippet_type_2"},"text_snippet_type_2":{"title":{"text":"Zomaland Delhi - Day pass"}}}"""
        val server = TestServer(mapOf("gw/zomaland/cart" to """{"status":"success","results":[$t2],"checkout_button_data":{"text":"Pay Rs 899"}}""")).routeApp()
        try {
            val rv = open(null).findViewById<RecyclerView>(R.id.recyclerView)!!
            // The answer has one snippet, so exactly one bound child is expected; a positive
            // height shows the list was laid out.
            TestServer.idleUntil(5000) { rv.childCount > 0 }
            assertTrue(rv.height > 0 && rv.childCount == 1)
        } finally { server.stop() }
    }
}
