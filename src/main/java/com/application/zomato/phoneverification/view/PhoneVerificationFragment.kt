/*
 * Shows the phone entry form for one verification type, read from the arguments the activity
 * forwards. Its view model is built lazily from the repository and tracking source that
 * PhoneVerificationActivity picks for that type, and the layout binds straight to it. Once the
 * view is inflated, the fragment prefills the number, sets type-specific texts and a linked
 * footer, and observes the view model. A send event opens the OTP screen on the host activity,
 * errors become toasts, and a dismiss event finishes the activity with an OK result. A country
 * picked through request 1037 is written back into the view model.
 */
package com.application.zomato.phoneverification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.databinding.PhoneVerificationBinding
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel
import com.application.zomato.utils.IconViewModel
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.FontWrapper
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class PhoneVerificationFragment : LazyStubFragment() {

    /**
     * Gets verification type from bundle
     */
    internal val verificationType: Int? by lazy {
        arguments?.getInt(PhoneVerificationActivity.VERIFICATION_TYPE_KEY, VERIFICATION_TYPE_LOGIN)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.layout_phone_verification
    }

    /**
     * Lazy Initialization for ViewModel
     */
    val viewModel by lazy {
        val verificationType = verificationType ?: VERIFICATION_TYPE_LOGIN
        val repository = PhoneVerificationActivity.createRepository(verificationType)
        val phoneNumber = arguments?.getString(PHONE_NUMBER_BUNDLE_KEY, "")
        val appPackage = if (activity != null) activity!!.applicationContext.packageName else ""
        val trackingSource = PhoneVerificationActivity.getTrackingSource(verificationType)
        val factory = PhoneVerificationViewModel.ViewModelFactory(repository, phoneNumber,
            appPackage, trackingSource)
        ViewModelProvider(this, factory).get(PhoneVerificationViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful result for request 1037 carries the chosen country. Absent extras give ISD
        // "91" and country id 1. The code gets a leading plus, so ISD 44 with id 5 becomes Pair(5,
        // "+44").
        if (requestCode == 1037 && resultCode == Activity.RESULT_OK) {
            val extras = data?.extras
            val isdCode = extras?.getInt("country_isd_code") ?: "91"
            val countryCode = "+" + isdCode
            val countryId = extras?.getInt("country_id") ?: 1
            viewModel.countryCode.value = Pair<Int, String>(countryId, countryCode)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding as PhoneVerificationBinding?
        binding?.lifecycleOwner = viewLifecycleOwner
        // This may be the first read of viewModel, which builds it together with its repository.
        binding?.viewModel = viewModel
        val phoneNumber = arguments?.getString(PHONE_NUMBER_BUNDLE_KEY, "") ?: ""
        val isdCode = arguments?.getString(PHONE_NUMBER_ISD_BUNDLE_KEY, "") ?: ""
        val phone = binding?.nameInput
        // The ISD code is applied only when a number is prefilled. The whole number is selected so
        // that typing replaces it.
        if (!TextUtils.isEmpty(phoneNumber)) {
            phone?.setText(phoneNumber)
            phone?.finalHolder?.etFinal?.setSelection(0, phoneNumber.length)
            if (!TextUtils.isEmpty(isdCode)) {
                binding?.isdInput?.setText(isdCode)
            }
        }
        // Read again here without a default, so a missing key gives 0 while absent arguments give
        // login (3). Only feeding-a-week (1) and update-phone (2) get an intro and a button text;
        // any other type leaves both empty.
        val verificationType = arguments?.getInt(PhoneVerificationActivity.VERIFICATION_TYPE_KEY) ?: VERIFICATION_TYPE_LOGIN
        var introMessage = ""
        var actionTextId = ""
        if (verificationType == VERIFICATION_TYPE_FEEDING_A_WEEK) {
            introMessage = ResourceHelper.getString(R.string.phone_verification_intro_msg)
            actionTextId = ResourceHelper.getString(R.string.ui_kit_continue)
        }
        else if (verificationType == VERIFICATION_TYPE_UPDATE_PHONE) {
            introMessage = ResourceHelper.getString(R.string.phone_verification_intro_msg_2)
            actionTextId = ResourceHelper.getString(R.string.send_otp)
        }
        binding?.subtitleView?.text = introMessage
        binding?.submitButton?.setButtonPrimaryText(actionTextId)
        binding?.footerText?.apply {
            val color = ResourceHelper.getColor(R.color.sushi_red_500)
            val footerText = ResourceHelper.getString(R.string.faw_linking_terms)
            val fontWrapper = FontWrapper.Fonts.Semibold
            val termsLabel = ResourceHelper.getString(R.string.about_us_terms_of_use)
            val policyLabel = ResourceHelper.getString(R.string.about_us_privacypolicy)
            val contentLabel = ResourceHelper.getString(R.string.content_policies)
            // Each label is found in the footer with indexOf and gets a clickable link span and a
            // red color span over the same range. For example, a label found at 20 with length 14
            // spans 20 to 34.
            val builder = SpannableStringBuilder(footerText)
            val webSpan = WebLinkSpan(R.string.about_us_privacypolicy, color, activity as Activity,
                fontWrapper, ResourceHelper.getString(R.string.order_about_privacy_policy_url))
            val webSpan1 = WebLinkSpan(R.string.content_policies, color, activity as Activity,
                fontWrapper, ResourceHelper.getString(R.string.order_policy_mobile_url))
            val webSpan2 = WebLinkSpan(R.string.about_us_terms_of_use, color, activity as Activity,
                fontWrapper, ResourceHelper.getString(R.string.order_about_terms_conditions_url))
            // If a label is missing, indexOf returns -1 and setSpan throws. The exception is only
            // logged: spans set before it remain, later ones are skipped, and the footer text is
            // still shown.
            try {
                val foregroundColorSpan = ForegroundColorSpan(ResourceHelper.getColor(R.color.sushi_red_500))
                builder.setSpan(webSpan, footerText.indexOf(policyLabel), footerText.indexOf(policyLabel) + policyLabel.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(foregroundColorSpan, footerText.indexOf(policyLabel), footerText.indexOf(policyLabel) + policyLabel.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(webSpan1, footerText.indexOf(contentLabel), footerText.indexOf(contentLabel) + contentLabel.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ResourceHelper.getColor(R.color.sushi_red_500)), footerText.indexOf(contentLabel), footerText.indexOf(contentLabel) + contentLabel.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(webSpan2, footerText.indexOf(termsLabel), footerText.indexOf(termsLabel) + termsLabel.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ResourceHelper.getColor(R.color.sushi_red_500)), footerText.indexOf(termsLabel), footerText.indexOf(termsLabel) + termsLabel.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
            setText(builder, TextView.BufferType.SPANNABLE)
            // Without LinkMovementMethod, the link spans would be drawn but would not receive
            // clicks.
            movementMethod = LinkMovementMethod.getInstance()
        }
        val textData = arguments?.getSerializable(PHONE_VERIFICATION_INFO_TEXTDATA) as? TextData
        val iconData = arguments?.getSerializable(PHONE_VERIFICATION_INFO_ICON) as? IconData
        // The form header shows only when both serialized header values are present and of the
        // expected types. Otherwise it keeps the visibility set in the layout.
        if (textData != null && iconData != null) {
            binding?.formLayout?.visibility = View.VISIBLE
            binding?.titleView?.bindTextDataWithDefaults(ZTextData.Companion.create(11, textData))
            IconViewModel.bindIcon(binding?.iconView, iconData)
        }
        with(viewModel) {
            // These observers are bound to the fragment view lifecycle, so they stay active until the
            // fragment view is destroyed.
            // The OTP was sent (number, id and message uuid): the OTP screen verifies it and hands its result
            // to PhoneVerificationActivity (request 9779).
            toastEvent.observe(viewLifecycleOwner, Observer { message ->
                val (countryId, code) = countryCode.value ?: Pair(1, "+91")
                // If no country was picked, the code defaults to id 1 and "+91". Because the OTP
                // screen is started through the activity, this fragment's onActivityResult never
                // sees its result.
                activity?.startActivityForResult(OTPVerificationActivity.createIntent(activity as Activity, message.first, message.second,
                    countryId, code, verificationType ?: VERIFICATION_TYPE_LOGIN, null, message.third, null, null, null, null,
                    false, true, false, false, false, false, true), 9779)
            })
            // Null or empty messages are ignored.
            errorMessage.observe(viewLifecycleOwner, Observer { errorMsg ->
                if (!errorMsg.isNullOrEmpty()) {
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
                }
            })
            dismissEvent.observe(viewLifecycleOwner, Observer {
                // Finishes with OK but no data intent, unlike the OTP path, which passes its data
                // through.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            })
        }
        binding?.consentCheckBox?.apply {
            buttonTintList = ViewUtils.createCheckableColorList(
                ResourceHelper.getColor(R.color.sushi_grey_400),
                ResourceHelper.getColor(R.color.sushi_red_500)
            )
        }
        // Submit is re-checked with the new consent, whichever of number and consent comes first.
        binding?.consentCheckBox?.setOnCheckedChangeListener { _, value -> viewModel.isCheckBoxChecked.value = value; viewModel.updateSubmitState() }
        val phoneNumberField = phone
        // Focus goes to the number field once the rest of the view is set up.
        phoneNumberField?.requestFocus()
    }

    companion object {
        const val PHONE_NUMBER_BUNDLE_KEY = "PHONE_NUMBER_BUNDLE_KEY"
        const val PHONE_NUMBER_ISD_BUNDLE_KEY = "PHONE_NUMBER_ISD_BUNDLE_KEY"
        const val TAG = "PhoneVerificationFragment"
        const val COUNTRY_ID_BUNDLE_KEY = "COUNTRY_ID_BUNDLE_KEY"
        const val COUNTRY_CODE_BUNDLE_KEY = "COUNTRY_CODE_BUNDLE_KEY"
        /**
         * These type ids drive the branches in PhoneVerificationActivity's repository, tracking
         * and attempt lookups, and the texts above. Each id must stay distinct, because a when
         * branch matches by value and the first match wins.
         */
        const val VERIFICATION_TYPE_LOGIN = 3
        const val VERIFICATION_TYPE_FEEDING_A_WEEK = 1
        const val VERIFICATION_TYPE_LET_SIGN_IN = 4
        const val VERIFICATION_TYPE_UPDATE_PHONE = 2
        const val VERIFICATION_TYPE_EDITION_ACTIVATE = 5
        const val VERIFICATION_TYPE_EDITION_SETTINGS = 6
        const val VERIFICATION_TYPE_EDITION_PHONES = 7
        const val VERIFICATION_TYPE_EDITION_CARD_FORM = 8
        const val VERIFICATION_TYPE_ZWALLET_ACTIVATE = 9
        const val VERIFICATION_TYPE_EDITION_CARD_UPGRADE = 10
        const val PHONE_VERIFICATION_INFO_TEXTDATA = "PHONE_VERIFICATION_INFO_TEXTDATA"
        const val PHONE_VERIFICATION_INFO_ICON = "PHONE_VERIFICATION_INFO_ICON"
    }
}
