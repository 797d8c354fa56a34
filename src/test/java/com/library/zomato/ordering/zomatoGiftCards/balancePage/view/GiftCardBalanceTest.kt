/*
 * Robolectric tests for the gift card balance page, run with the w360dp-h800dp screen qualifiers.
 * Each test answers gift-cards/landing-page with a header, one balance text row and
 * paging_view_data holding transaction categories, then opens the activity through createIntent.
 * Inside idleUntil it advances the main looper 100 ms per poll until the expected texts appear in
 * rv_dashboard. The first test checks the balance, a transaction and the header title. The second
 * gives the first category an empty transactions_list and expects the tabs_empty_state title.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// The gift card balance link (zomato://gift_card_balance) shows the page title and lists the server's balance and card transactions.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class GiftCardBalanceTest {
    @Test
    fun balancePageListsTransactions() {
        // The balance arrives in results, while transactions sit under
        // paging_view_data.transaction_categories: one category, Added, with one entry.
        val server = TestServer(mapOf("gift-cards/landing-page" to """{"status":"success","response":{"header_data":{"title":{"text":"Gift card balance"}},
            "results":[{"layout_config":{"snippet_type":"text_snippet_type_1"},"text_snippet_type_1":{"title":{"text":"Balance 750"}}}],
            "paging_view_data":{"transaction_categories":[{"title":{"text":"Added"},"transactions_list":[{"title":{"text":"Card GC-1 added"}}]}]}}}""")).routeApp()
        try {
            val app = RuntimeEnvironment.getApplication()
            // Opened with an empty query map and the link type gift_card_balance.
            val intent = GiftCardBalanceActivity.createIntent(app, hashMapOf(), "gift_card_balance")
            val activity = Robolectric.buildActivity(GiftCardBalanceActivity::class.java, intent).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.rv_dashboard)
            fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else listOfNotNull((v as? TextView)?.text?.toString())
            fun texts() = texts(list)
            // Each poll also advances the main looper 100 ms; height > 0 requires the list to be
            // laid out, not just filled.
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); list.height > 0 && "Card GC-1 added" in texts() && "Balance 750" in texts() })
            // isShown together with the text check requires the header to be both bound and
            // visible.
            assertTrue(activity.findViewById<TextView>(R.id.header_title).let { it.isShown && it.text.toString() == "Gift card balance" })
        } finally { server.stop() }
    }

    @Test
    fun emptyFirstCategoryShowsEmptyState() {
        // transactions_list is empty, and tabs_empty_state supplies the text to show in its place.
        val server = TestServer(mapOf("gift-cards/landing-page" to """{"status":"success","response":{"header_data":{"title":{"text":"Gift card balance"}},
            "results":[{"layout_config":{"snippet_type":"text_snippet_type_1"},"text_snippet_type_1":{"title":{"text":"Balance 0"}}}],
            "paging_view_data":{"transaction_categories":[{"title":{"text":"Added"},"transactions_list":[]}],"tabs_empty_state":{"title":{"text":"No transactions yet"}}}}}""")).routeApp()
        try {
            val app = RuntimeEnvironment.getApplication()
            val intent = GiftCardBalanceActivity.createIntent(app, hashMapOf(), "gift_card_balance")
            val activity = Robolectric.buildActivity(GiftCardBalanceActivity::class.java, intent).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.rv_dashboard)
            fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else listOfNotNull((v as? TextView)?.text?.toString())
            // The empty state text is looked for inside the list itself.
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); "No transactions yet" in texts(list) })
        } finally { server.stop() }
    }
}
