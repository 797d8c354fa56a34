/*
 * Drives bank-transfer payment verification: it polls a status endpoint through the injected
 * StatusRequester, runs an optional expiry countdown on the main looper, and exposes both as
 * LiveData, along with account details read from the init model. After onTransferConfirmed
 * triggers the first fetch, each pending response or failure schedules a single follow-up fetch on
 * a fresh Timer, so the chain advances one request at a time. A non-pending status, too many
 * failures, or the countdown reaching zero is published to statusLiveData. commModel turns the
 * latest status and message into the result handed back, and every API step is reported through
 * the payment tracking helper.
 */
package payments.zomato.paymentkit.verification.data

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.chatsdk.chatuikit.chatwindow.DeferredTask
import payments.zomato.paymentkit.models.verifyPayment.VerifyPaymentResponse2
import payments.zomato.paymentkit.network.NetworkCallback
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper
import retrofit2.Call
import retrofit2.Response
import java.util.Timer
import java.util.TimerTask

class BankVerificationPoller(val paymentStatusFetcher: StatusRequester, private val initModel: InitModel) :
    VerificationDataSource, BankVerificationInfo {

    /**
     * Message from the last successful response; commModel carries it in every branch.
     */
    private var statusMessage: String = ""
    private val verificationStatus: MutableLiveData<Int> = MutableLiveData()
    private val remainingSeconds: MutableLiveData<Int> = MutableLiveData()
    /**
     * Sent with each fetch and replaced by the server's retryCount after every successful
     * response.
     */
    private var pollAttempt = 0
    /**
     * Seconds to wait before the next poll; startPolling multiplies it by 1000, so the default 5
     * means a 5000 ms delay until a response supplies its own pollInterval.
     */
    private var verificationFrequency: Long = 5

    private var pollTask: TimerTask? = null
    private var pollTimer: Timer? = null

    private var handler: Handler? = null

    /**
     * Taken from the init model's accountExpiryTime, or 150 when the init model is not a
     * BankVerificationIM; it is both the countdown start and the base for remainingTime.
     */
    private val expirySeconds: Int
    /**
     * When true, startCountdown returns at once without touching remainingSeconds. init sets it
     * from shouldExpireScreen, and the activity sets it when the screen closes.
     */
    var screenNotExpiring: Boolean = false;

    /**
     * Consecutive failed fetches; reset to 0 by any successful response.
     */
    private var failureCount = 0
    private val maxFailures = 3

    companion object {
        /**
         * Held in the companion, so it is shared by every poller instance. startPolling sets it to
         * true, and a scheduled run that finds it false cancels its timer instead of fetching.
         */
        var pollingEnabled = false


        /**
         * Reports every step under the same event name and endpoint; status, message, retryCount
         * and pollInterval are read from responseBody and stay null when no body is passed.
         */
        private fun trackFlowEvent(
            bankVerificationPoller: BankVerificationPoller,
            flowState: FlowState,
            trackId: String?,
            responseBody: VerifyPaymentResponse2? = null,
            responseCode: Int? = null,
            additionalInfo: String? = null,
            throwableMessage: String? = null,
            stackTrace: String? = null
        ) {
            PaymentTrackingHelper.trackTransaction(
                eventName = AppOrderTransactionMetrics.EventName.EVENT_VERIFY_PAYMENT_STATUS_FLOW,
                status = PaymentTrackingHelper.parseApiStatus(responseBody?.status),
                flowState = flowState,
                message = responseBody?.getMessage(),
                trackId = trackId,
                endpoint = "v2/sdk/verify_payment_status",
                statusCode = responseCode,
                retryCount = responseBody?.retryCount,
                pollInterval = responseBody?.pollInterval,
                additionalInfo = additionalInfo,
                errorMessage = throwableMessage,
                stackTrace = stackTrace
            )
        }
    }

    override fun clearState() {
        // Status 3 makes commModel pass its extra trailing true argument.
        verificationStatus.value = 3

    }

    fun startCountdown(waitTime: Int) {
        if (screenNotExpiring) {
            return
        }
        // Published each tick so observers and remainingTime see the seconds left.
        remainingSeconds.value = waitTime
        if (waitTime > 0) {
            handler?.postDelayed(
                DeferredTask(
                    this,
                    waitTime,
                    2
                ), 1000
            )
        } else {
            // A countdown that reaches zero, or starts at zero or below, ends verification with
            // status 1.
            verificationStatus.value = 1
        }
    }

    fun fetchPaymentStatus(trackId: String?) {

        // The trackId argument is used only for tracking; the request itself always uses
        // initModel.trackId.
        trackFlowEvent(this@BankVerificationPoller, FlowState.FLOW_STATE_API_TRIGGERED, trackId)
        paymentStatusFetcher.fetchStatus(initModel.trackId, pollAttempt,
            object : NetworkCallback<VerifyPaymentResponse2.VerifyPaymentResponseEnvelope>() {
                override fun onFailure(call: Call<VerifyPaymentResponse2.VerifyPaymentResponseEnvelope?>?, t: Throwable?) {
                    trackFlowEvent(
                        this@BankVerificationPoller,
                        FlowState.FLOW_STATE_API_FAILED,
                        trackId,
                        additionalInfo = "inside onFailureImpl",
                        throwableMessage = t?.message,
                        stackTrace = Log.getStackTraceString(t)

                    )

                    // Post-increment compares the old count: failures seen with counts 0, 1 and 2
                    // re-poll, and the fourth consecutive failure (count 3 == maxFailures)
                    // publishes status 1 instead.
                    if (failureCount++ == maxFailures) {
                        verificationStatus.value = 1
                    } else {
                        startPolling()
                    }
                }

                override fun onResponse(
                    call: Call<VerifyPaymentResponse2.VerifyPaymentResponseEnvelope?>?,
                    response: Response<VerifyPaymentResponse2.VerifyPaymentResponseEnvelope?>?
                ) {
                    if (response == null) {
                        // A missing response is handled as a failure with no throwable, so it
                        // counts toward maxFailures.
                        onFailure(call, null)
                        return
                    }
                    when {
                        response.isSuccessful && response.body() != null -> {

                            trackFlowEvent(
                                this@BankVerificationPoller,
                                FlowState.FLOW_STATE_API_COMPLETED,
                                trackId,
                                responseBody = response.body()!!.response,
                                responseCode = response.code()
                            )

                            val responseBody = response.body()?.response!!
                            // Any good response clears the failure streak, so the limit applies
                            // only to failures in a row.
                            failureCount = 0
                            pollAttempt = responseBody.retryCount
                            // Example: a pollInterval of 10 makes the next startPolling wait 10000
                            // ms.
                            verificationFrequency = responseBody.pollInterval.toLong()
                            statusMessage = responseBody.getMessage()

                            // status 2 means the verification is still pending
                            if (responseBody.getStatusCode() == 2) {
                                trackFlowEvent(
                                    this@BankVerificationPoller,
                                    FlowState.FLOW_STATE_STATUS_PENDING,
                                    responseBody.getTrackId(),
                                    responseBody
                                )
                                // Still pending, so schedule the next fetch; nothing is published
                                // and the status stays at its current value.
                                startPolling()
                            } else {
                                trackFlowEvent(
                                    this@BankVerificationPoller,
                                    FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
                                    responseBody.getTrackId(),
                                    responseBody,
                                    additionalInfo = "status is other than pending"
                                )
                                // Any other server status is published as-is, which ends the
                                // polling chain because startPolling is not called.
                                verificationStatus.value = responseBody.getStatusCode()
                            }
                        }
                        else -> {
                            trackFlowEvent(
                                this@BankVerificationPoller,
                                FlowState.FLOW_STATE_API_COMPLETED,
                                trackId,
                                responseCode = response.code(),
                                additionalInfo = "Either response body is null or response code is not in range of 200-300"
                            )
                            // Non-2xx codes and empty bodies also go through onFailure and count
                            // toward maxFailures.
                            onFailure(call, Throwable("Invalid API response"))
                        }
                    }
                }
            })
    }


    override fun onTransferConfirmed() {
        fetchPaymentStatus(initModel.trackId)
    }

    /**
     * Opens the init model's transfer instruction URL in a viewer app, from the application
     * context. A blank URL does nothing.
     */
    override fun openInstruction() {
        val url = (initModel as? BankVerificationIM)?.transferInstructionUrl.orEmpty()
        val context = AppCommunicator.application ?: return
        if (url.isBlank()) {
            return
        }
        // The application context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun startPolling() {
        pollingEnabled = true
        // The previous task and timer are cancelled first, so at most one scheduled fetch from
        // this poller is pending.
        pollTask?.cancel()
        pollTimer?.cancel()
        pollTimer?.purge()

        pollTask = object : TimerTask() {
            override fun run() {
                if (pollingEnabled) {
                    fetchPaymentStatus(initModel.trackId)
                } else {
                    pollTask?.cancel()
                    pollTimer?.cancel()
                    pollTimer?.purge()
                }
            }
        }

        pollTimer = Timer()
        // A one-shot delay, not a repeating schedule: the next poll is requested only from the
        // fetch callbacks.
        pollTimer?.schedule(pollTask, verificationFrequency * 1000)

    }

    /**
     * Built fresh on each read from the current status: 0 passes true as the first argument, 3
     * adds the trailing true, and every other value, including the initial 2, uses the plain false
     * form.
     */
    override val commModel: PaymentVerificationCommModel get() =
        when (verificationStatus.value) {
            0 -> PaymentVerificationCommModel(
                true,
                statusMessage,
                initModel.trackId,
                initModel.landingPageUrl
            )
            3 -> PaymentVerificationCommModel(
                false,
                statusMessage,
                initModel.trackId,
                initModel.landingPageUrl,
                true
            )
            else -> PaymentVerificationCommModel(
                false,
                statusMessage,
                initModel.trackId,
                initModel.landingPageUrl
            )
        }


    override fun release() {
    }

    override val statusLiveData: MutableLiveData<Int>
        get() = verificationStatus
    override val accountExpiryText: String
        get() = (initModel as BankVerificationIM).accountExpiryText
    override val bankImageUrl: String
        get() = (initModel as BankVerificationIM).bankImageUrl
    override val accNameTitle: String
        get() = (initModel as? BankVerificationIM)?.accNameTitle.orEmpty()
    override val accNumber: String
        get() = (initModel as BankVerificationIM).accNumber
    override val transferAmountText: String
        get() = (initModel as BankVerificationIM).transferAmountText
    override val accNumberTitle: String
        get() = (initModel as? BankVerificationIM)?.accNumberTitle.orEmpty()

    override val transferInstructionText: String
        get() = (initModel as? BankVerificationIM)?.transferInstructionText.orEmpty()
    override val remainingTime: Int
        get() = expirySeconds - (remainingSeconds.value ?: 0)

    override val remainingSecondsLiveData: MutableLiveData<Int>
        get() = remainingSeconds
    override val accName: String
        get() = (initModel as BankVerificationIM).accName
    override val expiryTime: Int
        get() = expirySeconds



    /**
     * Runs after the field initializers above, so both LiveData objects already exist. Setting
     * their values here uses LiveData.setValue, which requires construction on the main thread.
     */
    init {

        val im = initModel as? BankVerificationIM
        expirySeconds = im?.accountExpiryTime ?: 150

        screenNotExpiring = !initModel.shouldExpireScreen
        verificationStatus.value = 2
        if (initModel.shouldExpireScreen) {
            // The handler is created only when the screen can expire; otherwise it stays null, and
            // startCountdown returns early anyway.
            handler = Handler(Looper.getMainLooper())
            startCountdown(expirySeconds)
        }
    }
}
