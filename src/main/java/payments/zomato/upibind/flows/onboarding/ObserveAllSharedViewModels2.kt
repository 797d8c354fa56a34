/*
 * Gathers card and expiry input from the UPI PIN screen and account details from the action's
 * postback JSON, then submits them as one card entry. When the fragment, fields or JSON are
 * missing, every value still gets a default. This means submitCardEntry is always called, even
 * with partial data.
 */
package payments.zomato.upibind.flows.onboarding

import android.text.Editable
import androidx.fragment.app.Fragment
import com.zomato.ui.lib.data.action.DeeplinkActionData
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.SetUpiPinRequest
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.views.UpiPinFragment
import payments.zomato.upibind.network.UpiJson
import payments.zomato.upibind.utils.ExceptionTracker

internal class ObserveAllSharedViewModels2(val activity: UpiActivity) : Function1<DeeplinkActionData, Unit> {
    override fun invoke(deeplinkActionData: DeeplinkActionData) {
        val fragment: Fragment? = activity.supportFragmentManager.findFragmentByTag("UpiPinFragment")
        // The lookup uses the "UpiPinFragment" tag. A fragment that is missing or has another type
        // gives null, and the input reads below then fall back.
        val upiPinFragment: UpiPinFragment? = if (fragment is UpiPinFragment) fragment else null
        // Keeps the prefix text after its first 12 characters, without spaces
        val cardDigits: String = upiPinFragment?.getCardDigitsInput()?.prefixText.toString()
            .drop(12)
            .replace(" ", "", false)
        // If the fragment or edit text is absent, toString() on the null text gives the
        // four-character string "null".
        val text: Editable? = upiPinFragment?.getExpiryInput()?.editText?.text
        val expiry: String = text.toString()
        val postbackParams: String? = deeplinkActionData.postbackParams
        // These defaults remain whenever the postback is null or parsing throws. In that case the
        // account values are empty strings and bankId is null.
        var accountNumber = ""
        var bankName = ""
        var bankId: Int? = null
        var flowId = ""
        var flowType = ""
        var maskedAccountNumber = ""
        try {
            // A null postback skips parsing and leaves request null. The toString() calls below
            // then turn each field into the text "null", not an empty string.
            val request: SetUpiPinRequest? = if (postbackParams != null) {
                UpiJson.fromJson(SetUpiPinRequest::class.java, postbackParams)
            } else {
                null
            }
            accountNumber = request?.accountRequestData?.account_number.toString()
            bankName = request?.accountRequestData?.bank_name.toString()
            bankId = request?.accountRequestData?.bank_id
            flowId = request?.flowId.toString()
            flowType = request?.flowType.toString()
            maskedAccountNumber = request?.accountRequestData?.masked_account_number.toString()
        } catch (e: Exception) {
            ExceptionTracker.reportException(e, null)
        }
        activity.sharedViewModel.submitCardEntry(
            accountNumber,
            bankName,
            flowId,
            flowType,
            cardDigits,
            expiry,
            maskedAccountNumber,
            bankId
        )
    }
}
