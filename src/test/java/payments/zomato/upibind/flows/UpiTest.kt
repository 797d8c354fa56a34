/*
 * Runs UPI screens, sheets and helpers under Robolectric against a local TestServer that answers
 * JSON by path and records each request. The network tests share one order: build the server and
 * route the app to it, initialize PaymentSdkClient, route again, start the screen, then idle the
 * main looper in small steps until the view or callback shows the expected state. The sheet tests
 * open UpiGenericBottomSheet through UpiUtils.handleActionItem and find their snippet views by
 * walking the fragments' view trees. The SMS tests replace the system SMS store and subscription
 * list with shadows and record SmsSender callbacks in Calls.
 */
package payments.zomato.upibind.flows

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.telephony.SubscriptionManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.zomato.commons.network.GsonHelper
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3View
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import payments.npci.data.response.SmsResponseData
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.PayInfoActivity
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoPageFragment
import payments.zomato.upibind.flows.sms.SmsSender
import payments.zomato.upibind.generic.bottomsheet.BottomSheetActionListener
import payments.zomato.upibind.generic.bottomsheet.BottomSheetCallback
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData
import payments.zomato.upibind.generic.bottomsheet.viewmodel.UpiGenericBottomSheetVMImpl
import payments.zomato.upibind.network.ApiCallOnTap
import payments.zomato.upibind.sushi.helpers.UpiGenericFetcher
import payments.zomato.upibind.utils.UpiUtils
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope

// UPI home. Started as the UPI link starts it (payments kit first), with the SMS and phone permissions allowed,
// it asks for the UPI home page and shows its title and sections.
@RunWith(RobolectricTestRunner::class)
class UpiTest {
    @Test
    fun upiHomeShowsServerPage() {
        // The home answer has a header title and one accounts section holding a
        // text_snippet_type_1 row, and the test waits for both texts.
        val server = TestServer(mapOf("gw/upi/v1/home" to """{"status":"success","header_data":{"title":{"text":"UPI payments"}},"sections":[{"type":"accounts",
            "results":[{"layout_config":{"snippet_type":"text_snippet_type_1"},"text_snippet_type_1":{"title":{"text":"Link your bank account"}}}]}]}""")).routeApp()
        try {
            val ctx = RuntimeEnvironment.getApplication()
            // The home flow is started with both permissions already granted, as the class comment
            // describes, so no permission prompt comes first.
            shadowOf(ctx).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE)
            PaymentSdkClient(ctx, TokenRequest("upi", "7"), false).ensureInitialized()
            // Routing is applied again after ensureInitialized, and every test here that
            // initializes the SDK keeps this order, so requests made after SDK setup still reach
            // the test server.
            server.routeApp()
            val home = Robolectric.buildActivity(UpiDashboardActivity::class.java, Intent(ctx, UpiDashboardActivity::class.java)).setup().get()
            // Collects text depth-first, but only from TextViews that are shown and have a
            // laid-out height, so views that are inflated but hidden or collapsed never count as
            // visible text.
            fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.height > 0 }?.text?.toString())
            // Each pass runs the main looper for 100 ms, which lets posted UI and response work
            // run, and then checks the texts; containsAll ignores order and any extra text.
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                texts(home.window.decorView).containsAll(listOf("UPI payments", "Link your bank account")) })
        } finally { server.stop() }
    }

    // On a 3x screen a bank row of a sheet (image_text_snippet_type_32) draws its right icon at the 12 dp it is
    // given, not at three times that.
    @Test
    @Config(qualifiers = "xxhdpi")
    fun sheetRowKeepsItsRightIconSize() {
        // The sheet is parsed from JSON with the "upi_network" Gson, and
        // layout_config.snippet_type picks image_text_snippet_type_32 for the one item, which has
        // a right_icon code.
        val data = GsonHelper.getGson("upi_network").fromJson("""{"header":{"title":{"text":"Choose an account"}},
            "items":[{"layout_config":{"snippet_type":"image_text_snippet_type_32"},
            "image_text_snippet_type_32":{"items":[{"title":{"text":"State Bank"},"image":{"url":"https://img.example/b.png"},"right_icon":{"code":"e875"}}]}}]}""",
            UpiGenericBottomSheetData::class.java)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A true return means the "open_generic_bottom_sheet" action was handled and the sheet was
        // added to this activity's fragment manager.
        assertTrue(UpiUtils.handleActionItem(activity, ActionItemData("open_generic_bottom_sheet", data)))
        // Returns the first ImageTextSnippetView found depth-first under v, or null when there is
        // none.
        fun row(v: View): View? = if (v is ImageTextSnippetView) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        fun row() = activity.supportFragmentManager.fragments.firstNotNullOfOrNull { f -> f.view?.let { row(it) } }
        // The sheet's row appears only after fragment transactions and layout have run on the
        // looper, so the test polls until row() finds it.
        assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); row() != null })
        val icon = row()!!.findViewById<TextView>(R.id.right_icon)
        // Both values are in pixels. The expected value is the dimension resource, already scaled
        // once for xxhdpi, and a size multiplied again by the density of 3 would be far outside
        // the 0.5 px tolerance.
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro).toFloat(), icon.textSize, 0.5f)
    }

    /**
     * Appends one word for each callback in the order the callbacks arrive, so a test can check
     * both the sequence and the count of results.
     */
    private class Calls : SmsSender.SmsCallback {
        val list = mutableListOf<String>()
        override fun onSuccess(jsonObject: String?) { list += "success" }
        override fun onFailure() { list += "failure" }
        override fun onCancel() { list += "cancel" }
    }

    // The sent box confirms the SMS only for a row whose number ends in the target's ten digits: the same text sent
    // to another number is not counted, while a row with "+91" before the target number is.
    @Test
    fun sentBoxCountsOnlyTheTargetNumber() {
        var address = "9123456780"
        // Registers a provider under the "sms" authority, so resolver queries made by
        // verifySentSms reach it. Each query builds a new cursor and reads address at that moment,
        // so changing the var between calls changes what the next check sees.
        ShadowContentResolver.registerProviderInternal("sms", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(arrayOf("_id", "address", "date", "body")).apply { addRow(arrayOf(1, address, 0L, "BIND 42")) }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        // No lifecycle step is run here; the activity is only passed to verifySentSms as its
        // context.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val calls = Calls()
        // The row address 9123456780 does not end in 9876543210, so this check reports cancel even
        // though the body matches.
        SmsSender.verifySentSms("9876543210", "BIND 42", activity, calls)
        // "+919876543210" ends in the ten target digits, so the next check reports success.
        address = "+919876543210"
        SmsSender.verifySentSms("9876543210", "BIND 42", activity, calls)
        // The looper is never idled between the calls, so both results were reported before each
        // call returned, once each and in order.
        assertEquals(listOf("cancel", "success"), calls.list)
    }

    // When the sent broadcast comes within a second, the sender reports the result once, not again from its
    // one-second check.
    @Test
    fun sentBroadcastReportsOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        // Gives the shadow SubscriptionManager one active subscription, with id 3, for sendSms to
        // find.
        shadowOf(activity.getSystemService(SubscriptionManager::class.java))
            .setActiveSubscriptionInfoList(listOf(SubscriptionInfoBuilder.newBuilder().setId(3).buildSubscriptionInfo()))
        val calls = Calls()
        // The pair holds the target number and body, and its second value is passed as 0.
        SmsSender.sendSms(Pair(SmsResponseData("9876543210", "BIND 42", null), 0), activity, calls)
        // The broadcast is sent before any looper time passes, so it lands well inside the
        // one-second window.
        activity.sendBroadcast(Intent("SMS_SENT"))
        // Two seconds of idling also runs the delayed one-second check, so a second report would
        // show up here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Any second callback from the delayed check, of whatever kind, would make the size 2.
        assertEquals(1, calls.list.size)
    }

    // A tap that calls an API with a JSON post body sends it as a POST and hands the answer to the success callback.
    @Test
    fun tapApiCallPostsItsBody() {
        // Only the cancel path is routed, and it answers with a bare success status.
        val server = TestServer(mapOf("gw/upi/v1/mandate/cancel" to """{"status":"success"}"""))
        try {
            PaymentSdkClient(RuntimeEnvironment.getApplication(), TokenRequest("upi", "7"), false).ensureInitialized()
            server.routeApp()
            var answered: String? = null
            // The ApiCallOnTap carries a JSON post body, and the request type string passed here
            // is expected to come back unchanged in the success callback, ahead of the raw
            // response body.
            UpiGenericFetcher.fetchGenericResponse(ApiCallOnTap("gw/upi/v1/mandate/cancel", null, """{"mandate_id":"m1"}""", null, null),
                "upi_cancel_mandate_request", MainScope(), null, { answered = "error $it" }, { response, type, _ -> answered = "$type ${response.body()}" })
            // Whichever callback runs first sets answered, so an error also ends the wait and then
            // fails the equality check below.
            assertTrue(TestServer.idleUntil(8000) { answered != null })
            assertEquals("upi_cancel_mandate_request {\"status\":\"success\"}", answered)
            // Passing the request log as the assertion message prints every recorded request if
            // the POST line with its body is missing.
            assertTrue(server.requests.toString(), server.requests.contains("""POST api.foodapp.example/gw/upi/v1/mandate/cancel  <- {"mandate_id":"m1"}"""))
        } finally { server.stop() }
    }

    // An action clicked on a sheet that lists no button still reaches the sheet's listener.
    @Test
    fun sheetActionWithoutButtonReachesListener() {
        val selected = mutableListOf<ActionItemData?>()
        // The sheet is built directly and never shown; it gets one text row in its adapter and a
        // listener that records each selected action.
        val sheet = UpiGenericBottomSheet().apply {
            adapter = UniversalAdapter(listOf(ZTextViewItemRenderer())).apply { replaceItems(listOf(ZTextViewItemRendererData(ZTextViewItemData(text = TextData("Bank linked"))))) }
            listener = object : BottomSheetCallback {
                override fun onActionSelected(data: ActionItemData?, bitmap: Bitmap?) { selected.add(data) }
                override fun onSheetDismissed() {}
                override fun onSheetMessage(message: String?) {}
            }
        }
        val action = ActionItemData("dismiss")
        // The click goes through BottomSheetActionListener with the second argument false, and the
        // sheet data lists no button.
        BottomSheetActionListener(sheet).onActionItemClicked(action, false)
        // The same instance must reach the listener exactly once.
        assertEquals(listOf(action), selected)
    }

    // A sheet with inline items and an api url left empty shows those items instead of loading.
    @Test
    fun sheetWithItemsAndEmptyUrlShowsItems() {
        // The view model gets one inline TextSnippetType1Data item together with its apiData.
        val vm = UpiGenericBottomSheetVMImpl(UpiGenericBottomSheetData(items = arrayListOf(SnippetResponseData().apply {
            snippetData = TextSnippetType1Data(TextData("Bank linked")) }), apiData = ApiCallActionData(url = "")))
        // Called directly, without a fragment, and the values are read right after it returns.
        vm.loadBottomSheetContent()
        assertEquals(1, vm.pageContent.value?.size)
        // assertNotEquals(true, …) passes whether loading is false or was never set.
        assertNotEquals(true, vm.loading.value)
    }

    // A sheet's amount field with a minimum of 100 takes 1500 typed digit by digit on a German phone: the first digits,
    // still under the minimum, stay in the field, and the amount is grouped as rupees, not read as 1.50.
    @Test
    @Config(qualifiers = "de-rDE")
    fun sheetAmountFieldTakesTypedDigits() {
        // One TextFieldSnippetType3 item with a prefix text, an empty title, and an allowed range
        // of 100 to 5000.
        val data = UpiGenericBottomSheetData(items = arrayListOf(SnippetResponseData().apply {
            snippetData = TextFieldSnippetType3Data(pre_textfieldText = TextData("\u20b9"), textField = InputTextData(titleData = TextData("")),
                minAmount = 100, maxAmount = 5000) }))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertTrue(UpiUtils.handleActionItem(activity, ActionItemData("open_generic_bottom_sheet", data)))
        // Returns the first TextFieldSnippetType3View found depth-first under v, or null when
        // there is none.
        fun field(v: View): TextFieldSnippetType3View? = v as? TextFieldSnippetType3View
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
        fun field() = activity.supportFragmentManager.fragments.firstNotNullOfOrNull { f -> f.view?.let { field(it) } }
        assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); field() != null })
        // Each digit is appended to the editable on its own, so the field's text watchers run
        // after every character: 1, 15, 150, 1500. The first two are under the 100 minimum and
        // must stay in the field.
        val input = field()!!.textInputField
        "1500".forEach { input.text!!.append(it) }
        // The expected text is the prefix followed by 1,500 with a comma separator, although the
        // de-DE locale would group the number as 1.500.
        assertEquals("\u20b91,500", input.text.toString())
    }

    // On the pay page a character that the note's rule refuses, typed inside the note, is taken out again and the
    // note stays as it was.
    @Test
    fun payNoteDropsRefusedCharacterTypedInside() {
        // The answer makes the note editable with the rule [a-zA-Z ]* and pre-fills the note
        // through box.title as "for tea".
        val server = TestServer(mapOf("pay-info-page" to """{"status":"success","flow_type":"INTENT","title":{"text":"Paying Meera K"},
            "note_field_editable":true,"note_validation_regex":"[a-zA-Z ]*","box":{"title":{"text":"for tea"}}}""")).routeApp()
        try {
            val ctx = RuntimeEnvironment.getApplication()
            PaymentSdkClient(ctx, TokenRequest("upi", "7"), false).ensureInitialized()
            server.routeApp()
            // The page is opened from a pay deep link carrying pa, pn and flow_type, the way
            // createIntent builds it.
            val page = Robolectric.buildActivity(PayInfoActivity::class.java, PayInfoActivity.createIntent(ctx, null,
                "zomato://upi/pay?pa=meera@kaveri&pn=Meera%20K&flow_type=INTENT")).setup().get()
            // The fragment and its note field exist right after setup, before the answer arrives,
            // so the test waits below until the note is filled.
            val note = page.supportFragmentManager.fragments.filterIsInstance<PayInfoPageFragment>().first().noteLabel.inputEditText
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); note.text.toString() == "for tea" })
            // Inserting at index 3 puts "#" between "for" and " tea". "for# tea" fails the rule
            // because "#" is not a letter or space, so the field is expected to return to its
            // earlier text.
            note.text!!.insert(3, "#")
            assertEquals("for tea", note.text.toString())
        } finally { server.stop() }
    }
}
