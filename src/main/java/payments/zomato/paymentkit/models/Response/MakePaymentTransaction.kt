/*
 * Holds the transaction part of a make-payment reply, with Gson mapping each JSON key onto the
 * field named in its annotation. Besides status, message and a track id, it carries optional
 * payloads for the ways a payment can continue: checkout and response URLs, OTP settings, bank
 * transfer details, polling data, wallet invoke data, native UPI data, an app intent and
 * redirection autofill data. A key missing from the JSON leaves its field null, except
 * authTypeOtp.
 */
package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import payments.zomato.paymentkit.models.AutofillData
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.paymentmethods.model.data.BankTransferDetails
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.utility.datakitutils.response.PackageIntentData

class MakePaymentTransaction : Serializable {


    @Expose
    @SerializedName("otp_message")
    val otpMessage: String? = null

    @Expose
    @SerializedName("checkout_url")
    val checkoutUrl: String? = null

    @Expose
    @SerializedName("response_url")
    val responseUrl: String? = null

    /**
     * A missing key leaves the initializer's 0, so an absent value cannot be told apart from an
     * explicit 0.
     */
    @Expose
    @SerializedName("auth_type_otp")
    val authTypeOtp: Int = 0

    @Expose
    @SerializedName("flow_type")
    val flowType: String? = null

    @Expose
    @SerializedName("status")
    val status: String? = null

    @Expose
    @SerializedName("message")
    val message: String? = null

    @Expose
    @SerializedName("bank_transfer_details")
    val bankTransferDetails: BankTransferDetails? = null

    /**
     * Unlike the other fields here, this one is a var, so code can replace it after parsing.
     */
    @SerializedName("poll_page_data")
    @Expose
    var pollingData: PollingData? = null

    @Expose
    @SerializedName("wallet_invoke_flow_data")
    val walletInvokeFlowData: WalletInvokeFlowData? = null

    @Expose
    @SerializedName("native_otp_details")
    val nativeOtpDetails: NativeOtpDetailsData? = null

    @Expose
    @SerializedName("native_upi")
    val nativeUpiInitModel: NativeUpiResponse? = null

    @Expose
    @SerializedName("intent")
    val intent: PackageIntentData? = null

    @Expose
    @SerializedName("redirection_autofill_data")
    val autofillData: AutofillData? = null

    @Expose
    @SerializedName("track_id")
    val trackId: String? = null
}
