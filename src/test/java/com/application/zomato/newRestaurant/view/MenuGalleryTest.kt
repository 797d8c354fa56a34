/*
 * Drives two menu screens against a TestServer whose canned JSON answers are keyed by path, then
 * searches the view tree for expected text. The gallery test expects three pages across two menus,
 * so the counter reads "1 / 3", with only the first menu's label as toolbar text. The second test
 * opens DailyAndTextMenuActivity twice from one server answer, flipping IS_TEXT_MENU_EXTRA, and
 * expects a different dish list each time.
 */
package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.activities.dailytextmenu.DailyAndTextMenuActivity
import com.application.zomato.app.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MenuGalleryTest {

    // The menu gallery (extras as DeepLinkRouter.openMenuGallery builds them) shows the menu pages the server
    // answers: counter "1 / 3" over both menus and the first menu's label as the toolbar title.
    @Test
    fun menuGalleryShowsTheMenuPages() {
        // url and thumb_url share one value built from n; for example, page("m1") gives .../m1.jpg
        // for both.
        fun page(n: String) = """{"page":{"url":"http://127.0.0.1:1/$n.jpg","thumb_url":"http://127.0.0.1:1/$n.jpg"}}"""
        val server = TestServer(mapOf("restaurant/55/menus.json" to """{"menu_classified":[
            {"type":"menu","label":"Food Menu","pages":[${page("m1")},${page("m2")}]},{"type":"menu","label":"Bar Menu","pages":[${page("b1")}]}]}""")).routeApp()
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuGallery::class.java).putExtra("type", "menu").putExtra("res_id", 55)
            .putExtra("res_phone", "").putExtra("fromShowNotification", false)
        val activity = Robolectric.buildActivity(MenuGallery::class.java, intent).setup().get()
        server.routeApp()
        val counter = activity.findViewById<TextView>(R.id.menu_image_no)!!
        // The assertion below repeats this condition, so stopping at the limit without the counter
        // changing still fails the test.
        TestServer.idleUntil(15000) { counter.text.toString() == "1 / 3" }
        server.stop()
        assertEquals("1 / 3", counter.text.toString())
        // texts returns empty strings for empty TextViews too. Dropping those must leave exactly
        // one entry, so a second non-empty label in the toolbar fails the check.
        assertEquals(listOf("Food Menu"), texts(activity.toolbar).filter { it.isNotEmpty() })
    }

    // Daily and text menus (DailyAndTextMenuActivity by restaurant id, answered by restaurant/<id>/info): the daily
    // tab lists its dishes, the text menu its category header and dishes.
    @Test
    fun dailyAndTextMenusListTheirDishes() {
        val dish = { n: String -> """{"dish":{"dish_id":1,"name":"$n","price":"Rs90"}}""" }
        val server = TestServer(mapOf("restaurant/55/info" to """{"id":55,
            "daily_menus":[{"daily_menu":{"daily_menu_id":1,"name":"Lunch specials","dishes":[${dish("Curd rice")}]}}],
            "text_menus":[{"text_menu":{"text_menu_id":1,"name":"Beverages","text_menu_categories":[{"text_menu_category":{"category_id":1,"name":"Coffee","dishes":[${dish("Filter coffee")}]}}]}}]}""")).routeApp()
        try {
            // Pairs each IS_TEXT_MENU_EXTRA value with what must appear. false expects the daily
            // menu's dish, and true expects the text menu's category name and its dish.
            // containsAll ignores order and any other texts on screen.
            for ((textMenu, expected) in listOf(false to listOf("Curd rice"), true to listOf("Coffee", "Filter coffee"))) {
                val intent = Intent(RuntimeEnvironment.getApplication(), DailyAndTextMenuActivity::class.java)
                    .putExtra("RESTAURANT_ID_EXTRA", 55).putExtra("IS_TEXT_MENU_EXTRA", textMenu)
                val activity = Robolectric.buildActivity(DailyAndTextMenuActivity::class.java, intent).setup().get()
                TestServer.idleUntil(15000) { texts(activity.window.decorView).containsAll(expected) }
                assertTrue(texts(activity.window.decorView).containsAll(expected))
            }
        } finally { server.stop() }
    }

    /**
     * Depth-first walk. A TextView adds its own text, a ViewGroup adds its children's texts in
     * child order, and any other view adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
