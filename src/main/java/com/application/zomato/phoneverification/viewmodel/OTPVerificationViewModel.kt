/*
 * Drives the OTP entry screen. It starts a resend countdown for each verify type when it is built,
 * submits the code once the text watcher sees enough characters, and asks for a new code by SMS or
 * call on demand. Repository results arrive as Resource values and go through handleVerifyResult
 * or handleResendResult. These update the LiveData fields, emit UiEvents on viewEvents and show
 * toasts. attemptsAvailable is the shared flag map: starting a countdown clears a type's flag, and
 * updateAttemptButtons copies true flags into the enabled states. Toasts use one cancellable job,
 * so each new message replaces the pending auto-hide of the previous one.
 */
package com.application.zomato.phoneverification.viewmodel

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.application.zomato.phoneverification.network.EditionOTPResponse
import com.application.zomato.phoneverification.repo.OtpVerificationRequestModel
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.tracking.TrackingHelper
import com.google.gson.JsonElement
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneRequest
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Resource.Status
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * requestModel is a var because resetRequestType may replace it. The values derived from it below
 * are read once at construction and keep their first values after that.
 */
class OTPVerificationViewModel(var requestModel: OtpVerificationRequestModel) : ViewModel() {
    // Whether the resend button of each verify type may be enabled again
    val attemptsAvailable = linkedMapOf("sms" to false, "call" to true)

    /**
     * Example: country code "91" and phone "12345" give "91-12345". If either part is null or
     * empty, the result is an empty string, which is what the call toast then formats in.
     */
    val formattedPhone =
        if (!requestModel.countryCode.isNullOrEmpty() && requestModel.phoneNumber.isNotEmpty())
            "${requestModel.countryCode}-${requestModel.phoneNumber}"
        else
            ""
    val otpLength = requestModel.otpLength
    val autoSubmitOtp = requestModel.isCallButtonShown

    // Delay for 1 second before hiding the loading.
    private val isDelayRequired = requestModel.shouldAddDelayAfterSuccess

    private val _smsEnabled = MutableLiveData(false)
    val smsEnabled: LiveData<Boolean> = _smsEnabled

    private val _callEnabled = MutableLiveData(false)
    val callEnabled: LiveData<Boolean> = _callEnabled

    private val _resendSmsText = MutableLiveData<String>(ResourceHelper.getString(R.string.resend_sms))
    val resendSmsText: LiveData<String> = _resendSmsText

    private val _callMeText = MutableLiveData<String>(ResourceHelper.getString(R.string.ui_kit_call_me))
    val callMeText: LiveData<String> = _callMeText

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    /**
     * An empty string means no toast text; clearToast resets the message to it.
     */
    private val _toastMessage = MutableLiveData("")
    val toastMessage: LiveData<String> = _toastMessage

    private val _toastColor = MutableLiveData(ResourceHelper.getColor(R.color.sushi_blue_500))
    val toastColor: LiveData<Int> = _toastColor

    val viewEvents = SingleEventLiveData<UiEvent>()
    /**
     * Holds the pending auto-hide of the current toast, so updateToastMessage can cancel it before
     * showing a new one.
     */
    private var toastJob: Job? = null

    /**
     * Latest field text copied in onTextChanged; afterTextChanged checks the length of this copy,
     * not of the Editable.
     */
    private var otpText = ""

    /**
     * Each type with attempts left starts its countdown at once, which also clears its
     * attemptsAvailable entry. A type with none is marked unavailable and its button stays
     * disabled.
     */
    init {
        if (requestModel.areMessageAttemptsLeft) {
            restartResendCountdown("sms")
        } else {
            attemptsAvailable["sms"] = false
            _smsEnabled.value = false
        }
        if (requestModel.areCallAttemptsLeft) {
            restartResendCountdown("call")
        } else {
            attemptsAvailable["call"] = false
            _callEnabled.value = false
        }
    }

