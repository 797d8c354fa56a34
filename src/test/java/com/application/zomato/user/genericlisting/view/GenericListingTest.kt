package com.application.zomato.user.genericlisting.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.app.TestServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GenericListingTest {

    // The listing page posts its url and query and lists the rows the server answers.
    @Test
    fun listingPageShowsTheRowsOfItsAnswer() {
        fun row(t: String, s: String) = """{"layout_config":{"snippet_type":"image_text_snippet_type_13"},"image_text_snippet_type_13":{"title":{"text":"$t"},"subtitle":{"text":"$s"}}}"""
        val server = TestServer(mapOf("v2/listing" to """{"results":[${row("PAN card", "Verified")},${row("Aadhaar", "Pending")}]}""")).routeApp()
        val intent = GenericListingActivity.createIntent(RuntimeEnvironment.getApplication(), "v2/listing", "a=1", null, null, null)
        val activity = Robolectric.buildActivity(GenericListingActivity::class.java, intent).setup().get()
        server.routeApp()
        fun shown() = texts(activity.window.decorView)
        TestServer.idleUntil(15000) { "Aadhaar" in shown() }
        server.stop()
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("POST") && "v2/listing" in it })
        assertTrue(shown().toString(), shown().containsAll(listOf("PAN card", "Verified", "Aadhaar", "Pending")))
    }

    // A row whose image names an animation without a URL shows its picture and no empty animation box under it
    // (the box was shown, as wide as the row and as tall, each time the row was attached).
    @Test
    fun rowWithAnAnimationWithoutUrlShowsNoAnimationBox() {
        val row = """{"layout_config":{"snippet_type":"image_text_snippet_type_13"},"image_text_snippet_type_13":{"title":{"text":"PAN card"},
            "image":{"url":"https://img.example/pan.png","animation":{"url":""}}}}"""
        val server = TestServer(mapOf("v2/listing" to """{"results":[$row]}""")).routeApp()
        val intent = GenericListingActivity.createIntent(RuntimeEnvironment.getApplication(), "v2/listing", "a=1", null, null, null)
        val activity = Robolectric.buildActivity(GenericListingActivity::class.java, intent).setup().get()
        server.routeApp()
        TestServer.idleUntil(15000) { "PAN card" in texts(activity.window.decorView) }
        server.stop()
        val image = activity.findViewById<View>(com.application.zomato.R.id.image)
        val animation = activity.findViewById<View>(com.application.zomato.R.id.lottie_view)
        assertTrue("image shown ${image.isShown}, animation shown ${animation.isShown}", image.isShown && !animation.isShown)
    }

    // A failed answer shows the no-content message with a full-size "Try again" and no empty bottom button;
    // a tap on it, once the server answers well, reloads the listing and lists its rows.
    @Test
    fun failedAnswerShowsTryAgainAndNoBlankButton() {
        val routes = mutableMapOf<String, String>()
        val server = TestServer(routes).routeApp()
        val intent = GenericListingActivity.createIntent(RuntimeEnvironment.getApplication(), "v2/nolisting", "a=1", null, null, null)
        val activity = Robolectric.buildActivity(GenericListingActivity::class.java, intent).setup().get()
        server.routeApp()
        TestServer.idleUntil(15000) { "Try again" in texts(activity.window.decorView) }
        val retry = activity.findViewById<View>(com.application.zomato.R.id.refresh_button)
        assertTrue(retry.isShown && retry.height >= retry.minimumHeight)
        assertTrue(activity.findViewById<View>(com.application.zomato.R.id.bottom_button).visibility == View.GONE)
        routes["v2/nolisting"] = """{"results":[{"layout_config":{"snippet_type":"image_text_snippet_type_13"},"image_text_snippet_type_13":{"title":{"text":"Passport"}}}]}"""
        retry.performClick()
        TestServer.idleUntil(15000) { "Passport" in texts(activity.window.decorView) }
        server.stop()
        assertTrue(texts(activity.window.decorView).toString(), "Passport" in texts(activity.window.decorView) && !retry.isShown)
    }

    // A listing that asks to be polled polls as it loaded: with no post body, the postback params go in the query and
    // no body is sent (the poll sent the text "null" as its JSON body and left the postback params out).
    @Test
    fun pollWithoutPostBodySendsThePostbackParams() {
        val rows = """"results":[{"layout_config":{"snippet_type":"image_text_snippet_type_13"},"image_text_snippet_type_13":{"title":{"text":"PAN card"}}}]"""
        val server = TestServer(mapOf("v2/listing" to """{"response":{$rows,"polling_data":{"polling_time":0,"max_poll_count":0}}}""")).routeApp()
        val intent = GenericListingActivity.createIntent(RuntimeEnvironment.getApplication(), "v2/listing", "a=1", null, null, null)
        val activity = Robolectric.buildActivity(GenericListingActivity::class.java, intent).setup().get()
        server.routeApp()
        TestServer.idleUntil(15000) { server.requests.count { "v2/listing" in it } >= 2 }
        server.stop()
        val posts = server.requests.filter { "v2/listing" in it }
        assertTrue(posts.toString(), posts.size >= 2 && posts.all { it.startsWith("POST") && "postback_params=a%3D1" in it && "<-" !in it })
        assertTrue(texts(activity.window.decorView).toString(), "PAN card" in texts(activity.window.decorView))
    }

    // A widgetized page whose toolbar answer has an empty right-icon list opens with its toolbar title.
    @Test
    fun widgetizedPageWithNoRightIconsShowsItsToolbar() {
        com.application.zomato.tabbed.home.QuickDeliveryInit.initialize(RuntimeEnvironment.getApplication(), false)
        val page = """{"response":{"snippets":[],"page_level_components":{"toolbar_config":{"title":{"text":"My offers"},"right_icon":[]}}}}"""
        val server = TestServer(mapOf("v1/layout" to page)).routeApp()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), com.calvizo.commonWidgetizedUiKit.ui.view.CommonWidgetizedActivity::class.java)
            .putExtra("model", com.calvizo.commonWidgetizedUiKit.ui.view.CommonWidgetizedActivity.CommonWidgetizedModel("daldelia://widgetized?page=offers", null))
        val activity = Robolectric.buildActivity(com.calvizo.commonWidgetizedUiKit.ui.view.CommonWidgetizedActivity::class.java, intent).setup().get()
        server.routeApp()
        TestServer.idleUntil(15000) { "My offers" in texts(activity.window.decorView) }
        server.stop()
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("POST") && "v1/layout" in it })
        assertTrue(texts(activity.window.decorView).toString(), "My offers" in texts(activity.window.decorView))
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
