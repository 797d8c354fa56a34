/*
 * Runs UPI device onboarding and credential flows against the "upi_gateway" Retrofit service.
 * startFlow throttles repeat calls, cancels whatever is in flight, then fetchPhoneNumber asks the
 * backend for the device's number, retrying on a delay, and starts device binding once a number
 * arrives. The payment, mandate-cancel and credential-request entry points all pass through
 * handleCredentialData. It checks that the SIM saved by saveSelectedSim is still active, then
 * fetches credentials with the cached token or first gets a new one through fetchToken. The
 * methods share the state counter, the cached token, the cancel flag and the stored Call handles
 * that onCancelled cancels together.
 */
package payments.npci

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.SubscriptionManager
import android.text.TextUtils
import android.util.Base64
import com.application.zomato.R
import com.library.zomato.ordering.feed.model.action.ClServicesHolder
import com.library.zomato.ordering.utils.UpiCommunicatorHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.ResourceHelper as CrystalResourceHelper
import com.zomato.ui.atomiclib.utils.getItemAt
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import payments.npci.data.request.CredentialsRequestData
import payments.npci.data.request.DeviceBindingRequest
import payments.npci.data.request.DeviceIdRequest
import payments.npci.data.request.RegisterResultRequest
import payments.npci.data.request.SendSmsRequest
import payments.npci.data.response.BaseOnboardingResponseData
import payments.npci.data.response.DeviceBindingResponseData
import payments.npci.data.response.GetCredentialDataResponse
import payments.npci.data.response.GetPhoneNumberResponse
import payments.npci.data.response.MakePaymentResponse
import payments.npci.data.response.SmsResponseData
import payments.npci.data.response.TokenResponseData
import payments.npci.helpers.PaymentCallbackAdapter
import payments.zomato.upibind.flows.manage.data.GenericUpiResponse
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request.CredentialDataRequest
import payments.zomato.upibind.flows.manage.viewmodel.CancelMandateCallback
import payments.zomato.upibind.flows.manage.viewmodel.SdkPinCallback
import payments.zomato.upibind.flows.manage.viewmodel.UpiFlowCallback
import payments.zomato.upibind.flows.onboarding.viewmodel.CardEntryCallback
import payments.zomato.upibind.flows.reclaim.ReclaimRequest
import payments.zomato.upibind.flows.reclaim.ReclaimSubmitResultCallback
import payments.zomato.upibind.network.UpiNetworkService
import payments.zomato.upibind.utils.ExceptionTracker
import payments.zomato.upibind.utils.SimDetectionListener
import retrofit2.Call
import retrofit2.Response

/**
 * Holds one onboarding session per instance: the in-flight calls, the retry counter and the token
 * all live in fields, so overlapping flows on one instance share and overwrite them.
 */
