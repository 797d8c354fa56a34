/*
 * Robolectric tests for the menu and cart: the gold subtotal arithmetic, the delivery-instructions
 * activity and its sheet, single snippets, and full flows that open the menu through
 * OrderSDK.openMenu against a TestServer serving canned JSON bodies per request path. The flow
 * tests share one setup order: route the app to the server, seed uid, access token and a cached
 * location in SharedPrefs, build a host activity, call openMenu, then build MenuCartActivity from
 * the intent the host started. On-screen checks measure and lay out the decor view at 720 by 1280
 * and walk its tree. Servers are stopped in finally.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.helpers.MenuCartSubtotalHelper
import com.application.zomato.R
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.CheckboxPillView
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiActionData
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.TestServer
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.commons.helpers.SharedPrefs
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Menu and cart.
@RunWith(RobolectricTestRunner::class)
class MenuCartTest {

    /**
     * Builds a cart line with its full cost, its cost after gold and whether gold applies to it.
     * The cart total test uses one line of each kind, so the price choice is exercised both ways.
     */
    private fun item(total: Double, gold: Double, goldApplicable: Boolean) = OrderItem().apply {
        total_cost = total
        costAfterApplyingGold = gold
        setGoldApplicable(goldApplicable)
    }

    // The cart total prices gold items at their gold cost once gold is applied, then adds the plan.
    @Test
    fun cartTotalUsesGoldPriceAndAddsPlan() {
        // One cart keyed "1" holds a gold-eligible line (200, or 150 with gold) and a line not
        // eligible for gold (100, or 80 with gold).
        val cart = hashMapOf("1" to arrayListOf(item(200.0, 150.0, true), item(100.0, 80.0, false)))
        val plan = GoldPlanResult(planId = 3, cost = 49.0)
        // No plan and gold off: full costs are summed, 200 + 100 = 300.
        assertEquals(300.0, MenuCartSubtotalHelper.getCartTotal(cart, null, false, false), 0.001)
        // Plan given and gold on: only the eligible line drops to its gold price, so 150 + 100
        // (the second line's 80 is not used) plus the plan's 49 gives 299. The 0.001 delta absorbs
        // floating point error in the sums.
        assertEquals(150.0 + 100.0 + 49.0, MenuCartSubtotalHelper.getCartTotal(cart, plan, true, false), 0.001)
    }

    // Delivery instructions (deep link delivery_instructions) open the instructions sheet for the address.
    @Test
    fun deliveryInstructionsShowForAddress() {
        val ctx = RuntimeEnvironment.getApplication()
        // Of these two extras, only address_id is checked below, in the sheet's arguments.
        val intent = Intent(ctx, DeliveryInstructionActivity::class.java)
            .putExtra("address_id", "42").putExtra("tab_id", "7")
        // setup() runs the activity through create, start, resume and visible before the fragment
        // container is queried.
        val activity = Robolectric.buildActivity(DeliveryInstructionActivity::class.java, intent).setup().get()
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(sheet is InstructionsFragment)
        // The !! only runs after the type check above has passed, so a missing sheet fails at
        // assertTrue first.
        assertEquals("42", sheet!!.arguments?.getString("address_id"))
    }

    // Recreated (a rotation), the instructions screen keeps the one restored sheet and adds no second one.
    @Test
    fun deliveryInstructionsKeepOneSheetWhenRecreated() {
        val ctx = RuntimeEnvironment.getApplication()
        val intent = Intent(ctx, DeliveryInstructionActivity::class.java).putExtra("address_id", "42").putExtra("tab_id", "7")
        // recreate() destroys the activity and builds it again from its saved state, so the
        // fragment manager restores the sheet. A count of exactly 1 means the rebuilt activity did
        // not add a fresh sheet on top of the restored one.
        val activity = Robolectric.buildActivity(DeliveryInstructionActivity::class.java, intent).setup().recreate().get()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is InstructionsFragment })
    }

    // A tapped api item whose action has no post_params is still sent to its url, not lost to a crash.
    @Test
    fun instructionApiItemWithoutParamsIsSent() {
        // The server answers only the save_instruction path, with a success body. routeApp returns
        // the server, which is kept here for its request log and stopped in finally.
        val server = TestServer(mapOf("order/save_instruction" to """{"status":"success"}""")).routeApp()
        try {
            val ctx = RuntimeEnvironment.getApplication()
            // Seeds a uid and an access token before initOrderSdk runs, so the SDK starts with
            // both present.
            SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "t")
            (ctx as com.application.zomato.app.ZomatoApp).initOrderSdk()
            val intent = Intent(ctx, DeliveryInstructionActivity::class.java).putExtra("address_id", "42").putExtra("tab_id", "7")
            val activity = Robolectric.buildActivity(DeliveryInstructionActivity::class.java, intent).setup().get()
            val sheet = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as InstructionsFragment
            // The ApiActionData carries only a url and no post params, which is the case under
            // test. The call goes straight to the sheet's click handler without any view.
            sheet.handleActionItemClick(ActionItemData("api", ApiActionData(url = "order/save_instruction")))
            // Passes once any logged request contains the path. That shows the tap reached the
            // network and did not stop on the missing params.
            assertTrue(TestServer.idleUntil { server.requests.any { "order/save_instruction" in it } })
        } finally {
            server.stop()
        }
    }

    // The menu opened as OrderSDK.openMenu opens it shows the server's dishes, Add puts the dish in the cart,
    // checkout opens the cart page with the rows and total of the order/new_cart.json answer, and its button goes on.
    @Test
    fun openMenuShowsServerDishesAndAddsToCart() {
        // Canned menu: restaurant 123, delivering now, with one menu, one category and one dish,
        // i1 Masala Dosa at 120.
        val menu = """{"postback_params":"pb","currency":"Rs","restaurant":{"id":123,"name":"Spice Route","is_delivering_now":1},"menus":[{"menu":{"id":"m1","name":"Mains",
            "categories":[{"category":{"id":"c1","name":"Dosas","items":[{"item":{"id":"i1","name":"Masala Dosa","price":120,"min_price":120}}]}}]}}]}"""
        // Canned cart: one dish line shown as Rs120, an item total of 120 and a grand total of
        // 125. Later steps look for Grand Total and Rs125, which appear only in this answer, to
        // know the cart page rendered it.
        val cart = """{"cart":{"order":{"dishes":[{"item_id":"i1","item_name":"Masala Dosa","quantity":1,"unit_cost":120,"total_cost":120,"display_cost":"Rs120","type":"dish"}],
            "subtotal2":[{"item_name":"Item Total","total_cost":120,"type":"subtotal2"}],"total":[{"item_name":"Grand Total","total_cost":125,"type":"total"}]}}}"""
        // Each key is a request path mapped to the body it returns. The 123 in the menu path
        // matches the restaurant id passed to openMenu below.
        val server = TestServer(mapOf("order/menu.json/123" to menu, "order/new_cart.json" to cart)).routeApp()
        try {
            SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "t")
            SharedPrefs.putString("cached_zomato_location_v2", """{"address_id":0,"city_id":1,"entity_id":1,"entity_type":"city","lat":28.63,"lon":77.21}""")
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // openMenu starts the menu from the host activity. Robolectric records the started
            // intent instead of launching it, so the next line builds MenuCartActivity from that
            // recorded intent.
            OrderSDK.openMenu(123, host, null, null, "test")
            val activity = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            server.routeApp()
            val root = activity.window.decorView
            // Each call measures and lays out the whole decor view, so list rows bound since the
            // last call exist as views. It then collects every TextView depth first. It is called
            // again after each change because a RecyclerView only creates row views during layout.
            fun texts(): List<TextView> {
                root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 720, 1280)
                val out = mutableListOf<TextView>()
                fun walk(v: View) { if (v is TextView) out.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
                walk(root); return out
            }
            // Waits until the dish name is on screen, which needs the menu answer fetched, parsed
            // and laid out.
            assertTrue(TestServer.idleUntil { texts().any { it.text.toString() == "Masala Dosa" } })
            assertTrue(texts().any { it.text.toString() == "Rs120" })
            // equals with ignoreCase true matches the Add label whatever its letter case. The
            // first such view is the stepper of the only dish.
            texts().first { it.text.toString().equals("Add", true) }.performClick()
            val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().first()
            // The cart lives in the menu repository's selectedItems, keyed by item id. The key set
            // must be exactly i1.
            assertEquals(setOf("i1"), fragment.menuViewModel!!.menuRepository.selectedItems.keys)
            // The menu bar shows the cart's total, not struck through.
            val barPrice = texts().let { activity.findViewById<View>(R.id.bt_menu).findViewById<TextView>(R.id.total_price).text }
            assertEquals("Rs120", barPrice.toString())
            // If the price is a Spanned, it must carry no StrikethroughSpan. A plain String gives
            // null from the safe cast, and isNullOrEmpty accepts null too.
            assertTrue((barPrice as? android.text.Spanned)?.getSpans(0, barPrice.length, android.text.style.StrikethroughSpan::class.java).isNullOrEmpty())
            // texts() again lays the bar out first; the checkout background inside bt_menu is then
            // clicked to open the cart.
            texts(); activity.findViewById<View>(R.id.bt_menu).findViewById<View>(R.id.checkout_button_bg).performClick()
            // The larger bound leaves room for the new_cart request and the cart page to render.
            assertTrue(TestServer.idleUntil(5000) { texts().any { it.text.toString() == "Grand Total" } })
            // The logged new_cart request must contain the dish name, with its space encoded as
            // %20, so the selected dish went into the cart request.
            assertTrue(server.requests.any { "order/new_cart.json" in it && "Masala%20Dosa" in it })
            // Rs125 is the canned grand total, not the 120 item total, so the cart answer's totals
            // are what is shown.
            assertTrue(texts().any { it.text.toString() == "Rs125" })
            val page = activity.supportFragmentManager.fragments.filterIsInstance<CartFullPageFragment>().first()
            // The cart page's own button is clicked here, not the one in the menu bar.
            page.getCartButton().findViewById<View>(R.id.checkout_button_bg).performClick()
            // The predicate never holds, so this call only serves as a wait that lets queued work
            // run before the next check.
            TestServer.idleUntil(1000) { false }
            // The next intent the activity started must name PersonalDetailsActivity. A null
            // intent fails the comparison.
            assertEquals(com.library.zomato.ordering.personaldetails.PersonalDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
            // A card the payment options return (request 900) reaches the cart.
            val card = payments.zomato.paymentkit.cards.ZCard().apply { cardId = 12; cardName = "ICICI Mastercard ending 9876" }
            // Counts cart requests so far, so the wait below can tell when one more has been made.
            val carts = server.requests.count { "order/new_cart.json" in it }
            // Posts straight into the activity's result LiveData, as if an activity started with
            // request code 900 returned RESULT_OK with the card under saved_card.
            activity.getActivityResultLiveData()!!.value = com.zomato.commons.common.Event(com.zomato.android.zcommons.baseClasses.ActivityResult2(900, android.app.Activity.RESULT_OK, Intent().putExtra("saved_card", card)))
            // The integer card id 12 must arrive as the string "12" in the payment instrument's
            // method id.
            assertEquals("12", page.cartFragmentViewModel?.cartRepo?.paymentDataProvider?.paymentInstrument?.paymentMethodId)
            // The cart is fetched again with the card.
            assertTrue(TestServer.idleUntil(3000) { server.requests.count { "order/new_cart.json" in it } > carts })
            // A wait whose predicate never holds, letting that fetch settle before finally stops
            // the server.
            TestServer.idleUntil(500) { false }
        } finally {
            server.stop()
        }
    }

    // The menu's quick-links filter sheet opens with its header; recreated without its menu, it closes.
    @Test
    fun quickLinksSheetOpensAndClosesWhenRecreatedWithoutItsMenu() {
        val menu = """{"postback_params":"pb","currency":"Rs","restaurant":{"id":123,"name":"Spice Route","is_delivering_now":1},"menus":[{"menu":{"id":"m1","name":"Mains",
            "categories":[{"category":{"id":"c1","name":"Dosas","items":[{"item":{"id":"i1","name":"Masala Dosa","price":120,"min_price":120}}]}}]}}]}"""
        val server = TestServer(mapOf("order/menu.json/123" to menu)).routeApp()
        try {
            SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "t")
            SharedPrefs.putString("cached_zomato_location_v2", """{"address_id":0,"city_id":1,"entity_id":1,"entity_type":"city","lat":28.63,"lon":77.21}""")
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            OrderSDK.openMenu(123, host, null, null, "test")
            // The controller is kept, not just the activity, because the test recreates through it
            // later.
            val controller = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(host).nextStartedActivity).setup()
            server.routeApp()
            val activity = controller.get()
            // Waits until the menu fragment exists and holds a view model, since the sheet is
            // shown with that view model.
            assertTrue(TestServer.idleUntil { activity.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().firstOrNull()?.menuViewModel != null })
            // The cast fails the test if the fragment holds another implementation of the view
            // model.
            val vm = activity.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().first().menuViewModel as com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
            MenuFilterQuickLinksSheet.show(activity, vm, com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterContainer(textData = TextData("Quick filters"), modelID = "quick_links"), null, "menu", "123")
            TestServer.idleUntil(500) { false }
            // single() fails on zero sheets or on several, so exactly one sheet was added.
            val sheet = activity.supportFragmentManager.fragments.filterIsInstance<MenuFilterQuickLinksSheet>().single()
            // The header TextView must show the container's text, read from the sheet's inflated
            // view.
            assertEquals("Quick filters", sheet.requireView().findViewById<TextView>(R.id.tv_header).text.toString())
            // recreate() rebuilds the activity from saved state, and the restored sheet no longer
            // comes with the view model it was shown with.
            val recreated = controller.recreate().get()
            TestServer.idleUntil(500) { false }
            // none() also passes when the manager holds no sheet at all. A restored sheet passes
            // only if it is no longer added.
            assertTrue(recreated.supportFragmentManager.fragments.none { it is MenuFilterQuickLinksSheet && it.isAdded })
        } finally {
            server.stop()
        }
    }

    // A savings line in the cart's bill, sent without a border colour, shows with the other bill rows.
    @Test
    fun cartShowsSavingsLine() {
        val menu = """{"postback_params":"pb","currency":"Rs","restaurant":{"id":123,"name":"Spice Route","is_delivering_now":1},"menus":[{"menu":{"id":"m1","name":"Mains",
            "categories":[{"category":{"id":"c1","name":"Dosas","items":[{"item":{"id":"i1","name":"Masala Dosa","price":120,"min_price":120}}]}}]}}]}"""
        // The bill has a salt_discounts row "Your savings" of 20 with no border colour, and a
        // grand total of 100, which is 120 less 20. Unlike the first cart, there is no subtotal2
        // row.
        val cart = """{"cart":{"order":{"dishes":[{"item_id":"i1","item_name":"Masala Dosa","quantity":1,"unit_cost":120,"total_cost":120,"display_cost":"Rs120","type":"dish"}],
            "salt_discounts":[{"item_name":"Your savings","total_cost":20,"type":"savings"}],"total":[{"item_name":"Grand Total","total_cost":100,"type":"total"}]}}}"""
        val server = TestServer(mapOf("order/menu.json/123" to menu, "order/new_cart.json" to cart)).routeApp()
        try {
            SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "t")
            SharedPrefs.putString("cached_zomato_location_v2", """{"address_id":0,"city_id":1,"entity_id":1,"entity_type":"city","lat":28.63,"lon":77.21}""")
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            OrderSDK.openMenu(123, host, null, null, "test")
            val activity = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            server.routeApp()
            val root = activity.window.decorView
            fun views(): List<TextView> {
                root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 720, 1280)
                val out = mutableListOf<TextView>()
                fun walk(v: View) { if (v is TextView) out.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
                walk(root); return out
            }
            // Maps the laid-out TextViews to their strings, so plain in checks can be used.
            fun texts() = views().map { it.text.toString() }
            assertTrue(TestServer.idleUntil { "Masala Dosa" in texts() })
            views().first { it.text.toString().equals("Add", true) }.performClick()
            texts(); activity.findViewById<View>(R.id.bt_menu).findViewById<View>(R.id.checkout_button_bg).performClick()
            assertTrue(TestServer.idleUntil(5000) { "Grand Total" in texts() })
            // Checked after the grand total is on screen, so the savings row must render along
            // with the other bill rows.
            assertTrue("Your savings" in texts())
        } finally {
            server.stop()
        }
    }

    // A second bottom sheet event while the cart's sheet is shown keeps that one sheet instead of crashing.
    @Test
    fun cartKeepsOneBottomSheetOnSecondEvent() {
        val menu = """{"postback_params":"pb","currency":"Rs","restaurant":{"id":123,"name":"Spice Route","is_delivering_now":1},"menus":[{"menu":{"id":"m1","name":"Mains",
            "categories":[{"category":{"id":"c1","name":"Dosas","items":[{"item":{"id":"i1","name":"Masala Dosa","price":120,"min_price":120}}]}}]}}]}"""
        // A plain cart with just the dish and a grand total of 120, enough to reach the cart page.
        val cart = """{"cart":{"order":{"dishes":[{"item_id":"i1","item_name":"Masala Dosa","quantity":1,"unit_cost":120,"total_cost":120,"display_cost":"Rs120","type":"dish"}],
            "total":[{"item_name":"Grand Total","total_cost":120,"type":"total"}]}}}"""
        val server = TestServer(mapOf("order/menu.json/123" to menu, "order/new_cart.json" to cart)).routeApp()
        try {
            SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "t")
            SharedPrefs.putString("cached_zomato_location_v2", """{"address_id":0,"city_id":1,"entity_id":1,"entity_type":"city","lat":28.63,"lon":77.21}""")
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            OrderSDK.openMenu(123, host, null, null, "test")
            val activity = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            server.routeApp()
            val root = activity.window.decorView
            fun texts(): List<TextView> {
                root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 720, 1280)
                val out = mutableListOf<TextView>()
                fun walk(v: View) { if (v is TextView) out.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
                walk(root); return out
            }
            assertTrue(TestServer.idleUntil { texts().any { it.text.toString() == "Masala Dosa" } })
            texts().first { it.text.toString().equals("Add", true) }.performClick()
            texts(); activity.findViewById<View>(R.id.bt_menu).findViewById<View>(R.id.checkout_button_bg).performClick()
            assertTrue(TestServer.idleUntil(5000) { texts().any { it.text.toString() == "Grand Total" } })
            val page = activity.supportFragmentManager.fragments.filterIsInstance<CartFullPageFragment>().first()
            // Two calls with an empty GenericBottomSheetData, each followed by a wait, so the
            // first sheet is showing when the second event arrives.
            repeat(2) {
                page.showBottomSheet(com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData(items = arrayListOf()))
                TestServer.idleUntil(300) { false }
            }
            // The sheet lives in the cart page's child fragment manager. A count of 1 means the
            // second event kept the shown sheet instead of adding another one or failing.
            assertEquals(1, page.childFragmentManager.fragments.count { it is com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet })
        } finally {
            server.stop()
        }
    }

    // The menu button opens the category list over a dark overlay; tapped again, it closes the list and the
    // overlay goes with it, each time.
    @Test
    fun menuFabClosedLeavesNoOverlay() {
        // Unlike the other menus here, this one carries menu_fab_button, and the test waits for
        // the menu button to be shown.
        val menu = """{"postback_params":"pb","currency":"Rs","menu_fab_button":{"text":"Menu"},"restaurant":{"id":123,"name":"Spice Route","is_delivering_now":1},"menus":[{"menu":{"id":"m1","name":"Mains",
            "categories":[{"category":{"id":"c1","name":"Dosas","items":[{"item":{"id":"i1","name":"Masala Dosa","price":120,"min_price":120}}]}}]}}]}"""
        val server = TestServer(mapOf("order/menu.json/123" to menu)).routeApp()
        try {
            SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "t")
            SharedPrefs.putString("cached_zomato_location_v2", """{"address_id":0,"city_id":1,"entity_id":1,"entity_type":"city","lat":28.63,"lon":77.21}""")
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            OrderSDK.openMenu(123, host, null, null, "test")
            val activity = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            server.routeApp()
            val fab = activity.findViewById<com.zomato.ui.android.fab.MenuFab>(R.id.menu_fab)
            // Reads the fab's background colour as the overlay. A null background, or one that is
            // not a ColorDrawable, counts as transparent.
            fun color() = (fab.background as? android.graphics.drawable.ColorDrawable)?.color ?: android.graphics.Color.TRANSPARENT
            assertTrue(TestServer.idleUntil { fab.isShown })
            // The click goes to the holder's button container, not the fab view itself. The !!
            // fails the test if no view holder is bound.
            val button = fab.viewHolder!!.buttonContainer
            // Two full open and close cycles, so the second opening must also bring the overlay
            // and the second closing must also clear it.
            repeat(2) {
                button.performClick()
                TestServer.idleUntil(500) { false }
                assertTrue(color() != android.graphics.Color.TRANSPARENT)
                button.performClick()
                TestServer.idleUntil(500) { false }
                assertEquals(android.graphics.Color.TRANSPARENT, color())
            }
        } finally {
            server.stop()
        }
    }

    // The menu of a restaurant not delivering now shows disabled steppers; a tap on one, on its edge as well
    // as on its label, puts nothing in the cart.
    @Test
    fun disabledStepperTapAddsNothing() {
        // is_delivering_now is 0 here, the only difference from the delivering menu of the other
        // tests.
        val menu = """{"postback_params":"pb","currency":"Rs","restaurant":{"id":123,"name":"Spice Route","is_delivering_now":0},"menus":[{"menu":{"id":"m1","name":"Mains",
            "categories":[{"category":{"id":"c1","name":"Dosas","items":[{"item":{"id":"i1","name":"Masala Dosa","price":120,"min_price":120}}]}}]}}]}"""
        val server = TestServer(mapOf("order/menu.json/123" to menu)).routeApp()
        try {
            SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "t")
            SharedPrefs.putString("cached_zomato_location_v2", """{"address_id":0,"city_id":1,"entity_id":1,"entity_type":"city","lat":28.63,"lon":77.21}""")
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            OrderSDK.openMenu(123, host, null, null, "test")
            val activity = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            server.routeApp()
            val root = activity.window.decorView
            // Collects every view, not only TextViews, so the ZStepperV2 can be found by its type.
            fun views(): List<View> {
                root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 720, 1280)
                val out = mutableListOf<View>()
                fun walk(v: View) { out.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
                walk(root); return out
            }
            // The text is read through a safe cast, so views that are not TextViews compare as the
            // string "null" and never match.
            assertTrue(TestServer.idleUntil { views().any { (it as? TextView)?.text.toString() == "Masala Dosa" } })
            val stepper = views().filterIsInstance<com.zomato.ui.atomiclib.molecules.ZStepperV2>().first()
            // Clicks both the stepper's root layout and its title, covering a tap on its edge and
            // one on its label.
            stepper.findViewById<View>(R.id.ll_root).performClick()
            stepper.findViewById<View>(R.id.text_view_title).performClick()
            TestServer.idleUntil(500) { false }
            val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().first()
            // No entry at all in selectedItems means neither tap added the dish.
            assertTrue(fragment.menuViewModel!!.menuRepository.selectedItems.isEmpty())
        } finally {
            server.stop()
        }
    }

    // A dish rated with a solo star shows the star, its value and its count.
    @Test
    fun soloStarDishRatingShowsItsValue() {
        // The dish's rating has value 4.2, the text "38 ratings" and the type solo_star.
        val menu = """{"postback_params":"pb","currency":"Rs","restaurant":{"id":123,"name":"Spice Route","is_delivering_now":1},"menus":[{"menu":{"id":"m1","name":"Mains",
            "categories":[{"category":{"id":"c1","name":"Dosas","items":[{"item":{"id":"i1","name":"Masala Dosa","price":120,"min_price":120,
            "rating":{"value":4.2,"total_ratings":"38 ratings","type":"solo_star"}}}]}}]}}]}"""
        val server = TestServer(mapOf("order/menu.json/123" to menu)).routeApp()
        try {
            SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "t")
            SharedPrefs.putString("cached_zomato_location_v2", """{"address_id":0,"city_id":1,"entity_id":1,"entity_type":"city","lat":28.63,"lon":77.21}""")
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            OrderSDK.openMenu(123, host, null, null, "test")
            val activity = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            server.routeApp()
            val root = activity.window.decorView
            fun texts(): List<String> {
                root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 720, 1280)
                val out = mutableListOf<String>()
                // This walk keeps only TextViews that are shown, so hidden rating text does not
                // count.
                fun walk(v: View) { if (v is TextView && v.isShown) out.add(v.text.toString()); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
                walk(root); return out
            }
            assertTrue(TestServer.idleUntil { "Masala Dosa" in texts() })
            // The collected texts are the failure message, so a failing run reports what was on
            // screen.
            assertTrue(texts().toString(), texts().containsAll(listOf("4.2", "38 ratings")))
        } finally {
            server.stop()
        }
    }

    // Below the offer's minimum order, a free item on the v2 offer strip takes its button from the
    // "item_available" config (greyed until the minimum is reached), not from "item_not_available".
    @Test
    fun freebieStripButtonBelowMinimumUsesAvailableConfig() {
        // Offer f1 needs a minimum order of 199 for one free item. Only Gulab Jamun carries
        // offer_data f1, and the cart is empty, so the order is below the minimum.
        val menu = """{"postback_params":"pb","currency":"Rs","restaurant":{"id":123,"name":"Spice Route","is_delivering_now":1},
            "offers":[{"type":"offer_type_freebie","offer_type_freebie":{"id":"f1","stepper_offers":[{"min_order":199,"freebie_count":1}],
            "offer_claim_button_config":[{"type":"item_available","button":{"text":"Claim"}},{"type":"item_not_available","button":{"text":"Unavailable"}}]}}],
            "offer_quick_nav_strip":[{"card_type":"v2","states":[{"type":"default","data":{}}]}],"menus":[{"menu":{"id":"m1","name":"Mains",
            "categories":[{"category":{"id":"c1","name":"Dosas","items":[{"item":{"id":"i1","name":"Masala Dosa","price":120,"min_price":120}},
            {"item":{"id":"i2","name":"Gulab Jamun","price":60,"min_price":60,"offer_data":{"id":"f1"}}}]}}]}}]}"""
        val server = TestServer(mapOf("order/menu.json/123" to menu)).routeApp()
        try {
            SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "t")
            SharedPrefs.putString("cached_zomato_location_v2", """{"address_id":0,"city_id":1,"entity_id":1,"entity_type":"city","lat":28.63,"lon":77.21}""")
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            OrderSDK.openMenu(123, host, null, null, "test")
            val activity = Robolectric.buildActivity(MenuCartActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            server.routeApp()
            fun fragment() = activity.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().firstOrNull()
            // Waits until the repository has parsed freebie items from the offer.
            assertTrue(TestServer.idleUntil { fragment()?.menuViewModel?.menuRepository?.freebieItems?.isNotEmpty() == true })
            fragment()!!.menuViewModel!!.hideFab2()
            // The strip LiveData value is cast to the v2 data type, matching the v2 card_type in
            // the menu. A different type fails the test here.
            val strip = fragment()!!.menuViewModel!!.getQuickNavStripLD().value as com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
            // single() needs exactly one order item on the strip. Its right button must carry
            // "Claim" from item_available, not "Unavailable".
            assertEquals("Claim", strip.orderItems!!.single().rightButton?.text)
        } finally {
            server.stop()
        }
    }

    // A delivery-instruction pill whose item has no checkbox is tapped: the pill stays unchecked, the app keeps running.
    @Test
    fun tappingAnInstructionPillWithoutCheckbox() {
        // A bare pill whose data has only a title and no checkbox data.
        val pill = CheckboxPillView(RuntimeEnvironment.getApplication())
        pill.setData(ImageTextCheckBox3Data(titleData = TextData("Leave at the door")))
        pill.performClick()
        // Compares with false, so a null checkBox also fails here, as well as a checked one.
        assertEquals(false, pill.checkBox?.isChecked)
    }

    // A cart checkbox row whose subtitle does not hold its suffix button's text: a tap on the row runs the suffix action.
    @Test
    fun checkboxRowTapRunsTheSuffixActionWhenTheSuffixTextIsNotShown() {
        // Records the action type of each item click. Every other callback does nothing.
        val taps = mutableListOf<String?>()
        val row = ZCheckBoxType3Snippet(android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        row.interaction = object : ZCheckBoxType3Snippet.CheckBoxInteraction {
            override fun onCheckedChanged(isChecked: Boolean, data: ImageTextCheckBox3Data?) = Unit
            override fun shouldAnimateCheckBox(id: String?) = false
            override fun onItemClick(item: ActionItemData?) { taps.add(item?.actionType) }
            override fun onSuffixClick(item: ActionItemData?) = Unit
            override fun onError(e: Exception) = Unit
            override fun onAnimationComplete(id: String?) = Unit
        }
        // The subtitle text "Your contribution helps" does not contain the suffix text "Know
        // more". The checkbox has its own action, toggle_donation.
        row.setData(ImageTextCheckBox3Data(
            leftImage = com.zomato.ui.atomiclib.data.image.ImageData("https://b.zmtcdn.com/feeding_india.png"),
            titleData = TextData("Donate to Feeding India"),
            subtitleData = TextData("Your contribution helps").apply {
                suffixButton = ButtonData().apply { text = "Know more"; clickAction = ActionItemData("open_donation_info") }
            },
            checkBoxData = CheckBoxData(clickActionData = ActionItemData("toggle_donation"))))
        row.performClick()
        // Exactly one item click must be recorded, carrying the suffix action, not the checkbox's
        // toggle_donation.
        assertEquals(listOf("open_donation_info"), taps)
    }

    // On the out-of-stock replacement sheet, a minus on a dish in the sheet's cart takes one off, and the last one out.
    @Test
    fun oosSheetRemoveTakesTheDishOut() {
        // The shared cart model for restaurant 123 and a delivery order, used as the parent of the
        // sheet's view model.
        val parent = com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl(com.library.zomato.ordering.menucart.models.MenuCartInitModel(123, com.library.zomato.ordering.menucart.models.OrderType.DELIVERY, false))
        // Gson fills only id and name, so the dish's other fields keep their defaults.
        val dish = com.google.gson.Gson().fromJson("""{"id":"i1","name":"Masala Dosa"}""", com.library.zomato.ordering.data.ZMenuItem::class.java)
        parent.menuMap["i1"] = dish
        // One cart line for i1 with quantity 2, so two removals are needed to empty it.
        parent.selectedItems["i1"] = arrayListOf(OrderItem().apply { item_id = "i1"; quantity = 2 })
        val vm = com.library.zomato.ordering.menucart.viewmodels.CartOosRecommendationViewModel(com.zomato.library.paymentskit.PaymentSdkClient(RuntimeEnvironment.getApplication(),
            com.zomato.library.paymentskit.models.TokenRequest("delivery", "1")), parent, com.library.zomato.ordering.data.CartOosRecommendationData())
        // The row wraps the same dish object that is in the parent's menuMap.
        val row = com.library.zomato.ordering.menucart.rv.data.MenuItemData(dish, null, null, null, "Rs", false, 2, false, true, false, false, false, 0, "Mains", "m1", "Dosas", "c1",
            isRecommendedItem = false, minLines = 1, hasDetailPage = false, disablePopupMessage = null, sourceForDishModification = "menu")
        // First minus: the quantity goes from 2 to 1 and the single line stays.
        vm.onRemoveItemClick(row)
        // Read through vm.repo, the repository the view model works on. single() also requires
        // that the dish is still one line.
        assertEquals(1, vm.repo.selectedItems["i1"]?.single()?.quantity)
        // The second minus removes the last one. isNullOrEmpty passes whether the entry is gone or
        // left as an empty list.
        vm.onRemoveItemClick(row)
        assertTrue(vm.repo.selectedItems["i1"].isNullOrEmpty())
    }
}
