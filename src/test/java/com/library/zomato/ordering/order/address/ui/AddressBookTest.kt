/*
 * Tests the address screens and the pieces behind them, each against canned data. The first test
 * runs a whole flow across UserAddressesActivity and ConsumerLocationSearchActivity, using a
 * TestServer and a preset location. The others each check one piece: AddressAdapter rebinding a
 * recycled holder, FormFieldSnippetType2 validity with an optional field, FormFieldType2Renderer
 * validating a phone field that has no pattern, and AddressAndBookmarkManager.saveAddress sending
 * the poi through the gateway create route. texts and the local find, edit and phone helpers
 * search the view tree depth-first.
 */
package com.library.zomato.ordering.order.address.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.application.zomato.app.TestServer
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The address book (zomato://addressbook) asks for the user's addresses and lists each with its name and address;
// its ADD ADDRESS opens the location search, whose CHANGE opens a search field that searches as one types; a picked
// result becomes the location and the confirm sheet comes back showing it.
@RunWith(RobolectricTestRunner::class)
class AddressBookTest {
    /**
     * Texts of all TextViews below v, depth-first. EditTexts and buttons count as TextViews, and
     * other leaf views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun addressBookListsTheAddresses() {
        // Each address uses name as alias and display_title, and line as address and
        // display_subtitle, all in city 3.
        fun address(id: Int, name: String, line: String) = """{"address":{"id":$id,"address":"$line","alias":"$name","display_title":"$name","display_subtitle":"$line","city_id":3}}"""
        // The locality the search returns: city 3, subzone entity 21, which the end of the test
        // expects as the location.
        val kora = """{"city_id":3,"entity_id":21,"entity_type":"subzone","entity_name":"Koramangala","display_title":"Koramangala","display_subtitle":"Bengaluru","entity_latitude":12.935,"entity_longitude":77.624}"""
        // Builds a tabbed/location answer whose pin title is t and whose CHANGE button has click
        // type change_app_location.
        fun pin(t: String) = """{"status":"success","ui_data":{"locations":{"pin_location_info":{"title":{"text":"$t"},"right_button":{"text":"CHANGE","click_action":{"type":"change_app_location"}}}}}}"""
        // Serves addresses 501 and 502. The tabbed/location key carrying lat=12.935, the searched
        // locality's latitude, answers with that locality. The plain tabbed/location? key answers
        // with the starting locality's title.
        val server = TestServer(mapOf("get_user_addresses_with_subzones" to
            """{"response":{"user":{"addresses":[${address(501, "Home", "12 Residency Road")},${address(502, "Work", "Prestige Tech Park")}]}}}""",
            "location_search.json" to """{"status":"success","location_suggestions":[{"data":[$kora]}]}""",
            "tabbed/home" to """{"status":"success","tabs":[],"location":$kora}""",
            "tabbed/location?lat=12.935" to pin("Koramangala"), "tabbed/location?" to pin("Indiranagar"))).routeApp()
        try {
            SharedPrefs.putInt(7, "uid")
            // The starting location is subzone 11 in city 3, so the final check for entity 21
            // shows that the pick replaced it.
            com.library.zomato.ordering.location.LocationController.instance.updateLocation(com.library.zomato.ordering.location.model.ZomatoLocation().apply {
                cityId = 3; entityId = 11; entityType = "subzone"; entityName = "Indiranagar"; entityLatitude = 12.97; entityLongitude = 77.64 }, false)
            val app = RuntimeEnvironment.getApplication()
            val book = Robolectric.buildActivity(UserAddressesActivity::class.java, Intent(app, UserAddressesActivity::class.java)).setup().get()
            val root = book.window.decorView
            // containsAll checks that all four strings are present, but not their order or which
            // row holds them.
            assertTrue(TestServer.idleUntil { texts(root).containsAll(listOf("Home", "12 Residency Road", "Work", "Prestige Tech Park")) })
            book.findViewById<View>(com.application.zomato.R.id.add_address_button1).performClick()
            // The add button's intent is recorded, not launched, so the search activity is built
            // from it here.
            val search = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, shadowOf(book).nextStartedActivity).setup().get()
            search.onEnterAnimationComplete() // Robolectric plays no enter transition; the system calls this at its end
            // Kept for scoping: the search field and its results are looked for inside this
            // container.
            val change = search.findViewById<View>(com.application.zomato.R.id.change_location_container)!!
            // Returns the first TextView, depth-first, whose text equals t exactly, or null.
            fun find(v: View, t: String): TextView? = if (v is TextView && v.text.toString() == t) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), t) } }
            assertTrue(TestServer.idleUntil { find(search.window.decorView, "CHANGE") != null })
            // Passes when there is no Try again text or when it is not shown; only a shown one
            // fails.
            assertTrue("the loaded confirm sheet shows no error overlay", find(search.window.decorView, "Try again")?.isShown != true)
            find(search.window.decorView, "CHANGE")!!.performClick()
            // Returns the first EditText under v, depth-first.
            fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
            assertTrue(TestServer.idleUntil { edit(change)?.isShown == true })
            edit(change)!!.setText("Kora")
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // past the typing delay
            // The typed text must reach the server as location_search.json?q=Kora.
            assertTrue(TestServer.idleUntil { server.requests.any { "location_search.json?q=Kora" in it } })
            // picking a result saves it as the location and returns to the confirm sheet, moved to the picked place
            assertTrue(TestServer.idleUntil { find(change, "Koramangala") != null })
            // Walks up from the result's label, itself first, to the first view that has a click
            // listener. first throws if no view on that path has one.
            generateSequence<View>(find(change, "Koramangala")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            // Each poll advances the main looper by 200 ms, then looks for the picked locality
            // shown inside add_address_container.
            assertTrue(TestServer.idleUntil { org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
                find(search.findViewById<View>(com.application.zomato.R.id.add_address_container)!!, "Koramangala")?.isShown == true })
            // The stored location is now entity 21, and the search activity has not finished, so
            // the confirm sheet stays on screen.
            assertTrue(com.library.zomato.ordering.location.LocationController.getLocation()?.entityId == 21 && !search.isFinishing)
        } finally { server.stop() }
    }

    @Test
    fun recycledAddressRowDropsTheTagOfTheAddressBefore() {
        // Builds a row item from UserAddress JSON parsed with Gson; the two false flags are passed
        // as they stand.
        fun item(json: String) = com.library.zomato.ordering.order.address.ui.items.UserAddressItem(
            com.google.gson.Gson().fromJson(json, com.library.zomato.ordering.data.UserAddress::class.java), false, false)
        val adapter = AddressAdapter(null)
        // Row 0 has a DEFAULT bottom tag and row 1 has none.
        adapter.setItems(listOf(item("""{"display_title":"Home","bottom_tag_1":{"title":{"text":"DEFAULT"}}}"""), item("""{"display_title":"Work"}""")))
        val context = android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.application.zomato.R.style.AppTheme)
        // The holder's parent is a RecyclerView with a LinearLayoutManager, and the view type is
        // 0.
        val holder = adapter.onCreateViewHolder(androidx.recyclerview.widget.RecyclerView(context).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context) }, 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1) // the Home row's holder now shows Work, which has no tag
        fun find(v: View): TextView? = if (v is TextView && v.text.toString() == "DEFAULT") v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val tag = find(holder.itemView)
        // Passes when no DEFAULT text is left, or when that text or any of its ancestors is not
        // VISIBLE, so a tag hidden through its container also counts.
        assertTrue(tag == null || generateSequence<View>(tag) { it.parent as? View }.any { it.visibility != View.VISIBLE })
    }

    @Test
    fun contactFormWithAnOptionalFieldTypedAndClearedStaysValid() {
        // The save-address page's contact form (form_field_snippet_type_2): a required name and an optional email.
        val form = com.zomato.crystal.data.ResourceHelper.logger!!.getGson().fromJson("""{"form_field_snippet_type_2":{"input_fields":[
            {"type":"textbox","id":"name","textbox":{"is_optional":false}},
            {"type":"textbox","id":"email","textbox":{"is_optional":true,"validation_regex":"[^@ ]+@[^@ ]+"}}]}}""",
            com.library.zomato.ordering.location.model.AddressTemplate::class.java).ofseContactDetails!!
        val context = android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.application.zomato.R.style.AppTheme)
        // setData binds the form, and the typing below goes through the snippet's EditTexts.
        val snippet = com.zomato.ui.lib.organisms.snippets.formfieldtype2.FormFieldSnippetType2(context).apply { setData(form) }
        fun edits(v: View): List<EditText> = (v as? EditText)?.let { listOf(it) } ?: ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } } ?: emptyList())
        // Destructuring takes the first two EditTexts in tree order, relying on name coming before
        // email; fewer than two throws.
        val (name, email) = edits(snippet)
        name.setText("Ravi")
        email.setText("r") // begun by mistake and erased: the optional email stays empty
        email.setText("")
        // isValid is compared with true, so a null result also fails.
        assertTrue("the form with its required name filled is valid", form.isValid == true)
    }

    @Test
    fun contactFormPhoneWithoutAPatternPassesTheSaveCheck() {
        // The save-address page checks its contact form on save: a filled phone number the server gives no pattern for is not marked wrong.
        val form = com.zomato.crystal.data.ResourceHelper.logger!!.getGson().fromJson("""{"form_field_snippet_type_2":{"input_fields":[
            {"type":"phone_number","id":"phone","is_hidden":false,"phone_number":{"value":{"text":"9876543210"}}}]}}""",
            com.library.zomato.ordering.location.model.AddressTemplate::class.java).ofseContactDetails!!
        val context = android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.application.zomato.R.style.AppTheme)
        val snippet = com.zomato.ui.lib.organisms.snippets.formfieldtype2.FormFieldSnippetType2(context).apply { setData(form) }
        // The listener does nothing; it is only needed to build the renderer.
        val renderer = com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Renderer(
            object : com.zomato.ui.lib.organisms.snippets.formfieldtype2.FormFieldSnippetType2.FormFieldInteractionListener {
                override fun onFormFieldType2FocusClear(clearFocus: Boolean) = Unit
                override fun onFormFieldType2SnippetInteracted(formData: com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2?,
                    actionItemData: com.zomato.ui.atomiclib.data.action.ActionItemData?) = Unit
            })
        // The snippet serves as both arguments of the holder. A ValidationRequest(true) payload is
        // passed to rebindView, which is how this test runs the check.
        renderer.rebindView(form, com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder(snippet, snippet),
            mutableListOf(com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Renderer.Payload2.ValidationRequest(true)))
        // Returns the first PhoneNumberView under v, depth-first.
        fun phone(v: View): com.zomato.ui.lib.snippets.PhoneNumberView? = v as? com.zomato.ui.lib.snippets.PhoneNumberView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { phone(g.getChildAt(it)) } }
        // Any visibility other than VISIBLE passes, INVISIBLE as well as GONE.
        assertTrue("the phone field shows no error", phone(snippet)!!.errorView.visibility != View.VISIBLE)
    }

    @Test
    fun newAddressThroughTheGatewayKeepsItsPoi() {
        val server = TestServer(mapOf("gw/user/address/create" to """{"response":{"status":"success"}}""")).routeApp()
        try {
            // Set before saving; the test expects the save to go to the gateway create path served
            // above.
            SharedPrefs.putBoolean("is_upsert_address_through_gateway", true)
            // poi-77 is the fourth argument; the other arguments are passed as they stand.
            com.library.zomato.ordering.api.AddressAndBookmarkManager.saveAddress("Home", "21", "12 Residency Road", "poi-77", "Home", 0, null,
                "address_book", 12.935, 77.624, null, false, "12.93", "77.62", "12 Residency Road", "12.935", "77.624", 10f, true, true, true,
                false, "map", com.library.zomato.ordering.location.search.LocationFlow.LOCATION_FLOW_SEARCH, 12.93, 77.62, null,
                com.library.zomato.ordering.api.AddressEndpointConfig.DONT_FORCE, null, null, null)
            assertTrue(TestServer.idleUntil { server.requests.any { "address/create" in it } })
            // The first recorded create request must contain the poi as a JSON pair, so the
            // recorded text includes the request body.
            assertTrue(server.requests.first { "address/create" in it }.contains("\"poi\":\"poi-77\""))
        } finally { server.stop() }
    }
}
