/*
 * Runs an OTP entry screen: it builds a view model from the fragment's arguments, binds it to the
 * inflated layout, and reacts to the view model's UI events. Depending on the event it animates
 * the timer text, moves focus, hides the keyboard, or sets the host activity's result and finishes
 * it. A local broadcast receiver, registered in onActivityCreated, pulls a number of the expected
 * length out of incoming messages and types it into the input. The receiver is unregistered on
 * destroy, and also before finishing on some results. The view model is created lazily on first
 * access, at the binding step in onViewInflated.
 */
package com.application.zomato.phoneverification.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.zomato.R
import com.application.zomato.animations.CallbackAnimatorListener
import com.application.zomato.animations.ScaleAnimationHelper
import com.application.zomato.animations.TextColorAnimatorListener
import com.application.zomato.databinding.OtpVerificationBinding
import com.application.zomato.feedingindia.cartPage.domain.CartCallbackDispatcher
import com.application.zomato.phoneverification.repo.OtpVerificationRequestModel
import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel
import com.application.zomato.tracking.TrackingHelper
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.activities.phoneverification.OtpHelper

class OTPVerificationFragment : LazyStubFragment() {
    /**
     * Built once on first read. A missing phone becomes an empty string and a missing verification
     * type becomes 3. ViewModelProvider uses the factory only when this fragment's store has no
     * instance yet, so later calls reuse the same view model.
     */
    private val viewModel: OTPVerificationViewModel by lazy {
        val phone = arguments?.getString("PHONE_NUMBER_BUNDLE_KEY") ?: ""
        val requestId = arguments?.getString("OTP_VERIFY_REQUEST_ID_BUNDLE_KEY")
        val countryId = arguments?.getInt("COUNTRY_ID_BUNDLE_KEY")
        val countryCode = arguments?.getString("COUNTRY_CODE_BUNDLE_KEY")
        val verificationType =
            arguments?.getInt("VERIFICATION_TYPE_KEY", 3) ?: 3
        val repository = PhoneVerificationActivity.createRepository(verificationType)
        // The same call is repeated in onViewInflated, so the input's cell count matches the
        // length the view model checks. A missing OTP_LENGTH_KEY reads as 0 from the bundle, not
        // null.
        val otpLength = PhoneVerificationActivity.resolveMaxAttempts(
            verificationType, arguments?.getInt("OTP_LENGTH_KEY")
        )
        // Resend timer depends on the verification type
        val otpTimer = when (verificationType) {
            1 -> 180
            2, 5, 6, 7, 8, 9, 10 -> 30

            3, 4 -> 20
            else -> 4
        }

        // Bundle.getBoolean returns false for a missing key, so the true fallback for
        // SHOULD_ALWAYS_SMS_SHOW_TIMER applies only when the fragment has no arguments at all.
        val requestModel = OtpVerificationRequestModel(
            phone,
            requestId,
            countryId,
            countryCode,
            repository,
            otpLength,
            otpTimer,
            verificationType,
            arguments?.getString("OTP_SMS_MESSAGE_UUID"),
            arguments?.getString("OTP_REFERENCE_NUMBER_BUNDLE_KEY"),
            arguments?.getSerializable("PAYLOAD_OTP_VERIFY_KEY") as? HashMap<String, Any>,
            arguments?.getBoolean("ARE_MESSAGE_ATTEMPTS_LEFT") ?: false,
            arguments?.getBoolean("ARE_CALL_ATTEMPTS_LEFT") ?: false,
            arguments?.getBoolean("IS_CALL_BUTTON_SHOWN") ?: false,
            arguments?.getBoolean("IS_TRY_AGAIN_LOGIN_METHOD_SHOWN") ?: false,
            arguments?.getBoolean("SHOULD_ALWAYS_SMS_SHOW_TIMER") ?: true,
            arguments?.getBoolean("SHOULD_ADD_DELAY_AFTER_SUCCESS") ?: false
        )

        ViewModelProvider(this, OTPVerificationViewModel.Factory(requestModel))
            .get(OTPVerificationViewModel::class.java)

    }

    override fun getLayoutResourceId() = R.layout.otp_verification_fragment

