/*
 * Declares the operations a UPI flow host performs for its screens: starting a flow, submitting
 * card details, PINs and SMS, fetching credential data and reclaiming. Nearly every operation
 * takes the listener or callback it reports back to, so results travel through those objects
 * rather than return values. Only createBankJson returns something directly. onCancelled takes no
 * arguments.
 */
package payments.npci

import payments.npci.data.request.SendSmsRequest
import payments.npci.data.response.GetCredentialDataResponse
import payments.npci.data.response.MakePaymentResponse
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request.CredentialDataRequest
import payments.zomato.upibind.flows.manage.viewmodel.CancelMandateCallback
import payments.zomato.upibind.flows.manage.viewmodel.SdkPinCallback
import payments.zomato.upibind.flows.manage.viewmodel.UpiFlowCallback
import payments.zomato.upibind.flows.onboarding.viewmodel.CardEntryCallback
import payments.zomato.upibind.flows.reclaim.ReclaimSubmitResultCallback
import payments.zomato.upibind.utils.SimDetectionListener

interface UpiFlowCallbacks {
    fun onPaymentResponse(listener: MakePaymentListener, paymentResponse: MakePaymentResponse)

    fun submitCardEntry(
        txnId: String,
        bankId: Int?,
        name: String,
        mobileNumber: String,
        callback: CardEntryCallback,
        flowVersion: String,
        protocol: String
    )

    /**
     * Takes the PIN together with a Base64-encoded public key, the submit URL and a device id, and
     * answers through SdkPinCallback.
     */
    fun submitPin(
        pin: String,
        encryptionPublicKeyBase64: String,
        callback: SdkPinCallback,
        processType: Int,
        pinSubmitUrl: String,
        getpDevId: String
    )

    /**
     * Unlike submitPin, this reports to a UpiFlowCallback and takes vdpIv and vdpData instead of a
     * URL and device id.
     */
    fun submitAccountPin(
        pin: String,
        encryptionKeyBase64: String,
        description: UpiFlowCallback,
        pinProcessType: Int,
        vdpIv: String,
        vdpData: String
    )

    /**
     * additionalHeaders may be null and may hold null values. The result arrives as a Bundle on
     * BundleFlowListener.
     */
    fun requestCredentialData(request: CredentialDataRequest, listener: BundleFlowListener, additionalHeaders: Map<String, String?>?)

    fun onCredentialDataFetched(response: GetCredentialDataResponse, callback: CancelMandateCallback)

    fun handleReclaim(callback: ReclaimSubmitResultCallback, pinToken: String?)

    fun onCancelled()
    /**
     * flowType, simDetectionRequestCode and flowId are all nullable, so implementations must cope
     * with each being absent.
     */
    fun startFlow(listener:BindingResultListener,simListener: SimDetectionListener,flowType: String?, simDetectionRequestCode: String?, flowId: String?)

    fun sendSms(request: SendSmsRequest,listener: SmsListener)

    /**
     * The bank JSON ({"bankData":[{"code":...}]}) for the bound number, or null/empty when there is
     * none; the caller then opens bank selection.
     */
    fun createBankJson(listener: BindingResultListener, simListener: SimDetectionListener, flowType: String?): String?
}
