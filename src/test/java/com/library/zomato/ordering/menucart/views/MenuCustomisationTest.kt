/*
 * Drives the menu screen under Robolectric against a TestServer that serves canned menu and
 * catalogue JSON. Each test opens a dish's customisation sheet and checks what the sheet lists or
 * what it adds to the cart. Every test stores a logged-in user and a cached location in
 * SharedPrefs, then opens the menu through OrderSDK from a bare host activity. It builds
 * MenuCartActivity from the intent that host started, then polls with TestServer.idleUntil until
 * the expected text appears. texts lays out the view tree and walks it, and tap clicks the nearest
 * clickable ancestor of a label. Results are read either from the menu fragment's repository
 * (selectedItems) or from which texts are shown.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.application.zomato.app.ZomatoApp
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Customisation sheet: a dish whose customisations come on request opens its sheet from the menu, the sheet
// asks order/menu/catalogue for them and lists them, and its Add puts the dish with the picked option in the cart.
@RunWith(RobolectricTestRunner::class)
class MenuCustomisationTest {

    /**
     * Measures and lays out root at exactly 720 by 1280 on every call, then collects every
     * TextView depth-first, each parent before its children. It runs inside each idleUntil poll,
     * so each poll sees the tree as it is at that moment, including rows added after data arrives.
     */
    private fun texts(root: View): List<TextView> {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val out = mutableListOf<TextView>()
        fun walk(v: View) { if (v is TextView) out.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(root); return out
    }

    private fun tap(root: View, text: String) {
        // Matches on trimmed text, unlike the waits, which compare exact text; first throws
        // NoSuchElementException when no TextView matches.
        var v: View? = texts(root).first { it.text.toString().trim() == text }
        // Climbs from the label, itself included, to its nearest clickable ancestor. If none is
        // clickable, v ends null and the !! below throws.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun sheetListsCatalogueOptionsAndAddsCustomisedDish() {
        // The only dish, i4 in category c1, sets should_fetch_details, so its options come from
        // the catalogue route rather than from the menu.
        val menu = """{"postback_params":"pb","currency":"Rs","restaurant":{"id":123,"name":"Spice Route","is_delivering_now":1},"menus":[{"menu":{"id":"m1","name":"Mains",
            "categories":[{"category":{"id":"c1","name":"Bowls","items":[{"item":{"id":"i4","name":"Salad Bowl","price":199,"min_price":199,
            "has_detail_page":true,"should_fetch_details":true}}]}}]}}]}"""
        // Catalogue answer: one group g5 with min 1 and max 1. Lettuce costs 0 and Quinoa costs
        // 40, on top of the dish price 199.
        val catalogue = """{"item":{"id":"i4","name":"Salad Bowl","price":199,"groups":[{"id":"g5","label":"Choose base","min":1,"max":1,
            "items":[{"id":"o5","name":"Lettuce","price":0},{"id":"o6","name":"Quinoa","price":40}]}]}}"""
        val server = TestServer(mapOf("order/menu.json/123" to menu, "order/menu/catalogue/123" to catalogue)).routeApp()
        try {
            // A user id, an access token and a cached location are stored before onUserLoggedIn
            // runs; every test in this class sets the same three values.
            SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "t")
            SharedPrefs.putString("cached_zomato_location_v2", """{"address_id":0,"city_id":1,"entity_id":1,"entity_type":"city","lat":28.63,"lon":77.21}""")
            (RuntimeEnvironment.getApplication() as ZomatoApp).onUserLoggedIn()
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // openMenu starts an activity from host, and Robolectric records that intent without
            // launching it. The next line therefore reads it with nextStartedActivity and builds
            // MenuCartActivity from it.
            OrderSDK.openMenu(123, host, null, null, "test")
            val activity = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            server.routeApp()
            // idleUntil's result is asserted, so the test fails if the dish row never shows.
            assertTrue(TestServer.idleUntil { texts(activity.window.decorView).any { it.text.toString() == "Salad Bowl" } })
            tap(activity.window.decorView, "Salad Bowl")
            // Tapping the dish must lead to a catalogue request for item i4; the recorded request
            // text is matched as a substring.
            assertTrue(TestServer.idleUntil { server.requests.any { "order/menu/catalogue/123?item_id=i4" in it } })
            // first throws if the sheet fragment was never added.
            val sheet = activity.supportFragmentManager.fragments.filterIsInstance<MenuCustomizationFragment>().first()
            assertTrue(TestServer.idleUntil { texts(sheet.mView).any { it.text.toString() == "Choose base" } })
            // Exactly one visible title with the dish name may appear in the sheet. isShown keeps
            // hidden copies out of the count, so a second visible copy fails the test.
            assertEquals(1, texts(sheet.mView).count { it.text.toString() == "Salad Bowl" && it.isShown })
            tap(sheet.mView, "Quinoa")
            // Add is clicked straight after the pick, without waiting for it to be enabled as the
            // next test does.
            sheet.addButton.performClick()
            val menuFragment = activity.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().first()
            // selectedItems is keyed by item id. !! fails if i4 is absent, and single fails on
            // zero or several entries, so one Add must yield exactly one cart entry.
            val added = menuFragment.menuViewModel!!.menuRepository.selectedItems["i4"]!!.single()
            assertEquals(1, added.getQuantity())
            // The first group's first chosen item must be the option picked on the sheet.
            assertEquals("Quinoa", added.getGroups()!![0].getItems()!![0].getItem_name())
        } finally {
            // Stopped in finally, so a failed assertion still stops the server.
            server.stop()
        }
    }

    @Test
    fun sheetKeepsStepperQuantityWhenOptionChanges() {
        // Same menu as the first test, except that the dish also sets max_quantity 10.
        val menu = """{"postback_params":"pb","currency":"Rs","restaurant":{"id":123,"name":"Spice Route","is_delivering_now":1},"menus":[{"menu":{"id":"m1","name":"Mains",
            "categories":[{"category":{"id":"c1","name":"Bowls","items":[{"item":{"id":"i4","name":"Salad Bowl","price":199,"min_price":199,"max_quantity":10,
            "has_detail_page":true,"should_fetch_details":true}}]}}]}}]}"""
        val catalogue = """{"item":{"id":"i4","name":"Salad Bowl","price":199,"groups":[{"id":"g5","label":"Choose base","min":1,"max":1,
            "items":[{"id":"o5","name":"Lettuce","price":0},{"id":"o6","name":"Quinoa","price":40}]}]}}"""
        val server = TestServer(mapOf("order/menu.json/123" to menu, "order/menu/catalogue/123" to catalogue)).routeApp()
        try {
            SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "t")
            SharedPrefs.putString("cached_zomato_location_v2", """{"address_id":0,"city_id":1,"entity_id":1,"entity_type":"city","lat":28.63,"lon":77.21}""")
            (RuntimeEnvironment.getApplication() as ZomatoApp).onUserLoggedIn()
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            OrderSDK.openMenu(123, host, null, null, "test")
            val activity = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            server.routeApp()
            assertTrue(TestServer.idleUntil { texts(activity.window.decorView).any { it.text.toString() == "Salad Bowl" } })
            tap(activity.window.decorView, "Salad Bowl")
            assertTrue(TestServer.idleUntil { server.requests.any { "order/menu/catalogue/123?item_id=i4" in it } })
            val sheet = activity.supportFragmentManager.fragments.filterIsInstance<MenuCustomizationFragment>().first()
            assertTrue(TestServer.idleUntil { texts(sheet.mView).any { it.text.toString() == "Choose base" } })
            tap(sheet.mView, "Quinoa")
            // The required base is picked first, and the test waits until Add is enabled before it
            // touches the stepper.
            assertTrue(TestServer.idleUntil { sheet.addButton.isEnabled })
            // One click on the stepper's button_add takes the quantity from 1 to 2, which the
            // assertion below expects.
            sheet.dishStepper.findViewById<View>(R.id.button_add).performClick()
            // Switching the base after raising the quantity is the case under test.
            tap(sheet.mView, "Lettuce")
            sheet.addButton.performClick()
            val menuFragment = activity.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().first()
            val added = menuFragment.menuViewModel!!.menuRepository.selectedItems["i4"]!!.single()
            // Worked case: the quantity stays 2 across the option change, and the saved group now
            // holds Lettuce instead of Quinoa.
            assertEquals(2, added.getQuantity())
            assertEquals("Lettuce", added.getGroups()!![0].getItems()!![0].getItem_name())
        } finally {
            server.stop()
        }
    }

    @Test
    fun sheetListsOptionFromSecondReferenceMenu() {
        // Thali's group g7 lists Pickle inline and refers to r2. Only the second reference menu,
        // rm2, defines r2 (as Raita), while rm1 holds only r1, so finding Raita needs the lookup
        // to reach rm2.
        val menu = """{"postback_params":"pb","currency":"Rs","restaurant":{"id":123,"name":"Spice Route","is_delivering_now":1},"menus":[{"menu":{"id":"m1","name":"Mains",
            "categories":[{"category":{"id":"c1","name":"Meals","items":[{"item":{"id":"i5","name":"Thali","price":150,"min_price":150,
            "modifier_groups":[{"group":{"id":"g7","label":"Choose side","min":1,"max":1,"item_containers":[{"item":{"id":"o7","name":"Pickle","price":0}}],
            "reference_menu_items":[{"id":"r2"}]}}]}}]}}]}}],
            "reference_menus":[{"menu":{"id":"rm1","categories":[{"category":{"id":"rc1","items":[{"item":{"id":"r1","name":"Papad","price":10}}]}}]}},
            {"menu":{"id":"rm2","categories":[{"category":{"id":"rc2","items":[{"item":{"id":"r2","name":"Raita","price":20}}]}}]}}]}"""
        // Only the menu route is served, since the dish sets no should_fetch_details and its
        // options sit in the menu itself.
        val server = TestServer(mapOf("order/menu.json/123" to menu)).routeApp()
        try {
            SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "t")
            SharedPrefs.putString("cached_zomato_location_v2", """{"address_id":0,"city_id":1,"entity_id":1,"entity_type":"city","lat":28.63,"lon":77.21}""")
            (RuntimeEnvironment.getApplication() as ZomatoApp).onUserLoggedIn()
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            OrderSDK.openMenu(123, host, null, null, "test")
            val activity = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            server.routeApp()
            assertTrue(TestServer.idleUntil { texts(activity.window.decorView).any { it.text.toString() == "Thali" } })
            // Thali sets no has_detail_page, and the test taps its Add label rather than its name.
            tap(activity.window.decorView, "Add")
            assertTrue(TestServer.idleUntil { activity.supportFragmentManager.fragments.any { it is MenuCustomizationFragment } })
            val sheet = activity.supportFragmentManager.fragments.filterIsInstance<MenuCustomizationFragment>().first()
            assertTrue(TestServer.idleUntil { texts(sheet.mView).any { it.text.toString() == "Choose side" } })
            // Raita is matched on trimmed text and without isShown, so it only has to be present
            // in the sheet's tree.
            assertTrue(texts(sheet.mView).any { it.text.toString().trim() == "Raita" })
        } finally {
            server.stop()
        }
    }

    @Test
    fun sheetCollapsesChooseManyGroupPastCollapseCount() {
        // choose_selection_type v2 and the food tag hot, titled Bestseller, are set at menu level.
        // Olives carries that tag through customisation_tag_slug.
        val menu = """{"postback_params":"pb","currency":"Rs","restaurant":{"id":123,"name":"Spice Route","is_delivering_now":1},
            "customisation_config":{"choose_selection_type":"v2"},"food_tags":[{"slug":"hot","title":{"text":"Bestseller"}}],"menus":[{"menu":{"id":"m1","name":"Mains",
            "categories":[{"category":{"id":"c1","name":"Pizzas","items":[{"item":{"id":"i6","name":"Farmhouse","price":250,"min_price":250,"has_detail_page":true,
            "modifier_groups":[{"group":{"id":"g8","label":"Add toppings","min":0,"max":3,"collapse_data":{"collapse_count":2,"label":{"text":"More toppings"}},"item_containers":[
            {"item":{"id":"o8","name":"Olives","price":30,"customisation_tag_slug":"hot"}},{"item":{"id":"o9","name":"Jalapeno","price":30}},
            {"item":{"id":"o10","name":"Paneer","price":50}}]}}]}}]}}]}}]}"""
        val server = TestServer(mapOf("order/menu.json/123" to menu)).routeApp()
        try {
            SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "t")
            SharedPrefs.putString("cached_zomato_location_v2", """{"address_id":0,"city_id":1,"entity_id":1,"entity_type":"city","lat":28.63,"lon":77.21}""")
            (RuntimeEnvironment.getApplication() as ZomatoApp).onUserLoggedIn()
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            OrderSDK.openMenu(123, host, null, null, "test")
            val activity = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            server.routeApp()
            assertTrue(TestServer.idleUntil { texts(activity.window.decorView).any { it.text.toString() == "Farmhouse" } })
            tap(activity.window.decorView, "Farmhouse")
            assertTrue(TestServer.idleUntil { activity.supportFragmentManager.fragments.any { it is MenuCustomizationFragment } })
            val sheet = activity.supportFragmentManager.fragments.filterIsInstance<MenuCustomizationFragment>().first()
            assertTrue(TestServer.idleUntil { texts(sheet.mView).any { it.text.toString() == "Add toppings" } })
            // True only for a view whose trimmed text matches and which isShown, so a text that
            // exists but is hidden counts as absent.
            fun shown(name: String) = texts(sheet.mView).any { it.text.toString().trim() == name && it.isShown }
            // Worked case: collapse_count 2 over three toppings shows the first two, Olives and
            // Jalapeno, together with the Bestseller tag from Olives.
            assertTrue(shown("Bestseller") && shown("Olives") && shown("Jalapeno"))
            // Paneer, the third topping, lies past the collapse count and must not be shown.
            assertFalse(shown("Paneer"))
            // The collapse label from collapse_data is shown in Paneer's place.
            assertTrue(shown("More toppings"))
        } finally {
            server.stop()
        }
    }
}
