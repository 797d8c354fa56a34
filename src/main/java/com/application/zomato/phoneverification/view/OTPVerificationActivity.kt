/*
 * Hosts the OTP verification screen. createIntent packs the caller's phone number, request id,
 * country, verification type, OTP settings, display flags and payload map into intent extras. On
 * first creation, onCreate reads them back, fills defaults for missing ones and copies them into
 * the arguments of an OTPVerificationFragment added to the root container. The same private keys
 * name both the intent extras and the fragment arguments. If no phone number arrives, the activity
 * finishes with RESULT_CANCELED instead of showing the fragment, and back presses for types 3 and
 * 4 are tracked before normal back handling.
 */
package com.application.zomato.phoneverification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.application.zomato.R
import com.application.zomato.tracking.TrackingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.ToolbarActivity
import java.util.HashMap

class OTPVerificationActivity : ToolbarActivity() {

    /**
     * The default of 3 means an intent without a verification type extra is also tracked.
     */
    override fun onBackPressed() {
        // Verification types 3 and 4 are tracked as the phone number OTP screen
        if (intent.getIntExtra(VERIFICATION_TYPE_KEY, 3) == 3 ||
            intent.getIntExtra(VERIFICATION_TYPE_KEY, 3) == 4) {

            // Only the event name and screen name carry values; the other five arguments are empty
            // strings.
            TrackingHelper.trackRecord(
                "BackButtonTapped",
                "PhoneNoOTPScreen",
                "",
                "",
                "",
                "",
                "")
        }
        // Runs after the tracking check for every type, so the default back handling always
        // happens.
        super.onBackPressed()
    }