class UpiOnboardingManager(internal val initModel: NPCIInitModel, private var context: Context) :
    UpiFlowCallbacks {

    /**
     * Sentinel for a passing SIM check in handleCredentialData; any other result string is an
     * error message handed to flowListener.onError.
     */
    private val statusPresent = "present"
    private val libraryHelper = NPCILocalLibraryHelperImpl(initModel)
    /**
     * Step counter for the phone-number stage. startFlow resets it to 0, each fetchPhoneNumber
     * attempt adds 1, a found number sets 11 and onCancelled sets 12. Any value above 10 makes
     * fetchPhoneNumber report failure instead of sending a request. Starting from 0, attempts that
     * see 0 through 10 are sent, so at most 11 requests go out before the guard trips.
     */
    internal var state: Int = 0
    /**
     * In-memory token, loaded from storage in init. fetchToken replaces it as soon as a non-empty
     * token arrives, before registration runs, but only writes it to preferences when registration
     * succeeds.
     */
    private var token: TokenResponseData? = null

    /**
     * Kotlin runs this block in declaration order, after libraryHelper above is built but before
     * the properties declared below it, such as upiGatewayApi, are initialised.
     */
    init {
        libraryHelper.initSecureService(context)
        token = libraryHelper.loadTokenData(context)
    }

    /**
     * The Call handles are kept so onCancelled can cancel them and so the callbacks can check
     * isCanceled() and drop late results.
     */
    internal var phoneNumberCall: Call<GetPhoneNumberResponse>? = null
    /**
     * Time of the last startFlow that passed the throttle; null lets the first call through.
     */
    private var lastCheckTime: Long? = null
    /**
     * Set by onCancelled and cleared by startFlow. fetchToken's failure path stays silent only
     * when this flag is set and tokenCall is also cancelled.
     */
    private var isCancelled = false
    internal var registerCall: Call<GenericUpiResponse>? = null
    private var tokenCall: Call<TokenResponseData>? = null
    internal var deviceBindingCall: Call<DeviceBindingResponseData>? = null
    private var smsCall: Call<SmsResponseData>? = null
    internal val upiGatewayApi: UpiNetworkService =
        RetrofitHelper.createRetrofitService(UpiNetworkService::class.java, "upi_gateway")
    /**
     * Used both as the startFlow throttle window and as the delay before each phone-number retry.
     */
    private val minIntervalMillis = 5000

    /**
     * Setting state to 12 puts it above the fetchPhoneNumber guard. A retry already posted on the
     * main looper then reports error 3 instead of sending another request.
     */
    override fun onCancelled() {
        isCancelled = true
        state = 12
        smsCall?.cancel()
        phoneNumberCall?.cancel()
        deviceBindingCall?.cancel()
        tokenCall?.cancel()
        registerCall?.cancel()
    }

    /**
     * Stores the subscription id of the active SIM at index under "sim_subscription_id" in the
     * "SSS" preferences, where handleCredentialData later looks for it. If there is no active
     * subscription, or getItemAt yields nothing for the index, nothing is written.
     */
    fun saveSelectedSim(index: Int) {
        val subscriptionManager =
            context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        if ((subscriptionManager.activeSubscriptionInfoList?.size ?: 0) > 0) {
            getItemAt(index, subscriptionManager.activeSubscriptionInfoList)
                ?.let { activeSubscriptionItem ->
                    context.getSharedPreferences("SSS", Context.MODE_PRIVATE)
                        .edit()
                        .putInt(
                            "sim_subscription_id",
                            activeSubscriptionItem.subscriptionId
                        )
                        .apply()
                }
        }
    }

    override fun startFlow(
        bindingResultCallback: BindingResultListener,
        simDetectionCallback: SimDetectionListener,
        flowType: String?,
        simDetectionRequestCode: String?,
        flowId: String?
    ) {
        // The throttle runs before onCancelled. A call within 5000 ms of the last accepted one
        // starts nothing and leaves the running flow untouched.
        val currentTime = System.currentTimeMillis()
        lastCheckTime?.let {
            if (currentTime - it <= minIntervalMillis) {
                return
            }
        }

        // onCancelled stops any calls left from the previous flow; the next two lines undo its
        // flag and its state of 12 so the new flow is not refused by the guard.
        onCancelled()
        isCancelled = false
        state = 0

        // Only accepted calls move the window. Accepted at t=0: a call at t=4000 or t=5000 is
        // dropped, and one at t=5001 runs because 5001 - 0 > 5000.
        lastCheckTime = currentTime
        // A fresh flow always starts with attempt 1.
        fetchPhoneNumber(
            bindingResultCallback,
            simDetectionCallback,
            flowType,
            simDetectionRequestCode,
            1,
            flowId
        )
    }

    /**
     * The mandate-cancel callback serves both as the credential listener, through
     * CredsResultCallbackAdapter, and as the flow listener that receives SIM and token errors.
     */
    override fun onCredentialDataFetched(
        credentialData: GetCredentialDataResponse,
        cancelMandateCallback: CancelMandateCallback
    ) {
        handleCredentialData(
            credentialData,
            CredsResultCallbackAdapter(cancelMandateCallback),
            cancelMandateCallback
        )
    }

    /**
     * Each call cancels the previous phone-number request, checks the state guard and then
     * enqueues a new request. The listener built here carries this flow's callbacks into
     * PhoneNumberCallback and into any later retry.
     */
    fun fetchPhoneNumber(
        bindingResultCallback: BindingResultListener,
        simDetectionCallback: SimDetectionListener,
        flowType: String?,
        simDetectionRequestCode: String?,
        attemptCount: Int?,
        flowId: String?
    ) {
        phoneNumberCall?.cancel()

        val phoneNumberListener = object : PhoneNumberListener {
            // The retry re-enters fetchPhoneNumber after 5000 ms on the main thread with the
            // attempt count chosen by the callback. Each re-entry adds to state, so retries end
            // once the guard trips. The posted runnable is not kept, so only the state guard stops
            // it.
            override fun onPhoneNumberRetry(attemptCount: Int?) {
                Handler(Looper.getMainLooper()).postDelayed({
                    fetchPhoneNumber(
                        bindingResultCallback,
                        simDetectionCallback,
                        flowType,
                        simDetectionRequestCode,
                        attemptCount,
                        flowId
                    )
                }, minIntervalMillis.toLong())
            }

            // Setting state to 11 makes any retry still pending fail at the guard. If phone_number
            // is null, initModel.mobileNumber keeps its earlier value, no SIM detection is
            // reported and binding is sent with "" when no number is set at all.
            override fun onPhoneNumberSuccess(response: GetPhoneNumberResponse) {
                state = 11
                phoneNumberCall?.cancel()
                response.phone_number?.let {
                    initModel.mobileNumber = it
                    simDetectionCallback.onSimDetected(it, null, false, false)
                }
                val postbackParams = response.postbackParams
                deviceBindingCall?.cancel()
                // DeviceBindingCallback2 wraps the flow's result listener, and
                // DeviceBindingCallback turns the binding response into calls on it.
                val deviceBindingListener = DeviceBindingCallback2(this@UpiOnboardingManager, bindingResultCallback)
                val deviceBindingRequest = DeviceBindingRequest(
                    deviceId = initModel.deviceId,
                    mobileNo = initModel.mobileNumber?:"",
                    flowType = flowType,
                    postbackParams = postbackParams
                )
                deviceBindingCall = upiGatewayApi.deviceBinding(deviceBindingRequest)
                deviceBindingCall?.enqueue(
                    DeviceBindingCallback(
                        this@UpiOnboardingManager,
                        deviceBindingListener
                    )
                )
            }

            // Maps the failure to a flow error code. Attempt 1 gives 6. Attempt 2 whose response
            // carries an errorScreen gives 7 with that response. Anything else gives 3, for
            // example attempt 2 without an errorScreen.
            override fun onPhoneNumberFailure(attemptCount: Int?, baseOnboardingResponseData: BaseOnboardingResponseData?) {
                phoneNumberCall?.cancel()
                if (attemptCount == 1) {
                    bindingResultCallback.onFlowError(6, null)
                } else if (baseOnboardingResponseData?.errorScreen != null && attemptCount == 2) {
                    bindingResultCallback.onFlowError(
                        7,
                        baseOnboardingResponseData
                    )
                } else {
                    bindingResultCallback.onFlowError(3, null)
                }
            }
        }

        // Give up after too many attempts to prevent endless retries
        if (state > 10) {
            // With null arguments neither branch matches, so exhausting the guard always reports
            // code 3.
            phoneNumberListener.onPhoneNumberFailure(null, null)
            return
        }

        // Counted before the request is sent, so even requests that never return use up attempts.
        state++

        // Fetch phone number from backend
        phoneNumberCall =
            upiGatewayApi.getMobileNumber(
                initModel.deviceId,
                attemptCount,
                simDetectionRequestCode,
                flowType,
                flowId,
            )
        phoneNumberCall?.enqueue(
            PhoneNumberCallback(
                this@UpiOnboardingManager,
                phoneNumberListener,
                attemptCount
            )
        )
    }

    /**
     * When the payment response has no credential_data nothing happens, and
     * transactionCredsListener hears nothing.
     */
    override fun onPaymentResponse(
        transactionCredsListener: MakePaymentListener,
        response: MakePaymentResponse
    ) {
        val credentialData = response.credential_data

        credentialData?.let {
            handleCredentialData(
                it,
                PaymentCallbackAdapter(transactionCredsListener, response),
                transactionCredsListener
            )
        }
    }

    /**
     * Credentials are only fetched when the saved SIM is still active and a token is available.
     * The result goes to credentialListener, while SIM and token failures go to
     * flowListener.onError.
     */
    fun handleCredentialData(
        credentialData: GetCredentialDataResponse,
        credentialListener: SetUpiPinListener,
        flowListener: FlowListener
    ) {
        val subManager =
            context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        // A null or empty subscription list counts as a removed SIM. Otherwise the SIM counts as
        // changed unless one active subscription's id equals the saved id, read again from
        // preferences for each entry. When nothing was saved, the getInt default is compared
        // instead.
        val simCheckResult: String = if ((subManager.activeSubscriptionInfoList?.size ?: 0) > 0) {
            val matchingSim = subManager.activeSubscriptionInfoList.firstOrNull { subscriptionInfo ->
                context.getSharedPreferences(
                    "SSS",
                    Context.MODE_PRIVATE
                ).getInt("sim_subscription_id", -103) == subscriptionInfo.subscriptionId
            }
            if (matchingSim != null) statusPresent else ResourceHelper.getString(R.string.sim_check_changed_error)
        } else {
            ResourceHelper.getString(R.string.sim_check_removed_error)
        }

        if (simCheckResult == statusPresent) {
            val currentTime = System.currentTimeMillis() / 1000
            // expiryTime is read as epoch seconds, matching currentTime. A missing token or expiry
            // gives 0 minus the buffer, for example -30 with a buffer of 30, which is never in the
            // future, so a refresh follows. The buffer only matters in that case. A non-numeric
            // expiryTime makes toLong throw NumberFormatException.
            val tokenExpiryTime = token?.expiryTime?.toLong() ?: (0L - (token?.expiryBufferTime ?: 0))
            val finalToken = if (tokenExpiryTime > currentTime) token?.token else null

            // Use the stored token while it has not expired
            if (finalToken != null) {
                libraryHelper.fetchCredentials(credentialData, finalToken, credentialListener)
            } else {
                // Receives the result of the token refresh below and fetches credentials with
                // whatever token is then held in memory.
                val deviceBindingListener = object : BindingResultListener {
                    override fun onSuccess(result: String?) {
                        val currentToken = token?.token
                        if (currentToken != null) {
                            libraryHelper.fetchCredentials(
                                credentialData,
                                currentToken,
                                credentialListener
                            )
                        } else {
                            flowListener.onError(null)
                        }
                    }

                    // On a refresh error the in-memory token is still used if its expiry is later
                    // than the time taken before the request. No buffer fallback applies here, so
                    // a missing expiry becomes 0 and ends in onError(null).
                    override fun onFlowError(errorCode: Int, baseOnboardingResponseData: BaseOnboardingResponseData?) {
                        val refreshedExpiryTime = token?.expiryTime?.toLong() ?: 0L
                        val refreshedToken = token?.token
                        if (refreshedExpiryTime > currentTime && refreshedToken != null) {
                            libraryHelper.fetchCredentials(
                                credentialData,
                                refreshedToken,
                                credentialListener
                            )
                        } else {
                            flowListener.onError(null)
                        }
                    }
                }

                // Obtain a new token before fetching credentials
                initModel.mobileNumber = credentialData.mobileNumber?:""
                // A missing or blank token asks for an "initial" challenge, otherwise a "rotate"
                // one. "REFRESH_TOKEN" makes fetchToken report straight to this listener rather
                // than through registerResult.
                fetchToken(
                    deviceBindingListener,
                    "REFRESH_TOKEN",
                    if (token?.token.isNullOrBlank()) "initial" else "rotate"
                )
            }
        } else {
            flowListener.onError(simCheckResult)
        }
    }

    /**
     * Gets a client challenge, requests a token, then registers the app with a hash bound to the
     * token. On success the token is persisted. A "REFRESH_TOKEN" request reports to the listener
     * directly. Any other tokenType reports through registerResult, except that a missing or
     * non-success body always gives onFlowError(5).
     */
    fun fetchToken(
        listener: BindingResultListener,
        tokenType: String?,
        subType: String
    ) {
        val deviceId = libraryHelper.initModel.deviceId
        // With no CL service set, the challenge becomes "", and the tracking event below records
        // this as "0".
        val clientChallenge = ClServicesHolder.clServices?.getChallenge(
            if (subType == "initial") "initial" else "rotate",
            deviceId
        ) ?: ""
        UpiCommunicatorHolder.communicator.track(
            "get_challenge",
            if (tokenType == null) "Fresh" else "Reactivation",
            if (clientChallenge.isBlank()) "0" else "1"
        )
        // tokenCall is overwritten without cancelling an earlier request, so the isCanceled checks
        // in this callback look only at the newest call.
        tokenCall = upiGatewayApi.getToken(
            DeviceIdRequest(
                deviceId = initModel.deviceId,
                subType = subType,
                challenge = clientChallenge,
                flowType = tokenType
            )
        )
        tokenCall?.enqueue(object : BaseRetrofitCallback<TokenResponseData>() {
            override fun onFailureImpl(
                call: Call<TokenResponseData>?,
                t: Throwable?
            ) {
                // A cancelled call outside a user cancel still reports failure. The silent return
                // needs both conditions.
                if (tokenCall?.isCanceled() == true && isCancelled) {
                    return
                }
                if (tokenType == "REFRESH_TOKEN") {
                    UpiCommunicatorHolder.communicator.track(
                        "token_rotation",
                        "0",
                        null
                    )
                    listener.onFlowError(5, null)
                } else {
                    registerResult(false, listener, null)
                }
            }

            override fun onResponseImpl(call: Call<TokenResponseData>?, response: Response<TokenResponseData>?) {
                // A late response for a cancelled call is dropped with no listener call.
                if (tokenCall?.isCanceled() == true) {
                    return
                }

                response?.body()?.let {
                    CrystalResourceHelper.logger?.trackingProvider?.trackEvent(it, "success")
                }

                // Only bodies with status "success" go on. A null body or any other status falls
                // to the run block at the end, which gives onFlowError(5) even when tokenType is
                // not "REFRESH_TOKEN".
                response?.body()?.takeIf { it.status == "success" }?.let { tokenData ->
                    val newToken = tokenData.token
                    val isTokenRegistered = if (TextUtils.isEmpty(newToken)) {
                        false
                    } else {
                        token = tokenData
                        // These !! reads need appId, deviceId and mobileNumber on initModel before
                        // a token arrives. A null throws outside the try below.
                        val tokenValue = newToken!!
                        val storedToken = token
                        val mobileNumber = libraryHelper.initModel.mobileNumber!!
                        val registeredDeviceId = libraryHelper.initModel.deviceId!!
                        val appId = libraryHelper.initModel.appId!!
                        // Builds the registration hash. The payload "appId|mobileNumber|deviceId"
                        // is hashed with SHA-256 and the 32-byte digest is encrypted with AES-CBC,
                        // keyed by the token's raw bytes. With PKCS5 padding that gives 48 bytes,
                        // or 64 Base64 characters.
                        val encryptedHash: String? = try {
                            val payload = "$appId|$mobileNumber|$registeredDeviceId"
                            val tokenBytes = Base64.decode(tokenValue, Base64.NO_WRAP)
                            // The hex encode and decode round trip leaves keyBytes equal to
                            // tokenBytes; for example 32 token bytes become 64 hex characters and
                            // then 32 key bytes again.
                            val hexBuilder = StringBuilder(tokenBytes.size * 2)
                            for (tokenByte in tokenBytes) {
                                hexBuilder.append(String.format("%02x", tokenByte.toInt() and 0xff))
                            }
                            val hex = hexBuilder.toString()
                            val keyBytes = ByteArray(hex.length / 2)
                            for (index in keyBytes.indices) {
                                val offset = index * 2
                                keyBytes[index] = hex.substring(offset, offset + 2).toInt(16).toByte()
                            }
                            val messageDigest = MessageDigest.getInstance("SHA-256")
                            messageDigest.update(payload.toByteArray(Charsets.UTF_8))
                            val digest = messageDigest.digest()
                            // AES accepts only 16, 24 or 32 key bytes. A token of any other length
                            // makes cipher.init throw, which the catch turns into a null hash.
                            val keySpec = SecretKeySpec(keyBytes, "AES")
                            val ivSpec = IvParameterSpec(ByteArray(16))
                            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
                            Base64.encodeToString(cipher.doFinal(digest), Base64.NO_WRAP)
                        } catch (e: Exception) {
                            ExceptionTracker.reportException(e, null)
                            null
                        }
                        // Counted as not registered when the CL service is absent.
                        val registered = ClServicesHolder.clServices?.registerApp(
                            appId,
                            mobileNumber,
                            registeredDeviceId,
                            encryptedHash
                        ) ?: false
                        // The three values are saved with separate edits, and only after
                        // registration succeeds, so a failed registration leaves the stored token
                        // as it was.
                        if (registered) {
                            context.getSharedPreferences("SSS", Context.MODE_PRIVATE).edit()
                                .putString("token", storedToken?.token).apply()
                            context.getSharedPreferences("SSS", Context.MODE_PRIVATE).edit()
                                .putString("KEY_TOKEN_EXPIRY_TIME", storedToken?.expiryTime).apply()
                            context.getSharedPreferences("SSS", Context.MODE_PRIVATE).edit()
                                .putInt("KEY_TOKEN_BUFFER_TIME", storedToken?.expiryBufferTime ?: 0).apply()
                        }
                        registered
                    }
                    if (isTokenRegistered) {
                        if (tokenType == "REFRESH_TOKEN") {
                            UpiCommunicatorHolder.communicator.track(
                                "token_rotation",
                                "1",
                                null
                            )
                            listener.onSuccess(tokenType)
                        } else {
                            // Passes along the flowType the server returned with the token.
                            registerResult(isTokenRegistered, listener, tokenData.flowType)
                        }
                    } else {
                        if (tokenType == "REFRESH_TOKEN") {
                            UpiCommunicatorHolder.communicator.track(
                                "token_rotation",
                                "0",
                                null
                            )
                            listener.onFlowError(5, null)
                        } else {
                            registerResult(false, listener, null)
                        }
                    }
                } ?: run {
                    listener.onFlowError(5, null)
                }
            }
        })
    }

    /**
     * Send registration result to server
     */
    private fun registerResult(
        isSuccess: Boolean,
        onOnboardingResultListener: BindingResultListener,
        data: String?
    ) {
        // Reports the registration outcome to the server and hands the flow's listener to
        // GenericUpiCallback2 along with the flow data.
        registerCall = upiGatewayApi.registerResult(
            RegisterResultRequest(initModel.deviceId, isSuccess, data)
        )

        registerCall?.enqueue(
            GenericUpiCallback2(this@UpiOnboardingManager, isSuccess, onOnboardingResultListener, data)
        )
    }

    /**
     * Null flowType and accountNumber are sent as "". This request is not stored, so onCancelled
     * does not cancel it.
     */
    override fun requestCredentialData(
        credRequest: CredentialDataRequest,
        bundleFlowListener: BundleFlowListener,
        detailData: Map<String, String?>?
    ) {
        val flowType = credRequest.flowType ?: ""
        val accountNumber = credRequest.accountNumber ?: ""
        upiGatewayApi.getCredentialData(
            CredentialsRequestData(
                credRequest.deviceId,
                flowType,
                accountNumber,
                credRequest.bankId
            )
        ).enqueue(object:BaseRetrofitCallback<GetCredentialDataResponse>(){
            override fun onFailureImpl(call: Call<GetCredentialDataResponse>?, t: Throwable?) {
                bundleFlowListener.onError(null)
            }

            override fun onResponseImpl(
                call: Call<GetCredentialDataResponse>?,
                response: Response<GetCredentialDataResponse>?
            ) {
                // A success body goes through the same SIM and token checks as the other
                // credential paths. The result goes to CredentialSubmitListener and errors go to
                // bundleFlowListener.
                response?.body()?.takeIf { it.status == "success" }?.let { credentialDataResponse ->
                    handleCredentialData(
                        credentialDataResponse,
                        CredentialSubmitListener(
                            detailData,
                            this@UpiOnboardingManager,
                            bundleFlowListener,
                            credentialDataResponse,
                            credRequest
                        ),
                        bundleFlowListener
                    )
                } ?: run {
                    // A null body or a non-success status ends the flow with no message, the same
                    // as a network failure.
                    bundleFlowListener.onError(null)
                }
            }
        })
    }

    /**
     * Handle card entry submission
     */
    override fun submitCardEntry(
        accountRefNumber: String,
        bankCode: Int?,
        bankName: String,
        accountRef: String,
        cardEntryCallback: CardEntryCallback,
        flowType: String,
        flowId: String
    ) {
        // The request uses initModel.deviceId, while bankName and accountRef are only handed on to
        // the callback.
        upiGatewayApi.getCredentialData(
            CredentialsRequestData(
                initModel.deviceId,
                flowType,
                accountRefNumber,
                bankCode
            )
        ).enqueue(CredentialDataUpiCallback(this@UpiOnboardingManager, cardEntryCallback, bankCode, bankName, accountRef))
    }

    /**
     * Handle reclaim request
     */
    override fun handleReclaim(
        submitListener: ReclaimSubmitResultCallback,
        bankName: String?
    ) {

        upiGatewayApi.reclaimVpa(
            ReclaimRequest(initModel.deviceId, bankName)
        ).enqueue(
            ReclaimCallback(submitListener)
        )
    }

    /**
     * Send SMS request
     */
    override fun sendSms(
        request: SendSmsRequest,
        callback: SmsListener
    ) {

        // Kept in smsCall so onCancelled can cancel it and the callbacks below can tell a cancel
        // from a failure.
        smsCall = upiGatewayApi.sendSms(request)

        smsCall?.enqueue(object :BaseRetrofitCallback<SmsResponseData>(){
            override fun onFailureImpl(call: Call<SmsResponseData>?, t: Throwable?) {
                // A cancelled request reports nothing; any other network failure reports
                // onSmsFailed.
                if (smsCall?.isCanceled() != true) {
                    callback.onSmsFailed()
                }
            }

            override fun onResponseImpl(
                call: Call<SmsResponseData>?,
                response: Response<SmsResponseData>?
            ) {
                if (smsCall?.isCanceled() == true) {
                    return
                }

                // A response with no body also counts as a failure.
                response?.body()?.let(callback::onSmsReceived)
                    ?: callback.onSmsFailed()
            }
        })
    }

    /**
     * Submit PIN for a bank account
     */
    override fun submitPin(
        deviceId: String,
        bankName: String,
        onPinResultCallback: SdkPinCallback,
        bankCode: Int,
        accountRefNumber: String,
        flowType: String,
    ) {
        // Sends the same credential request as submitAccountPin and differs only in the callback
        // that handles the reply.
        upiGatewayApi.getCredentialData(
            CredentialsRequestData(
                deviceId = deviceId,
                flowType = flowType,
                accountNumber = accountRefNumber,
                bankId = bankCode
            )
        ).enqueue(
            GetCredentialNullSafeCallback(
                this@UpiOnboardingManager,
                onPinResultCallback,
                deviceId,
                bankName,
                bankCode,
                accountRefNumber
            )
        )
    }

    /**
     * Submit PIN for account management
     */
    override fun submitAccountPin(
        deviceId: String,
        bankName: String,
        upiFlowCallback: UpiFlowCallback,
        bankCode: Int,
        accountRefNumber: String,
        flowType: String,
    ) {
        upiGatewayApi.getCredentialData(
            CredentialsRequestData(
                deviceId = deviceId,
                flowType = flowType,
                accountNumber = accountRefNumber,
                bankId = bankCode
            )
        ).enqueue(
            GetCredentialDataCallback(
                this@UpiOnboardingManager,
                upiFlowCallback,
                deviceId,
                bankName,
                bankCode,
                accountRefNumber
            )
        )
    }

    /**
     * Neither the CL service nor the gateway calls here hand over a bank list, so there is no bank
     * JSON to give: null sends the caller to bank selection.
     */
    override fun createBankJson(
        listener: BindingResultListener,
        simListener: SimDetectionListener,
        flowType: String?
    ): String? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