    private lateinit var binding: OtpVerificationBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        OtpHelper.startListening(activity, null)
        // The double-bang throws if the fragment is not attached to an activity. The receiver
        // listens only for this app-local action, not for system SMS broadcasts.
        LocalBroadcastManager.getInstance(activity?.applicationContext!!)
            .registerReceiver(smsReceiver, IntentFilter("sms-phone-verification-message"))
    }

    override fun onDestroy() {
        // A result branch may already have unregistered the receiver. LocalBroadcastManager
        // ignores receivers it does not hold, so repeating the call here does no harm.
        LocalBroadcastManager.getInstance(activity?.applicationContext!!).unregisterReceiver(smsReceiver)
        KeyboardPaddingHelper.hideKeyboardForActivity(activity)
        super.onDestroy()
    }

    /**
     * Captured on the first toast event and reused afterwards, so a new toast always starts from
     * the same x even if an earlier shake is still running.
     */
    private val toastXPosition by lazy { binding.timerText.x }

    override fun onViewInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // If the binding is null or of another type, the method returns early and binding stays
        // uninitialised, so any later access to it throws.
        binding = viewBinding as OtpVerificationBinding? ?: return

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val verificationType =
            arguments?.getInt("VERIFICATION_TYPE_KEY", 3) ?: 3
        val maxOtpLength = PhoneVerificationActivity.resolveMaxAttempts(
            verificationType, arguments?.getInt("OTP_LENGTH_KEY")
        )
        binding.otpInput.numItems = maxOtpLength
        // Each emitted value is cast to UiEvent, so a value of any other type throws
        // ClassCastException inside the observer.
        viewModel.viewEvents.observe(viewLifecycleOwner, CartCallbackDispatcher({ value: Any? ->
            val event = value as OTPVerificationViewModel.UiEvent
            when (event) {
                OTPVerificationViewModel.UiEvent.Loading ->
                    binding.otpInput.setText("")
                OTPVerificationViewModel.UiEvent.ToastHidden -> {
                    // Fades the timer text out over 200 ms, with a listener whose callback
                    // overrides nothing.
                    binding.timerText.animate()
                        .apply {
                            alpha(0f)
                            duration = 200L
                            setListener(CallbackAnimatorListener(object : ScaleAnimationHelper.AnimationCallback {}))
                        }
                }
                is OTPVerificationViewModel.UiEvent.CustomOTPVerificationResult -> {
                    // Only types 3 and 4 finish here; for every other type this event is ignored.
                    if (isSmsVerificationType(this)) {
                        val activity = activity
                        val response = event.result
                        LocalBroadcastManager.getInstance(activity?.applicationContext!!)
                            .unregisterReceiver(smsReceiver)
                        KeyboardPaddingHelper.hideKeyboard(context, binding.otpInput)
                        val intent = Intent()
                        intent.putExtra("OTP_VERIFIED_RESPONSE", response)
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    }
                }
                OTPVerificationViewModel.UiEvent.Idle -> {
                    KeyboardPaddingHelper.hideKeyboard(context, binding.otpInput)
                    activity?.onBackPressed()
                }
                is OTPVerificationViewModel.UiEvent.OTPVerificationRawResponseResult -> {
                    val json = event.result
                    KeyboardPaddingHelper.hideKeyboard(context, binding.otpInput)
                    val intent = Intent()
                    var responseJson: String? = null
                    // If toString throws an AssertionError it is logged, and the activity then
                    // finishes with RESULT_CANCELED and no response extra.
                    try {
                        responseJson = json.toString()
                    } catch (e: AssertionError) {
                        CrashReporter.logException(e)
                    }

                    responseJson?.let {
                        intent.putExtra("OTP_VERIFIED_RESPONSE", it)
                    }

                    activity?.setResult(if (responseJson != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, intent)
                    activity?.finish()
                }
                is OTPVerificationViewModel.UiEvent.OTPVerificationResult -> {
                    val phone = event.result
                    LocalBroadcastManager.getInstance(activity?.applicationContext!!).unregisterReceiver(smsReceiver)
                    KeyboardPaddingHelper.hideKeyboard(context, binding.otpInput)
                    val intent = Intent()
                    // Message may carry "phone,countryId,countryCode[,accessToken]"
                    if (phone != null && phone.contains(",")) {
                        val responseArray = phone.split(",")
                        if (responseArray.size > 2) {
                            intent.putExtra("OTP_VERIFIED_PHONE_BUNDLE_KEY", responseArray[0])
                            intent.putExtra("OTP_VERIFIED_COUNTRY_ID_BUNDLE_KEY", responseArray[1])
                            intent.putExtra("OTP_VERIFIED_COUNTRY_CODE_BUNDLE_KEY", responseArray[2])
                            if (responseArray.size > 3) {
                                intent.putExtra("OTP_VERIFIED_ACCESS_TOKEN", responseArray[3])
                            }
                        }
                    } else {
                        intent.putExtra("OTP_VERIFIED_PHONE_BUNDLE_KEY", phone)
                    }
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
                is OTPVerificationViewModel.UiEvent.ToastMessageEvent -> {
                    binding.timerText.x = toastXPosition
                    if (event.isError) {
                        binding.timerText.apply {
                            val startColor = currentTextColor
                            // The shake animates translationX toward -16 with a two-cycle sine
                            // interpolator, so over 400 ms it swings both ways and ends back at
                            // its start. The listener is given the original colour so the red can
                            // be undone.
                            setTextColor(Color.RED)
                            ObjectAnimator.ofFloat(this, "translationX", -16f).apply {
                                duration = 400L
                                interpolator = CycleInterpolator(2f)
                                addListener(TextColorAnimatorListener(binding.timerText, startColor))
                            }.start()
                        }
                    }
                    // Runs for both error and non-error toasts: the text is reset to invisible,
                    // then faded in over 200 ms.
                    binding.timerText.alpha = 0f
                    binding.timerText.animate()
                        .alpha(1f)
                        .setDuration(200L)
                }
                OTPVerificationViewModel.UiEvent.Dismissed -> {
                    KeyboardPaddingHelper.hideKeyboard(context, binding.otpInput)
                }
                OTPVerificationViewModel.UiEvent.Empty -> {
                    binding.otpInput.requestFocus()
                }
            }
        }, 6))
        // Focus is requested once at setup, and again on each Empty event.
        binding.otpInput.requestFocus()
        TrackingHelper.trackRecord(
            "otp_page_loaded_phone_verification",
            PhoneVerificationActivity.getTrackingSource(verificationType),
            "",
            "",
            "",
            "",
            ""
        )
        // The argument's text is shown when present; otherwise the default string resource is
        // used.
        binding.errorText.text =
            arguments?.getString("PHONE_VERIFICATION_TITLE_TEXT", getString(R.string.sent_verification_code))

        // Hidden only when HIDE_PHONE_NUMBER_TEXT is explicitly true; a missing key keeps it
        // visible.
        binding.titleText.visibility = if (arguments?.getBoolean("HIDE_PHONE_NUMBER_TEXT") == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.subtitleText.visibility = if (arguments?.getBoolean("IS_TRY_AGAIN_LOGIN_METHOD_SHOWN") == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // With the submit button gone, the resend button is switched to wrap-content size with
        // extra horizontal padding, replacing its layout params from the XML.
        if (!viewModel.autoSubmitOtp) {
            binding.submitButton.visibility = View.GONE
            binding.resendButton.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.resendButton.setPadding(
                ResourceHelper.getDimension(R.dimen.sushi_spacing_extra).toInt(), 0,
                ResourceHelper.getDimension(R.dimen.sushi_spacing_extra).toInt(), 0
            )
        }
    }

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // Missing extras throw a NullPointerException here; the outer catch logs it, so no
                // autofill and no tracking happen for that broadcast.
                val message = intent.extras!!.getString("verification_message")
                var source = "failure"
                if (!TextUtils.isEmpty(message)) {
                    // Reads the view model's otpLength, so the view model must already exist. A
                    // message arriving before onViewInflated would create it here and then touch
                    // an uninitialised binding, which the catch logs.
                    val numbers = OrderUtils.extractNumbersOfLength(viewModel.otpLength, message)
                    if (numbers.size > 0) {
                        for (index in 0 until numbers.size) {
                            // The first candidate whose trimmed length equals otpLength wins. For
                            // example, with length 6 and the message "Code 123456 valid", "123456"
                            // is typed into the input. The trim drops spaces and control
                            // characters.
                            if (numbers[index].trim { it <= ' ' }.length == viewModel.otpLength) {
                                binding.otpInput.setText(numbers[index].trim { it <= ' ' })
                                source = "success"
                                break
                            }
                        }
                    }
                }

                // Autofill is tracked only for types 3 and 4, with source "success" when a number
                // was typed and "failure" otherwise.
                if (isSmsVerificationType(this@OTPVerificationFragment)) {
                    TrackingHelper.trackRecord(
                        "OTP_autofill",
                        "app_login",
                        viewModel.formattedPhone, source, "", "", ""
                    )
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }

    private fun isSmsVerificationType(fragment: OTPVerificationFragment): Boolean {
        // A missing key counts as type 3, so it is treated as SMS. If there are no arguments the
        // type is null and the method returns false.
        val type = fragment.arguments?.getInt(
            "VERIFICATION_TYPE_KEY",
            3
        )
        return (type == 3
                || type == 4)
    }

    companion object
}