    /**
     * The keys are private, so code outside this class builds the intent through createIntent
     * rather than writing extras directly.
     */
    companion object IntentFactory {
        /**
         * Each key below is used twice, once as an intent extra in createIntent and once as a
         * fragment argument in onCreate.
         */
        private const val PHONE_NUMBER_BUNDLE_KEY = "PHONE_NUMBER_BUNDLE_KEY"
        private const val OTP_VERIFY_REQUEST_ID_BUNDLE_KEY = "OTP_VERIFY_REQUEST_ID_BUNDLE_KEY"
        private const val COUNTRY_ID_BUNDLE_KEY = "COUNTRY_ID_BUNDLE_KEY"
        private const val COUNTRY_CODE_BUNDLE_KEY = "COUNTRY_CODE_BUNDLE_KEY"
        private const val VERIFICATION_TYPE_KEY = "VERIFICATION_TYPE_KEY"
        private const val OTP_LENGTH_KEY = "OTP_LENGTH_KEY"
        private const val OTP_SMS_MESSAGE_UUID = "OTP_SMS_MESSAGE_UUID"
        private const val OTP_REFERENCE_NUMBER_BUNDLE_KEY = "OTP_REFERENCE_NUMBER_BUNDLE_KEY"
        private const val PHONE_VERIFICATION_TITLE_TEXT = "PHONE_VERIFICATION_TITLE_TEXT"
        private const val PHONE_VERIFICATION_TOOLBAR_TEXT = "PHONE_VERIFICATION_TOOLBAR_TEXT"
        private const val PAYLOAD_OTP_VERIFY_KEY = "PAYLOAD_OTP_VERIFY_KEY"
        private const val HIDE_PHONE_NUMBER_TEXT = "HIDE_PHONE_NUMBER_TEXT"
        private const val ARE_MESSAGE_ATTEMPTS_LEFT = "ARE_MESSAGE_ATTEMPTS_LEFT"
        private const val ARE_CALL_ATTEMPTS_LEFT = "ARE_CALL_ATTEMPTS_LEFT"
        private const val IS_CALL_BUTTON_SHOWN = "IS_CALL_BUTTON_SHOWN"
        private const val IS_TRY_AGAIN_LOGIN_METHOD_SHOWN = "IS_TRY_AGAIN_LOGIN_METHOD_SHOWN"
        private const val SHOULD_ALWAYS_SMS_SHOW_TIMER = "SHOULD_ALWAYS_SMS_SHOW_TIMER"
        private const val SHOULD_ADD_DELAY_AFTER_SUCCESS = "SHOULD_ADD_DELAY_AFTER_SUCCESS"

        /**
         * requestId is taken as an Int here and becomes a String in the fragment arguments.
         * otpLength may be null, in which case onCreate reads the length as 0.
         */
        fun createIntent(
            activity: Activity,
            phoneNumber: String,
            requestId: Int,
            countryId: Int,
            countryCode: String,
            verificationType: Int,
            otpLength: Int?,
            otpSmsMessageUuid: String?,
            otpReferenceNumber: String?,
            phoneVerificationTitle: String?,
            toolbarText: String?,
            payloadMap: HashMap<*, *>?,
            hidePhoneNumberText: Boolean,
            areMessageAttemptsLeft: Boolean,
            areCallAttemptsLeft: Boolean,
            isCallButtonShown: Boolean,
            isTryAgainLoginMethodShown: Boolean,
            shouldAlwaysSmsShowTimer: Boolean,
            shouldAddDelayAfterSuccess: Boolean)
        : Intent {
            val intent = Intent(activity, OTPVerificationActivity::class.java)
            // Every putExtra below is called on the new intent, which is returned unchanged after
            // the block.
            with(intent) {
                putExtra(PHONE_NUMBER_BUNDLE_KEY, phoneNumber)
                putExtra(OTP_VERIFY_REQUEST_ID_BUNDLE_KEY, requestId)
                putExtra(COUNTRY_ID_BUNDLE_KEY, countryId)
                putExtra(COUNTRY_CODE_BUNDLE_KEY, countryCode)
                putExtra(VERIFICATION_TYPE_KEY, verificationType)
                putExtra(OTP_LENGTH_KEY, otpLength)
                putExtra(OTP_SMS_MESSAGE_UUID, otpSmsMessageUuid)
                putExtra(OTP_REFERENCE_NUMBER_BUNDLE_KEY, otpReferenceNumber)
                putExtra(PHONE_VERIFICATION_TITLE_TEXT, phoneVerificationTitle)
                putExtra(PHONE_VERIFICATION_TOOLBAR_TEXT, toolbarText)
                // HashMap is Serializable, so the map is stored as a serializable extra and read
                // back with getSerializableExtra in onCreate.
                putExtra(PAYLOAD_OTP_VERIFY_KEY, payloadMap)
                putExtra(HIDE_PHONE_NUMBER_TEXT, hidePhoneNumberText)
                putExtra(ARE_MESSAGE_ATTEMPTS_LEFT, areMessageAttemptsLeft)
                putExtra(ARE_CALL_ATTEMPTS_LEFT, areCallAttemptsLeft)
                putExtra(IS_CALL_BUTTON_SHOWN, isCallButtonShown)
                putExtra(IS_TRY_AGAIN_LOGIN_METHOD_SHOWN, isTryAgainLoginMethodShown)
                putExtra(SHOULD_ALWAYS_SMS_SHOW_TIMER, shouldAlwaysSmsShowTimer)
                putExtra(SHOULD_ADD_DELAY_AFTER_SUCCESS, shouldAddDelayAfterSuccess)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fragment_holder supplies the R.id.root container that the fragment is added to below.
        setContentView(R.layout.fragment_holder)

        //set toolbar title
        val toolbarText =
            intent.getStringExtra(PHONE_VERIFICATION_TOOLBAR_TEXT)
                ?: ResourceHelper.getString(R.string.otp_verification)

        // Runs before the savedInstanceState check, so the toolbar is set again when the activity
        // is recreated.
        showTitleToolbarWithIcon(toolbarText, true, 0, null)

        // Only add the fragment on first creation, not when restoring state
        if (savedInstanceState == null) {

            // The phone number is the one extra that must be present; every other value falls back
            // to a default.
            val phoneNumber = intent?.getStringExtra(PHONE_NUMBER_BUNDLE_KEY)

            if (phoneNumber != null) {

                // A missing id becomes 0, and the number is turned into text for the arguments, so
                // 42 becomes "42".
                val requestId = intent.getIntExtra(OTP_VERIFY_REQUEST_ID_BUNDLE_KEY, 0).toString()
                // getIntExtra already returns 1 when the extra is missing; the elvis only applies
                // if intent is null. Likewise a missing or null country code becomes "+91".
                val countryId = intent?.getIntExtra(COUNTRY_ID_BUNDLE_KEY, 1) ?: 1
                val countryCode = intent?.getStringExtra(COUNTRY_CODE_BUNDLE_KEY) ?: "+91"

                // The fragment is created outside the transaction so its arguments can be set
                // before it is added.
                val fragment = OTPVerificationFragment()
                with(supportFragmentManager) {
                    with(beginTransaction()) {
                        // Uses the same default of 3 as onBackPressed, so a missing type is
                        // handled consistently in both places.
                        val otpVerificationType = intent.getIntExtra(VERIFICATION_TYPE_KEY, 3)
                        // A missing or null length extra reads as 0.
                        val otpLength = intent.getIntExtra(OTP_LENGTH_KEY, 0)
                        val otpSmsMessageUuid = intent.getStringExtra(OTP_SMS_MESSAGE_UUID)
                        val otpReferenceNumber = intent.getStringExtra(OTP_REFERENCE_NUMBER_BUNDLE_KEY)
                        val phoneVerificationTitle = intent.getStringExtra(PHONE_VERIFICATION_TITLE_TEXT)
                        // The safe cast turns a missing extra, or a value that is not a HashMap,
                        // into null, which is then stored as a null argument.
                        val payloadMap = intent.getSerializableExtra(PAYLOAD_OTP_VERIFY_KEY) as? HashMap<*, *>
                        val hidePhoneNumberText = intent.getBooleanExtra(HIDE_PHONE_NUMBER_TEXT, false)
                        val areMessageAttemptsLeft = intent.getBooleanExtra(ARE_MESSAGE_ATTEMPTS_LEFT, false)
                        val areCallAttemptsLeft = intent.getBooleanExtra(ARE_CALL_ATTEMPTS_LEFT, false)
                        val isCallButtonShown = intent.getBooleanExtra(IS_CALL_BUTTON_SHOWN, false)
                        val isTryAgainLoginMethodShown = intent.getBooleanExtra(IS_TRY_AGAIN_LOGIN_METHOD_SHOWN, false)
                        // This is the only flag whose default is true, matching the
                        // shouldAlwaysShowSMSTimer default in OtpVerificationRequestModel.
                        val shouldAlwaysSmsShowTimer = intent.getBooleanExtra(SHOULD_ALWAYS_SMS_SHOW_TIMER, true)
                        val shouldAddDelayAfterSuccess = intent.getBooleanExtra(SHOULD_ADD_DELAY_AFTER_SUCCESS, false)

                        // bundleOf stores requestId as the String built above, not the Int that
                        // came in through the intent.
                        val bundle = bundleOf(
                            PHONE_NUMBER_BUNDLE_KEY to phoneNumber,
                            OTP_VERIFY_REQUEST_ID_BUNDLE_KEY to requestId
                        )
                        bundle.putInt(COUNTRY_ID_BUNDLE_KEY, countryId)
                        bundle.putString(COUNTRY_CODE_BUNDLE_KEY, countryCode)
                        bundle.putInt(VERIFICATION_TYPE_KEY, otpVerificationType)
                        bundle.putString(OTP_SMS_MESSAGE_UUID, otpSmsMessageUuid)
                        bundle.putInt(OTP_LENGTH_KEY, otpLength)
                        bundle.putString(OTP_REFERENCE_NUMBER_BUNDLE_KEY, otpReferenceNumber)
                        bundle.putString(PHONE_VERIFICATION_TITLE_TEXT, phoneVerificationTitle)
                        bundle.putSerializable(PAYLOAD_OTP_VERIFY_KEY, payloadMap)
                        bundle.putBoolean(HIDE_PHONE_NUMBER_TEXT, hidePhoneNumberText)
                        bundle.putBoolean(ARE_MESSAGE_ATTEMPTS_LEFT, areMessageAttemptsLeft)
                        bundle.putBoolean(ARE_CALL_ATTEMPTS_LEFT, areCallAttemptsLeft)
                        bundle.putBoolean(IS_CALL_BUTTON_SHOWN, isCallButtonShown)
                        bundle.putBoolean(IS_TRY_AGAIN_LOGIN_METHOD_SHOWN, isTryAgainLoginMethodShown)
                        bundle.putBoolean(SHOULD_ALWAYS_SMS_SHOW_TIMER, shouldAlwaysSmsShowTimer)
                        bundle.putBoolean(SHOULD_ADD_DELAY_AFTER_SUCCESS, shouldAddDelayAfterSuccess)
                        // Arguments are assigned before add and commit, so the fragment has them
                        // by the time it is attached.
                        fragment.arguments = bundle

                        // Add the fragment to the 'root' container
                        add(
                            R.id.root,
                            fragment,
                            OTPVerificationFragment::class.java.simpleName)
                        // commit schedules the transaction, so the fragment is attached after
                        // onCreate returns, not at this line.
                        commit()
                    }
                }
            } else {
                // Without a phone number there is nothing to verify, so a caller waiting for a
                // result receives RESULT_CANCELED. This branch runs only on first creation,
                // because restored instances skip the whole block.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }
}