    /**
     * Submits on its own: once the field is non-empty and the cached text reaches otpLength, it
     * marks loading and launches verifyCode. A null result from the repository is not passed on.
     */
    val otpEditTextTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            if (!editable?.toString().isNullOrEmpty()) {
                // Uses >=, so with otpLength 6 the sixth character starts verification. Every
                // later edit that keeps six or more characters starts it again.
                if (!TextUtils.isEmpty(otpText) && otpText.length >= requestModel.otpLength) {
                    // Status LOADING only sets _loading to true, before the request is launched.
                    handleVerifyResult(Resource.loading<Any>())
                    viewModelScope.launch {
                        requestModel.repository.verifyCode(
                            otpText,
                            requestModel.requestId,
                            requestModel.phoneNumber,
                            requestModel.countryId?.toString(),
                            requestModel.otpReferenceNumber,
                            requestModel.payloadMap
                        )?.let {
                            handleVerifyResult(it)
                        }
                    }
                }
            }
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Any edit hides a visible toast; clearToast does nothing when no toast is showing.
            viewModelScope.launch { clearToast() }
            // TextWatcher calls onTextChanged before afterTextChanged for the same edit, so
            // otpText is already current when its length is checked.
            sequence?.toString()?.let { otpText = it }
        }
    }

    /**
     * Set by updateToastMessage and cleared by clearToast. It lets clearToast emit ToastHidden
     * only while a toast is visible.
     */
    private var toastShowing = false

    private suspend fun delayIfRequired() {
        if (isDelayRequired) {
            delay(1000)
        }
    }

    /**
     * Emits ToastHidden first and keeps the message text for 200 ms more before blanking it.
     */
    private suspend fun clearToast() {
        if (toastShowing) {
            viewEvents.value = UiEvent.ToastHidden
            delay(200)
            _toastMessage.value = ""
            toastShowing = false
        }
    }

    /**
     * Only a type-4 model with the oauth_enabled preference off is rebuilt, as type 3 with a
     * type-3 repository. Fields not passed here, such as payloadMap and otpReferenceNumber, take
     * whatever defaults OtpVerificationRequestModel declares.
     */
    fun resetRequestType() {
        if (requestModel.type == 4 && !SharedPrefs.getBoolean("oauth_enabled", false)) {
            requestModel = OtpVerificationRequestModel(
                phoneNumber = requestModel.phoneNumber,
                requestId = requestModel.requestId,
                countryId = requestModel.countryId,
                countryCode = requestModel.countryCode,
                repository = PhoneVerificationActivity.createRepository(3),
                otpLength = requestModel.otpLength,
                otpResendTimer = requestModel.otpResendTimer,
                type = 3,
                otpSmsMessageUuid = requestModel.otpSmsMessageUuid
            )
        }
    }

    /**
     * Only turns buttons on. A false entry leaves the current enabled state alone, so turning a
     * button off happens in initiateResendOtpCall instead.
     */
    fun updateAttemptButtons() {
        if (attemptsAvailable["call"] == true) {
            _callEnabled.value = true
        }
        if (attemptsAvailable["sms"] == true) {
            _smsEnabled.value = true
        }
    }

    /**
     * Both buttons are disabled before the request, so neither type can be resent while one is in
     * flight. handleResendResult later re-enables those whose flag is true.
     */
    fun initiateResendOtpCall(verifyType: String) {
        _smsEnabled.value = false
        _callEnabled.value = false
        viewEvents.value = UiEvent.Loading
        handleResendResult(verifyType, Resource.loading<Any>())
        viewModelScope.launch {
            requestModel.repository.verifyPhone(
                VerifyPhoneRequest(
                    verifyType,
                    requestModel.phoneNumber,
                    requestModel.countryId.toString(),
                    otpMessageUuid = requestModel.otpSmsMessageUuid
                )
            )?.let {
                handleResendResult(verifyType, it)
            }
        }
    }

    /**
     * Ends loading, shows an error toast that hides itself after 5 seconds, and may downgrade the
     * request type through resetRequestType.
     */
    fun showVerificationError(msg: String?) {
        _loading.value = false
        val message = msg
            ?: ResourceHelper.getString(R.string.error_unable_to_verify_otp)
        updateToastMessage(message, isError = true, false)
        resetRequestType()
    }

    /**
     * Starts a once-per-second countdown from otpResendTimer for one resend button. The IntRef
     * counter and the Timer itself are passed to every CountdownTask tick.
     */
    fun runResendCountdown(
        buttonEnabledState: MutableLiveData<Boolean>,
        buttonNameState: MutableLiveData<String>,
        finishedTextResId: Int,
        runningTextResId: Int,
        verifyType: String
    ) {
        // The type is marked unavailable while its countdown runs.
        attemptsAvailable[verifyType] = false

        val secondsLeft = Ref.IntRef()
        secondsLeft.element = requestModel.otpResendTimer
        // Shows the starting value at once: for example, otpResendTimer 30 formats
        // runningTextResId with "30".
        buttonNameState.value = ResourceHelper.getFormattedString(runningTextResId, "${secondsLeft.element}")

        val timer = Timer()
        // A delay of 0 makes the first tick fire at once on the timer thread, then every 1000 ms
        // after that.
        timer.scheduleAtFixedRate(
            CountdownTask(
                secondsLeft,
                timer,
                this,
                verifyType,
                buttonNameState,
                finishedTextResId,
                buttonEnabledState,
                runningTextResId
            ),
            0,
            1000
        )
    }

    /**
     * Maps a verify type to its button state, label and text resources. Any type other than sms or
     * call starts no countdown.
     */
    fun restartResendCountdown(verifyType: String) {
        if (verifyType == "sms") {
            runResendCountdown(
                _smsEnabled,
                _resendSmsText,
                R.string.resend_sms,
                R.string.resend_sms_in,
                verifyType
            )
        } else if (verifyType == "call") {
            runResendCountdown(
                _callEnabled,
                _callMeText,
                R.string.ui_kit_call_me,
                R.string.call_again,
                verifyType
            )
        }
    }

    /**
     * Cancelling toastJob first means only the latest toast's 5-second auto-hide can run. With
     * showForever true no hide is scheduled, and the toast stays until a text edit or a later
     * toast's timer calls clearToast.
     */
    fun updateToastMessage(message: String, isError: Boolean, showForever: Boolean) {
        toastJob?.cancel()

        val color = ResourceHelper.getColor(if (isError) R.color.sushi_red_700 else R.color.sushi_blue_500)

        viewEvents.value =
            UiEvent.ToastMessageEvent(message, color, isError)
        // Set before the job is launched, so the clearToast at the end of that job sees a visible
        // toast.
        toastShowing = true
        _toastMessage.value = message
        _toastColor.value = color

        toastJob = viewModelScope.launch {
            if (!showForever) {
                delay(5000)
                clearToast()
            }
        }
    }

    /**
     * Dispatches on the type of data: login user details, a PhoneVerificationResponse, or raw
     * JSON. Success paths wait for the optional delay, then end loading and emit the matching
     * UiEvent. Failures go through showVerificationError. SUCCESS with null or any other data type
     * does nothing.
     */
    fun handleVerifyResult(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> resource.data?.let {
                if (it is LoginOTPVerificationUserDetailResponse) {
                    // Success only counts for request types 3 and 4. A successful response under
                    // any other type takes the invalid-OTP path.
                    if (it.isSuccess() && (requestModel.type == 3 || requestModel.type == 4)) {
                        viewModelScope.launch {
                            delayIfRequired()
                            _loading.value = false
                            viewEvents.value = UiEvent.CustomOTPVerificationResult(it)
                        }
                    } else {
                        TrackingHelper.trackRecord(
                            "Invalid_otp_entered",
                            "app_login",
                            requestModel.phoneNumber,
                            "",
                            "",
                            "",
                            ""
                        )
                        showVerificationError(it.message)
                    }
                } else if (it is PhoneVerificationResponse) {
                    if (it.isSuccess) {
                        viewModelScope.launch {
                            delayIfRequired()
                            _loading.value = false
                            val message = it.message
                            viewEvents.value =
                                UiEvent.OTPVerificationResult(
                                    "${requestModel.phoneNumber},${requestModel.countryId},${requestModel.countryCode}"
                                )
                            // If there is a success message, it is shown after the result event as
                            // a blue toast that hides itself.
                            message?.let { msg -> updateToastMessage(msg, isError = false, false) }
                        }
                    } else {
                        showVerificationError(it.message)
                    }
                } else if (it is JsonElement) {
                    // In Gson, asJsonObject throws IllegalStateException for a non-object, and
                    // asString throws UnsupportedOperationException for objects, arrays or JSON
                    // null. Both are logged and reported as a generic verification error.
                    try {
                        val jsonObject = it.asJsonObject
                        // A missing status or message returns early through
                        // showVerificationError(null), so even a success response must carry a
                        // message.
                        val status = jsonObject.get("status")?.asString
                            ?: return showVerificationError(null)
                        val message = jsonObject.get("message")?.asString
                            ?: return showVerificationError(null)
                        if (status == "success") {
                            viewModelScope.launch {
                                delayIfRequired()
                                _loading.value = false
                                viewEvents.value = UiEvent.OTPVerificationRawResponseResult(it)
                            }
                        } else {
                            showVerificationError(message)
                        }
                    } catch (e: IllegalStateException) {
                        CrashReporter.logException(e)
                        showVerificationError(null)
                    } catch (e: UnsupportedOperationException) {
                        CrashReporter.logException(e)
                        showVerificationError(null)
                    }
                }
            }
            // Error responses show resource.message or a generic text and stop loading. Unlike
            // showVerificationError, this path does not call resetRequestType.
            Status.ERROR -> {
                val message =
                    resource.message ?: ResourceHelper.getString(R.string.error_unable_to_verify_otp)
                updateToastMessage(message, isError = true, false)
                _loading.value = false
            }
            Status.LOADING -> {
                _loading.value = true
            }
        }
    }

    /**
     * Handles the result of a resend request for one verify type. On SUCCESS it restarts that
     * type's countdown or marks it used up, refreshes both buttons, shows a confirmation toast,
     * and stores the new message uuid and reference number.
     */
    fun handleResendResult(verifyType: String, resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                _loading.value = false
                val data = resource.data as PhoneVerificationResponse?
                val areAttemptsLeft = if (!requestModel.shouldAlwaysShowSMSTimer) {
                    if (verifyType == "sms") {
                        data?.areMessageAttemptsLeft ?: true
                    } else {
                        data?.areCallAttemptsLeft ?: true
                    }
                } else {
                    true
                }
                if (areAttemptsLeft) {
                    restartResendCountdown(verifyType)
                } else {
                    attemptsAvailable[verifyType] = false
                }
                // Right after a restart this type's entry is false, so this can only re-enable the
                // other type, and only if its flag is true.
                updateAttemptButtons()
                if (verifyType == "sms") {
                    val message =
                        data?.message ?: ResourceHelper.getString(R.string.a_new_otp_has_been_sent)
                    updateToastMessage(message, isError = false, showForever = false)
                } else if (verifyType == "call") {
                    val message =
                        data?.message ?: ResourceHelper.getFormattedString(R.string.calling_variable, formattedPhone)
                    updateToastMessage(message, isError = false, showForever = false)
                }
                // Overwritten on every success, so a response without messageUuid clears the
                // stored uuid.
                requestModel.otpSmsMessageUuid = data?.messageUuid
                // Runs before the reference number is written, so a type-4 model rebuilt as type 3
                // still gets this response's reference number.
                resetRequestType()
                requestModel.otpReferenceNumber = (resource.data as? EditionOTPResponse)?.model?.otpReferenceNumber
            }
            Status.ERROR -> {
                val message = resource.message ?: ResourceHelper.getString(R.string.error_not_generated_otp)
                _loading.value = false
                // Takes the attempt flag from the error payload if there is one, otherwise keeps
                // the current entry. The !! needs verifyType to be a key already in
                // attemptsAvailable, which sms and call are.
                attemptsAvailable[verifyType] =
                    (resource.data as PhoneVerificationResponse?)?.let {
                        if (verifyType == "sms") it.areMessageAttemptsLeft else it.areCallAttemptsLeft
                    } ?: attemptsAvailable[verifyType]!!
                updateAttemptButtons()
                updateToastMessage(message, isError = true, showForever = false)
                // The tracked value is true when either attempt flag in the payload is true, and
                // false without a payload: call true and sms false gives "true".
                TrackingHelper.trackRecord(
                    "otp_response_status_phone_verification",
                    "app_login",
                    requestModel.phoneNumber,
                    resource.status.name,
                    resource.message,
                    ((
                        (resource.data as PhoneVerificationResponse?)?.areCallAttemptsLeft
                            ?: false
                        ) || (
                        (resource.data as PhoneVerificationResponse?)?.areMessageAttemptsLeft
                            ?: false
                        )).toString(),
                    requestModel.type.toString()
                )
            }
            Status.LOADING -> {
                _loading.value = true
            }
        }
    }

    /**
     * The result events carry the parsed response or the joined phone string for the screen to act
     * on.
     */
    sealed class UiEvent {
        data class CustomOTPVerificationResult(val result: LoginOTPVerificationUserDetailResponse) : UiEvent()
        data class OTPVerificationRawResponseResult(val result: JsonElement) : UiEvent()
        object Empty : UiEvent()
        object Dismissed : UiEvent()
        object Idle : UiEvent()
        object Loading : UiEvent()
        object ToastHidden : UiEvent()
        data class ToastMessageEvent(val msg: String, val color: Int, val isError: Boolean) : UiEvent()
        data class OTPVerificationResult(val result: String) : UiEvent()
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Ignores modelClass and always builds an OTPVerificationViewModel from the given request
     * model, so it fits only requests for that class.
     */
    class Factory(private val requestModel: OtpVerificationRequestModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OTPVerificationViewModel(requestModel) as T
        }
    }
}
