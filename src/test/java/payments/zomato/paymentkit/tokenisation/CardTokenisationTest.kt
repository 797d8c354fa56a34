package payments.zomato.paymentkit.tokenisation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import payments.zomato.atoms.PaymentsButtonWithLoader
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import java.util.concurrent.TimeUnit

// Save cards with network tokenisation.
@RunWith(RobolectricTestRunner::class)
class CardTokenisationTest {

    // Started as DeepLinkRouter.openCardTokenisation starts it; the server's two cards are drawn
    // under the info snippet and the section header, and a tap on a card starts securing it.
    @Test
    fun serverCardsAreListed() {
        val server = server("")
        val (activity, list) = openTokenisation(server)
        assertEquals(4, list.childCount)
        // A tap on a card opens its securing (CVV) step.
        val cvv = openCvvStep(activity, list)
        // The CVV step: Proceed follows the card's CVV length, and the secured card's answer ends the step with it.
        val proceed = cvv.findViewById<PaymentsButtonWithLoader>(R.id.cvv_submit_button).button
        cvv.findViewById<EditText>(R.id.cvv_edit_text).setText("12"); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertFalse(proceed.isEnabled)
        cvv.findViewById<EditText>(R.id.cvv_edit_text).setText("123"); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(proceed.isEnabled)
        proceed.performClick()
        TestServer.idleUntil { cvv.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(cvv).resultCode)
        server.stop()
    }

    // A card whose CVV step asks for saving consent: Proceed with the box unticked shows the server's pop-up,
    // drawn on its own panel, and its "Save card" button closes it and secures the card with consent.
    @Test
    fun consentPopUpSubmitsTheCvv() {
        val server = server(""""cvv_specific_details":{"submit_button":{"text":"Proceed"},"card_consent_token":{"pretick":false},"show_popup_on_consent_uncheck":true,
            "consent_popup_object":{"title":"Save your card?","positive_button":{"title":"Skip"},"negative_button":{"title":"Save card"}}},""")
        val (activity, list) = openTokenisation(server)
        val cvv = openCvvStep(activity, list)
        cvv.findViewById<EditText>(R.id.cvv_edit_text).setText("123"); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        cvv.findViewById<PaymentsButtonWithLoader>(R.id.cvv_submit_button).button.performClick()
        ShadowLooper.idleMainLooper()
        val step = cvv.supportFragmentManager.fragments.filterIsInstance<CardCVVFragment>().single()
        val popUp = step.childFragmentManager.fragments.filterIsInstance<AlertBoxFragment>().single()
        val saveCard = popUp.dialog!!.findViewById<TextView>(R.id.negative_button)
        assertEquals("Save card", saveCard.text.toString())
        assertNotNull(popUp.requireView().background)
        saveCard.performClick()
        assertTrue(server.requests.toString(), TestServer.idleUntil { server.requests.any { "v1/cards/recache/tok-11" in it } })
        assertEquals(true, step.viewModel.consentChecked.value)
        // The pop-up's data asks to close on a tap: the step (its CVV field, loader and toasts) is reachable again.
        assertTrue(step.childFragmentManager.fragments.none { it is AlertBoxFragment })
        server.stop()
    }

    private fun server(cvvDetails: String): TestServer {
        val card = { id: Int, name: String -> """{"card":{"card_id":$id,"card_name":"$name","status":1,"card_token":"tok-$id","cvv_length":3,$cvvDetails"tokenization_info":{"title":"Secure now","action":"tokenise"}}}""" }
        return TestServer(mapOf(
            "get_payments_sdk_token" to """{"response":{"token_type":"Bearer","access_token":"t","expires_in":3600,"status_code":200}}""",
            "get_tokenization_screen" to """{"response":{"status":"success","header":{"title":"Secure your cards"},"info_snippet":{"title":"Why?"},
               "cards_data":{"section_title":"Cards","data":[${card(11, "HDFC")},${card(12, "ICICI")}]}}}""",
            "v1/cards/recache" to """{"status":"success"}""",
            "card/verify_card" to """{"response":{"status":"pending","transaction":{"checkout_url":"http://127.0.0.1:1/3ds"}}}"""
        )).routeApp()
    }

    private fun openTokenisation(server: TestServer): Pair<CardTokenisationActivity, RecyclerView> {
        val ctx = RuntimeEnvironment.getApplication()
        PaymentSdkClient(ctx, TokenRequest("tokenisation", "7"), false).ensureInitialized()
        server.routeApp()
        val intent = Intent(ctx, CardTokenisationActivity::class.java)
            .putExtra("init_data", TokenisationInitData("tokenisation", "7", null, "DeepLinkRouter"))
        val activity = Robolectric.buildActivity(CardTokenisationActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        var list: RecyclerView? = null
        TestServer.idleUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 720, 1280)
            list = activity.findViewById(R.id.rv)
            (list?.childCount ?: 0) >= 4
        }
        return activity to list!!
    }

    private fun openCvvStep(activity: CardTokenisationActivity, list: RecyclerView): PaymentsFragmentContainerActivity {
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.container).performClick()
        val cvvIntent = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentsFragmentContainerActivity::class.java.name, cvvIntent?.component?.className)
        return Robolectric.buildActivity(PaymentsFragmentContainerActivity::class.java, cvvIntent).setup().get()
    }

    // Proceed is drawn in its colour when enabled (valid CVV) and in the disabled colour when not (short CVV).
    @Test
    fun proceedColourFollowsItsState() {
        val server = server("")
        val (activity, list) = openTokenisation(server)
        val cvv = openCvvStep(activity, list)
        val proceed = cvv.findViewById<PaymentsButtonWithLoader>(R.id.cvv_submit_button).button
        val drawn = { text: String ->
            cvv.findViewById<EditText>(R.id.cvv_edit_text).setText(text); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            proceed.backgroundTintList!!.getColorForState(proceed.drawableState, 0)
        }
        assertFalse(drawn("12") == drawn("123"))
        server.stop()
    }
}
