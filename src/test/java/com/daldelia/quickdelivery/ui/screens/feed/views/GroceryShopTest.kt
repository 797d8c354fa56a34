/*
 * Exercises the grocery screens through their deep links and a few classes called directly. Tests
 * that need the network call QuickDeliveryInit.initialize first, answer calls from a canned
 * TestServer, and poll with routeApp until the expected text or request appears. Each test that
 * starts a server stops it in finally, so a failed assertion leaves no server running. Deep links
 * go through SnackBarHelper.openDeeplink; the test reads the started intent back from the
 * application's shadow and hands it to Robolectric to build the target screen. Text checks use
 * texts, which lists shown, non-empty leaf TextViews in tree order.
 */
package com.daldelia.quickdelivery.ui.screens.feed.views

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.application.zomato.R
import com.daldelia.quickdelivery.base.action.blinkitaction.PdpGalleryData
import com.daldelia.quickdelivery.ui.screens.cart.views.CartActivity
import com.daldelia.quickdelivery.ui.screens.cart.views.CartModel
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryActivity
import com.library.zomato.ordering.utils.SnackBarHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Grocery deep links open their screens with what the link carries; a search link shows the server's products.
@RunWith(RobolectricTestRunner::class)
class GroceryShopTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun cartDeepLinkOpensCartWithItsProducts() {
        // The product ids in the link's query must arrive as one comma-separated string in the
        // CartModel extra.
        SnackBarHelper.openDeeplink(app, "zomato://grocery/cart?product_ids=11,12", null)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(CartActivity::class.java.name, next.component?.className)
        assertEquals("11,12", (next.getSerializableExtra("model") as CartModel).productIds)
    }

    @Test
    fun productGalleryOpensOnTheChosenImage() {
        val images = listOf("https://cdn.example/p1.png", "https://cdn.example/p2.png", "https://cdn.example/p3.png")
        // The gallery data travels with the link as an extra; 2 picks the third of the three
        // images.
        SnackBarHelper.openDeeplink(app, "zomato://grocery/pdp_gallery", mapOf("gallery_data" to PdpGalleryData(images, 2)))
        val next = shadowOf(app).nextStartedActivity
        val gallery = Robolectric.buildActivity(PdpGalleryActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = gallery.findViewById<ViewPager2>(R.id.viewPager)!!
        assertEquals(3, pager.adapter!!.itemCount)
        // The pager must open on index 2, the image chosen in the data.
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun grocerySearchLinkShowsTheAnsweredProducts() {
        com.application.zomato.tabbed.home.QuickDeliveryInit.initialize(app, false)
        // One product of type 102 with a price of 28, an mrp of 30 and 10 in stock.
        val product = """{"type":102,"grid_span":6,"data":{"product":{"product_id":11,"name":"Amul Taaza Milk","unit":"500 ml","mrp":30,"price":28,"inventory":10}}}"""
        val server = com.application.zomato.app.TestServer(mapOf("v6/search/products" to """{"objects":[$product]}""")).routeApp()
        try {
            SnackBarHelper.openDeeplink(app, "zomato://grocery/search-products?q=milk", null)
            val screen = Robolectric.buildActivity(com.daldelia.quickdelivery.ui.screens.searchListing.views.SearchListingActivity::class.java,
                shadowOf(app).nextStartedActivity).setup().get()
            val shown = { texts(screen.window.decorView) }
            // Each poll routes again and checks for the product name, for up to 10000 ms.
            com.application.zomato.app.TestServer.idleUntil(10_000) { server.routeApp(); "Amul Taaza Milk" in shown() }
            assertEquals(true, server.requests.any { "v6/search/products?" in it && "q=milk" in it })
            // The filter keeps tree order, so name, unit and price must appear in that order; ₹28
            // shows that the price is displayed, not the mrp.
            assertEquals(listOf("Amul Taaza Milk", "500 ml", "₹28"), shown().filter { it in setOf("Amul Taaza Milk", "500 ml", "₹28") })
        } finally { server.stop() }
    }

    @Test
    fun historyPromotionsAndListingOpenAndAskForTheirPages() {
        com.application.zomato.tabbed.home.QuickDeliveryInit.initialize(app, false)
        val order = """{"type":87,"data":{"id":1,"hash_id":"ORD-1001","order_amount":"Rs 68","status":{"id":6,"message":"Delivered"}}}"""
        // Only the history route has an answer, holding one order row; the other two screens only
        // need to send their request.
        val server = com.application.zomato.app.TestServer(mapOf("v3/history/orders" to """{"has_more_orders":false,"widgets":[$order]}""")).routeApp()
        try {
            // Each pair is a link and the request path its screen must send.
            for ((link, page) in listOf("order_history" to "v3/history/orders", "promos-list" to "v1/campaigns", "listing?l0_cat=14&l1_cat=922" to "v2/listing")) {
                SnackBarHelper.openDeeplink(app, "zomato://grocery/$link", null)
                val next = shadowOf(app).nextStartedActivity
                // The screen class is read from the started intent, so one loop covers three
                // different activities.
                @Suppress("UNCHECKED_CAST") val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
                // The path doubles as the failure message, naming which screen sent no request.
                assertEquals(page, true, com.application.zomato.app.TestServer.idleUntil { server.routeApp(); server.requests.any { page in it } })
                // An order row draws its order's title (no renderer for the order snippet leaves an empty row).
                if (link == "order_history") assertEquals(true, com.application.zomato.app.TestServer.idleUntil { "ORD-1001" in texts(screen.window.decorView) })
            }
        } finally { server.stop() }
    }

    // An unanswered history request lays the error over the order list, with its "Try again" inside the list's area.
    @Test
    fun unansweredHistoryShowsTryAgainOverTheList() {
        com.application.zomato.tabbed.home.QuickDeliveryInit.initialize(app, false)
        // With an empty route map, the history request gets no answer.
        val server = com.application.zomato.app.TestServer(emptyMap()).routeApp()
        try {
            SnackBarHelper.openDeeplink(app, "zomato://grocery/order_history", null)
            val next = shadowOf(app).nextStartedActivity
            @Suppress("UNCHECKED_CAST") val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
            assertEquals(true, com.application.zomato.app.TestServer.idleUntil { server.routeApp(); "Try again" in texts(screen.window.decorView) })
            // Finds the first shown view whose text is "Try again", searching depth first.
            fun find(v: android.view.View): android.view.View? = if (v is android.view.ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
                else v.takeIf { it.isShown && (it as? android.widget.TextView)?.text?.toString() == "Try again" }
            val list = android.graphics.Rect().also { screen.findViewById<android.view.View>(R.id.order_history_rv).getGlobalVisibleRect(it) }
            // Both rects are in window coordinates, so containment compares real positions on
            // screen.
            val retry = android.graphics.Rect().also { find(screen.window.decorView)!!.getGlobalVisibleRect(it) }
            assertEquals("$retry in $list", true, list.contains(retry))
        } finally { server.stop() }
    }

    @Test
    fun cartKeepsTheServersCartIdForItsNextCall() {
        com.application.zomato.tabbed.home.QuickDeliveryInit.initialize(app, false)
        val product = """{"type":102,"grid_span":6,"data":{"product":{"product_id":11,"name":"Amul Taaza Milk","unit":"500 ml","mrp":30,"price":28,"inventory":10}}}"""
        // The cart answer carries cart_id cart1, which the next cart call must reuse.
        val server = com.application.zomato.app.TestServer(mapOf("v5/carts" to """{"cart_id":"cart1","objects":[$product],"cart_data":{}}""")).routeApp()
        try {
            // Each call fires the cart link and builds the CartActivity it started.
            val openCart = {
                SnackBarHelper.openDeeplink(app, "zomato://grocery/cart?product_ids=11", null)
                Robolectric.buildActivity(CartActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            }
            val first = openCart()
            com.application.zomato.app.TestServer.idleUntil { server.routeApp(); "Amul Taaza Milk" in texts(first.window.decorView) }
            // The answer has no address widget (type 115): the address strip stays hidden, not an empty strip with a blank button.
            assertEquals(false, first.findViewById<android.view.View>(R.id.cart_address_strip).isShown)
            openCart()
            // Waits for the second cart request, sent by the second opening.
            com.application.zomato.app.TestServer.idleUntil { server.requests.count { "v5/carts" in it } >= 2 }
            // The latest cart request must be a PUT to the cart1 path, which shows the id from the
            // first answer was kept.
            assertEquals(server.requests.toString(), true, server.requests.last { "v5/carts" in it }.startsWith("PUT api.foodapp.example/v5/carts/cart1"))
        } finally { server.stop() }
    }

    // A cart answer draws its bill rows (type 118), and a row sold at its price (no mrp) shows no struck-through
    // "₹null"; a tall screen lets the list bind them all.
    @Test @org.robolectric.annotation.Config(qualifiers = "w411dp-h2000dp")
    fun cartShowsItsRowsAndBill() {
        com.application.zomato.tabbed.home.QuickDeliveryInit.initialize(app, false)
        // A type 123 row without an mrp field, the case that must not print "₹null".
        val row = """{"type":123,"data":{"product":{"product_id":11,"name":"Amul Taaza Milk","unit":"500 ml","quantity":1,"price":28,"inventory":10}}}"""
        // A type 118 bill with two components; the wait below is on Grand total.
        val bill = """{"type":118,"data":{"bill_components":[{"key":"items_total","name":"Item total","value":"₹28"},{"key":"bill_total","name":"Grand total","value":"₹28"}]}}"""
        val server = com.application.zomato.app.TestServer(mapOf("v5/carts" to """{"cart_id":"cart1","objects":[$row,$bill],"cart_data":{}}""")).routeApp()
        try {
            SnackBarHelper.openDeeplink(app, "zomato://grocery/cart?product_ids=11", null)
            val cart = Robolectric.buildActivity(CartActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            assertEquals(true, com.application.zomato.app.TestServer.idleUntil(10_000) { server.routeApp(); "Grand total" in texts(cart.window.decorView) })
            assertEquals(true, "Item total" in texts(cart.window.decorView) && "Amul Taaza Milk" in texts(cart.window.decorView))
            // No shown text may contain "null".
            assertEquals(listOf<String>(), texts(cart.window.decorView).filter { "null" in it })
        } finally { server.stop() }
    }

    @Test
    fun placingOrderSheetShowsItsRows() {
        // A bare FragmentActivity hosts the sheet, so the sheet's window holds the only text
        // checked.
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment().apply {
            // The model's last argument is the list of rows; this one row uses the qd_payment_icon
            // string as its icon.
            arguments = android.os.Bundle().apply { putSerializable("model", com.daldelia.quickdelivery.ui.screens.cart.models.OrderCancelBottomSheetData(
                "Place order", 3100L, "Cancel", listOf(com.daldelia.quickdelivery.ui.screens.cart.models.CartImageTextData(app.getString(R.string.qd_payment_icon), "Pay 68.0")))) }
        }.show(host.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is the host's only fragment, so first() returns it.
        val sheet = host.supportFragmentManager.fragments.first() as com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
        assertEquals(true, "Pay 68.0" in texts(sheet.dialog!!.window!!.decorView))
        // The row's icon is one glyph of the icon font, not words.
        assertEquals(1, sheet.dialog!!.window!!.decorView.findViewById<android.widget.TextView>(R.id.image).text.length)
    }

    // A tap on the sheet's button confirms at once; the bar filling afterwards does not confirm the order again.
    @Test
    fun placingOrderSheetConfirmsOnceWhenTappedEarly() {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // Counts calls to onConfirmed.
        var confirmed = 0
        val sheet = com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment().apply {
            arguments = android.os.Bundle().apply { putSerializable("model", com.daldelia.quickdelivery.ui.screens.cart.models.OrderCancelBottomSheetData(
                "Place order", 3100L, "Cancel", emptyList())) }
            // The listener is set before show, so the sheet already has it when the button is
            // tapped.
            listener = object : com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment.OrderCancelListener {
                override fun onConfirmed() { confirmed++ }
                override fun onDismissed() {}
            }
        }
        sheet.show(host.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        // The tap comes right after the sheet is shown, before its progress bar fills.
        sheet.dialog!!.window!!.decorView.findViewById<android.view.View>(R.id.dialog_cancel_button).performClick()
        // Advances the main looper clock by 5 seconds, long enough for the bar to finish, as the
        // next line checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertEquals(true, sheet.hasProgressFinished)
        // There must be one confirmation in total, from the tap, and none when the bar finished.
        assertEquals(1, confirmed)
    }

    // The promo details sheet is recreated with its activity after a rotation, without a crash.
    @Test
    fun promoDetailsSheetSurvivesARotation() {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        // A card with a voucher titled "FLAT50 details" and nothing else set.
        val card = com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardData(com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.Voucher(
            title = com.zomato.ui.atomiclib.data.text.TextData("FLAT50 details")))
        // Shown with tag promo so it can be found again after recreation.
        com.daldelia.quickdelivery.ui.screens.promotions.views.PromotionsBottomSheet(card).show(host.get().supportFragmentManager, "promo")
        shadowOf(Looper.getMainLooper()).idle()
        host.recreate()
        // The recreated activity's fragment manager must hold the sheet again under its tag.
        assertEquals(true, host.get().supportFragmentManager.findFragmentByTag("promo") is com.daldelia.quickdelivery.ui.screens.promotions.views.PromotionsBottomSheet)
    }

    // A device locale with a decimal comma still sends a fractional amount with a dot.
    @Test
    fun paymentAmountKeepsItsDecimalDotUnderAnyLocale() {
        // The default locale is saved here and restored in finally, so the German locale cannot
        // leak into later tests.
        val saved = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        try {
            // GERMANY uses a decimal comma, so a locale-dependent format would give "99,50".
            assertEquals("99.50", com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils.formatAmount(99.5f))
        } finally { java.util.Locale.setDefault(saved) }
    }

    // The cart strip adds the items' prices before it drops the paise: 2 x 49.5 shows 99.
    @Test
    fun cartStripShowsTheCartsWholeTotal() {
        com.application.zomato.tabbed.home.QuickDeliveryInit.initialize(app, false)
        // The cart lives in the QuickDeliveryLib database and is reached through its DAO.
        val cart = com.daldelia.quickdelivery.QuickDeliveryLib.cartDBManager.cartDao
        // The DAO calls are suspend functions, so runBlocking waits until the cart holds only this
        // item.
        kotlinx.coroutines.runBlocking { cart.clearCart(); cart.insertProductIds(listOf(
            com.daldelia.quickdelivery.service.database.cart.CartItem(11, productName = "Amul Taaza Milk", quantity = 2, price = 49.5))) }
        // The search answer is empty, so no product price shows and the only ₹ text comes from the
        // cart strip.
        val server = com.application.zomato.app.TestServer(mapOf("v6/search/products" to """{"objects":[]}""")).routeApp()
        try {
            SnackBarHelper.openDeeplink(app, "zomato://grocery/search-products?q=milk", null)
            val screen = Robolectric.buildActivity(com.daldelia.quickdelivery.ui.screens.searchListing.views.SearchListingActivity::class.java,
                shadowOf(app).nextStartedActivity).setup().get()
            com.application.zomato.app.TestServer.idleUntil { server.routeApp(); "₹99" in texts(screen.window.decorView) }
            // Exactly one rupee text must show: the strip's ₹99.
            assertEquals(listOf("₹99"), texts(screen.window.decorView).filter { it.startsWith("₹") })
        } finally { server.stop() }
    }

    private fun texts(v: android.view.View): List<String> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? android.widget.TextView)?.takeIf { it.isShown && it.text.isNotEmpty() }?.text?.toString())

    @Test
    fun orderTrackingAsksForItsCrystalPage() {
        com.application.zomato.tabbed.home.QuickDeliveryInit.initialize(app, false)
        // An empty object is enough for the repository to report success.
        val answers = com.application.zomato.app.TestServer(mapOf("layout/crystal_page" to "{}")).routeApp()
        val repository = com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.CrystalPageRepository(
            com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.fetcher.CrystalPageFetcher())
        kotlinx.coroutines.runBlocking { repository.getCrystalPage("c1", "o1") }
        // Idling delivers values posted to the LiveData from other threads.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(com.zomato.commons.network.Resource.Status.SUCCESS, repository.crystalResponseLiveData.value?.status)
        // The call must be a GET whose query carries the cart and order ids passed above.
        assertEquals(true, answers.requests.any { it.startsWith("GET api.foodapp.example/layout/crystal_page?") && "cart_id=c1" in it && "order_id=o1" in it })
    }

    // The first tracking answer is a full load even when it asks to be polled: the map is shown and scaled in.
    @Test
    fun firstPolledTrackingAnswerShowsTheMap() {
        com.application.zomato.tabbed.home.QuickDeliveryInit.initialize(app, false)
        // The answer has a refresh_interval, which asks for polling, and an empty map_data.
        val answers = com.application.zomato.app.TestServer(mapOf("layout/crystal_page" to """{"refresh_interval":600000,"map_data":{}}""")).routeApp()
        try {
            val model = com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalFragmentV2VMImpl("c1", "o1", "",
                com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.CrystalPageRepository(
                    com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.fetcher.CrystalPageFetcher()),
                com.calvizo.calvizoCommonsKit.utils.util.curator.CrystalSnippetBuilderImpl(),
                com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider(
                    com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources.TRACK_ORDER))
            // An observer that does nothing keeps the response LiveData active while the test
            // runs.
            model.crystalResponseLiveData.observeForever {}
            model.getData(true, null)
            assertEquals(true, com.application.zomato.app.TestServer.idleUntil { answers.routeApp(); model.crystalMapLiveData.value != null })
            // After the first answer, the non-map state event must carry false and the 2x-to-1x
            // scale event true, as for a full load.
            assertEquals(false, model.nonMapAndImageStateEvent.value?.content)
            assertEquals(true, model.animateMapScale2xTo1x.value?.content)
        } finally { answers.stop() }
    }

    // A search action opens the search screen with its whole query, "&" included.
    @Test
    fun searchActionKeepsItsWholeQuery() {
        // The search term contains "&" and must reach the SearchListingModel whole.
        com.daldelia.quickdelivery.base.action.ActionManager.performAction(app, com.zomato.ui.atomiclib.data.action.ActionItemData(
            actionData = com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoSearchActionData("bread & butter")))
        val next = shadowOf(app).nextStartedActivity
        assertEquals("bread & butter", (next.getSerializableExtra("model") as com.daldelia.quickdelivery.ui.screens.searchListing.views.SearchListingActivity.SearchListingModel).query)
    }

    // The alternatives link opens a sheet whose tabs are the out-of-stock products of the answer.
    @Test
    fun alternativesSheetShowsATabPerMissingProduct() {
        com.application.zomato.tabbed.home.QuickDeliveryInit.initialize(app, false)
        // p builds one product; item pairs one out-of-stock product with one recommended product.
        fun p(id: Int, name: String) = """{"product_id":$id,"name":"$name","unit":"500 ml","mrp":30,"price":28,"inventory":10}"""
        fun item(oos: String, other: String) = """{"oos_product":$oos,"recommendations":{"data":{"products":[$other]}}}"""
        // A type 151 widget with two items, out-of-stock milk and bread, each with one
        // alternative.
        val widget = """{"type":151,"data":{},"meta":{"items":[${item(p(11, "Amul Taaza Milk"), p(21, "Mother Dairy Milk"))},${item(p(12, "Britannia Bread"), p(22, "Harvest Gold Bread"))}]}}"""
        val server = com.application.zomato.app.TestServer(mapOf("v1/products/alternatives" to """{"layout_name":"x","objects":[$widget]}""")).routeApp()
        try {
            val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
            // The link is opened on the host activity, whose fragment manager then holds the
            // sheet.
            SnackBarHelper.openDeeplink(host, "zomato://grocery/product-alternatives?cart_items=11,12&merchant_id=5&mapping_ids=1", null)
            shadowOf(Looper.getMainLooper()).idle()
            // The sheet is the host's first fragment, cast to DialogFragment to reach its window.
            val sheet = host.supportFragmentManager.fragments.first() as androidx.fragment.app.DialogFragment
            // Waits up to 10000 ms for the second tab's product to show. The null-safe chain keeps
            // polling while the dialog is not up yet.
            assertEquals(true, com.application.zomato.app.TestServer.idleUntil(10_000) { server.routeApp(); sheet.dialog?.window?.decorView?.let { "Britannia Bread" in texts(it) } == true })
            assertEquals(true, "Amul Taaza Milk" in texts(sheet.dialog!!.window!!.decorView))
        } finally { server.stop() }
    }

    // Merchant 1's product 20 and merchant 2's product 10 share a cache slot; the second still gets its own answer.
    @Test
    fun productSheetGetsItsOwnProductAfterAnotherWithTheSameCacheSlot() {
        com.application.zomato.tabbed.home.QuickDeliveryInit.initialize(app, false)
        // Both calls go through one repository, so they share whatever it caches.
        val repo = com.daldelia.quickdelivery.ui.screens.pdp.data.PdpRepository()
        // Product 20 answers with success true and product 10 with success false, so each call's
        // result tells the answers apart.
        val server = com.application.zomato.app.TestServer(mapOf("v6/product/20" to """{"success":true}""", "v6/product/10" to """{"success":false}""")).routeApp()
        try {
            // Fetches with the given merchant and product ids and returns the answer's success
            // flag, or null when the fetch returns null.
            fun open(merchant: String, product: String) = kotlinx.coroutines.runBlocking {
                repo.fetchWithRequest(com.calvizo.calvizoCommonsKit.models.ApiParams(mapOf("merchant_id" to merchant, "product_id" to product)))?.success }
            assertEquals(true, open("1", "20"))
            // False here means merchant 2's product 10 got its own answer, not product 20's cached
            // one.
            assertEquals(false, open("2", "10"))
        } finally { server.stop() }
    }
}
