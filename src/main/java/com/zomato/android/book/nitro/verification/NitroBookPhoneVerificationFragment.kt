/*
 * Runs the booking flow's phone verification screen on top of BasePhoneVerificationFragment and
 * leaves most OTP hooks empty. The resend action attaches a single fresh observer to the view
 * model's verifyCodeResult, then asks the view model to verify the entered code. On success the
 * host activity receives the phone number and country id; on error the server message is shown in
 * a toast. The edit and call actions set requestSource before resubmitting, and phone verification
 * results are handled by a PhoneVerificationStateObserver attached in onViewCreated.
 */
package com.zomato.android.book.nitro.verification

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.commonskit.phoneverification.model.MessageVerificationResponse
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.book.viewmodels.BookingViewModel
import com.zomato.android.book.viewmodels.BookingViewModelFactory
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment
import com.zomato.ui.android.activities.phoneverification.OtpHelper

/**
 * Phone verification step of the booking flow. It must be hosted in NitroBookVerificationActivity
 * because SUCCESS casts activity to it.
 */
open class NitroBookPhoneVerificationFragment : BasePhoneVerificationFragment() {

    override fun setupUi() {
        val mResItemModelData: BookingItemModelData? = arguments?.getSerializable("res") as BookingItemModelData?
        val viewModelFactory = BookingViewModelFactory()
        val viewModel = ViewModelProvider(activity!!, viewModelFactory).get(BookingViewModel::class.java)
    }

    override fun prepareLayout() { }

    override fun canReload(): Boolean {
        // Hides the keyboard as a side effect, even though the method always refuses the reload.
        KeyboardPaddingHelper.hideKeyboardForActivity(activity)
        /* Page can not be reloaded */ return false
    }

    override fun fetchOtpDetails() { }

    override fun onSmsReceived() { }

    override fun onOtpTimeout() { }

    /**
     * Returning null means no OTP candidates are pulled from incoming SMS text.
     */
    override fun extractOtpCandidates(messageString: String): ArrayList<String>? = null

    override fun onResendClicked() {
        // Clearing earlier observers first keeps repeated resend taps from stacking observers.
        // Stacked observers would each react to the same result, showing duplicate toasts or
        // calling onDetailsSaved more than once.
        viewModel?.verifyCodeResult?.removeObservers(viewLifecycleOwner)
        viewModel
                ?.verifyCodeResult
                ?.observe(viewLifecycleOwner, Observer { resource: Resource<*>? ->
                    if (resource != null) {
                        val response = resource.data as MessageVerificationResponse?
                        when (resource.status) {
                            Resource.Status.LOADING -> {
                                // DEFAULT_INDEX + 1 is 1, so the spinner shows when the code is
                                // null, empty, or only whitespace and control characters (for
                                // example "  " trims to length 0), or when the OTP was
                                // auto-filled.
                                if (TextUtils.isEmpty(verificationCode) || verificationCode!!.trim { it <= ' ' }.length < DEFAULT_INDEX + 1 || otpAutoFilled)
                                    rootView!!.findViewById<View>(R.id.progress_bar_container).visibility = View.VISIBLE
                            }
                            Resource.Status.SUCCESS -> {
                                if (rootView!!.findViewById<View>(R.id.progress_bar_container).visibility != View.GONE)
                                    rootView!!.findViewById<View>(R.id.progress_bar_container).visibility = View.GONE
                                // Same gate as LOADING: a success for a non-blank code typed by
                                // hand only hides the spinner and does not move the flow forward.
                                if (TextUtils.isEmpty(verificationCode) || verificationCode!!.trim { it <= ' ' }.length < DEFAULT_INDEX + 1 || otpAutoFilled) {
                                    if (response != null) {
                                        val message = response.message
                                        if (!TextUtils.isEmpty(message))
                                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                                    }
                                    (activity as NitroBookVerificationActivity).onDetailsSaved(phoneNumber, countryId)
                                    KeyboardPaddingHelper.hideKeyboardForActivity(activity)
                                }
                            }
                            Resource.Status.ERROR -> {
                                if (rootView!!.findViewById<View>(R.id.progress_bar_container).visibility != View.GONE) {
                                    rootView!!.findViewById<View>(R.id.progress_bar_container).visibility = View.GONE
                                }
                                if (response != null) {
                                    Toast.makeText(activity, response.message, Toast.LENGTH_LONG).show()
                                }
                            }
                            else -> { }
                        }
                    }
                })
        // The observer is attached before verifyCode is called, so it sees the emissions this call
        // triggers.
        viewModel?.verifyCode(enteredOtp, verificationRequestId.toString())
    }

    override fun onEditNumberClicked() {
        requestSource = "sms"
        submitPhoneVerification()
    }

    override fun onCallClicked() {
        requestSource = "call"
        submitPhoneVerification()
        OtpHelper.startListening(activity, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and attached again if the view is recreated.
        viewModel?.phoneVerificationResult?.observe(viewLifecycleOwner, PhoneVerificationStateObserver(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
