/*
 * Lets the user enter a new email address or phone number for the profile, then asks for an OTP to
 * be sent to it. The activity-scoped Profile2FAViewModel provides verifyResponse, which picks
 * email or phone mode and supplies the title, button text and hash, and editProfileData, which
 * holds the current email and country. onViewInflated sets up the chosen mode, and the submit
 * button calls sendEmailOtp or sendPhoneOtp. Each of these observes the result from the view
 * model, toggles the progress bar, and on success shows Otp2FAFragment through Profile2FAActivity.
 * The country picker's result updates selectedCountryId and the ISD field, and sendPhoneOtp reads
 * both of them later.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.application.zomato.R
import com.application.zomato.databinding.UpdateContact2FABinding
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAVMFactory
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAViewModel
import com.library.zomato.jumbo2.JumboLogger
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.network.Resource
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.android.utils.EditorDoneListener
import com.zomato.ui.android.utils.TextChangedWatcher
import com.zomato.ui.android.utils.ToastUtils
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

class UpdateContact2FAFragment : LazyStubFragment() {
    var contactBinding: UpdateContact2FABinding? = null
    /**
     * Scoped to the activity, so every fragment that activity hosts with this factory shares this
     * instance and its verifyResponse and editProfileData.
     */
    private val _mViewModel: Profile2FAViewModel by lazy {
        ViewModelProvider(requireActivity(), Profile2FAVMFactory()).get(
            Profile2FAViewModel::class.java)
    }
    /**
     * Country for the phone number: seeded from the profile in onViewInflated, replaced by the
     * picker result, then handed to Otp2FAFragment.
     */
    var selectedCountryId: Int? = null

    fun getViewModel() = _mViewModel


    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // Without an activity nothing is set up, because the view model lookup calls
        // requireActivity.
        if (getActivity() == null) {
            return
        }
        contactBinding = viewBinding as UpdateContact2FABinding?
        contactBinding?.lifecycleOwner = viewLifecycleOwner

        val verifyResponse = getViewModel().verifyResponse
        // Only "email" and "phone" set up inputs and a submit listener; any other entity, or a
        // null response, leaves just the toolbar configured.
        if (verifyResponse?.results?.entity == "email") {

            contactBinding?.emailInput?.visibility = View.VISIBLE
            contactBinding?.phoneLayout?.visibility = View.GONE
            contactBinding?.phoneDivider?.visibility = View.GONE

            contactBinding?.title?.setTextDataWithDefaults(verifyResponse?.title)
            contactBinding?.submitButton?.text = verifyResponse?.button?.text
            // The button's enabled state is recomputed on every edit and again when the keyboard's
            // done action fires.
            contactBinding?.emailInput?.editText?.addTextChangedListener(
                TextChangedWatcher {
                    contactBinding?.submitButton?.isEnabled = isValidEmailInput(it)
                }
            )

            contactBinding?.emailInput?.editText?.setOnEditorActionListener(
                EditorDoneListener(contactBinding?.emailInput?.editText as TextInputEditText) {
                    contactBinding?.submitButton?.isEnabled = isValidEmailInput(it)
                }
            )

            // Posted so the focus request runs after the current inflation pass instead of during
            // it.
            contactBinding?.emailInput?.post {
                contactBinding?.emailInput?.requestFocus()
            }
            contactBinding?.submitButton?.setOnClickListener {
                sendEmailOtp()
            }
        } else if (verifyResponse?.results?.entity == "phone") {
            contactBinding?.emailInput?.visibility = View.GONE
            contactBinding?.phoneLayout?.visibility = View.VISIBLE
            contactBinding?.phoneDivider?.visibility = View.VISIBLE


            contactBinding?.title?.setTextDataWithDefaults(verifyResponse.title)
            contactBinding?.submitButton?.text = verifyResponse.button?.text

            // A missing or non-positive country id becomes 1, but the ISD code is only replaced by
            // "+91" when it is empty or the id is exactly 0. Example: id 0 with code "44" gives
            // country 1 and "+91"; id -1 with code "44" gives country 1 and "+44".
            var countryId = getViewModel().editProfileData?.countryId ?: 1
            contactBinding?.isdEditText?.setCountry(
                if (countryId <= 0) 1 else countryId,
                getViewModel().editProfileData?.countryISDCode.takeIf {
                    !it.isNullOrEmpty() && countryId != 0
                }?.let { "+$it" } ?: "+91",
                false
            )

            selectedCountryId = if (countryId <= 0) 1 else countryId

            contactBinding?.phoneField?.setTextWatcher(PhoneNumberTextWatcher(this))

            contactBinding?.isdEditText?.setOnClickListener {
                val countryListActivity =
                    Intent(requireActivity(), CountryChooserActivity::class.java)
                // Passes the current selection along so the picker can open with it preselected.
                countryListActivity.putExtra("show_dialog_code", true)
                countryListActivity.putExtra("PREFILED_COUNTRY_ID", selectedCountryId)
                // The picker's choice comes back through onActivityResult under this request code.
                startActivityForResult(countryListActivity, RESULT_COUNTRY_VALUE)
            }

            contactBinding?.submitButton?.setOnClickListener {
                sendPhoneOtp()
            }
        }

        // Runs for every entity; the navigation button finishes the whole activity, not just this
        // fragment.
        contactBinding?.toolbar?.title = verifyResponse?.header?.title?.text
        contactBinding?.toolbar?.setNavigationOnClickListener {
            activity?.finish()
        }
    }

    // A well-formed address that differs from the one already on the profile
    private fun isValidEmailInput(email: String?): Boolean {
        var isValid = false
        if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            isValid = email != getViewModel().editProfileData?.email
        }
        return isValid
    }

    /**
     * Logs the tap, then starts email verification with the typed address and the verifyResponse
     * hash, or "" when the hash is absent. The observer is tied to viewLifecycleOwner, so updates
     * stop once the view is destroyed.
     */
    fun sendEmailOtp() {
        JumboLogger.trackUserEvent(
            "send_otp_to_new_email",
            "edit_profile_page",
            "", "", "button_tap"
        )
        getViewModel().initiateEmail(contactBinding?.emailInput?.editText?.text?.toString() ?: "",
            getViewModel().verifyResponse?.results?.hash.orEmpty()).observe(viewLifecycleOwner, {
            // The progress bar is visible only while LOADING; SUCCESS and ERROR both hide it.
            contactBinding?.progressBar?.visibility = if (it.status == Resource.Status.LOADING) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (it.status == Resource.Status.SUCCESS) {
                // Tags the returned sfaResults with the channel before the OTP screen is shown
                // with the typed address.
                it.data?.sfaResults?.authVerificationType = "email"
                (requireActivity() as? Profile2FAActivity)?.showFragment(
                    Otp2FAFragment.newInstance(
                        Otp2FAInitModel(contactBinding?.emailInput?.editText?.text?.toString())
                    ), true
                )
            } else if (it.status == Resource.Status.ERROR) {
                ToastUtils.showShortToast(requireContext(), it.message)
            }
        })
    }

    /**
     * Unlike sendEmailOtp, this observes with the fragment itself as lifecycle owner rather than
     * viewLifecycleOwner.
     */
    fun sendPhoneOtp() {
        JumboLogger.trackUserEvent(
            "send_otp_to_new_phone",
            "edit_profile_page",
            "", "", "button_tap"
        )
        // Up to the first five characters of the ISD field are converted with toInt below; "91" is
        // used only when the binding or field is null.
        val countryCode = contactBinding?.isdEditText?.text?.take(5) ?: "91"
        // Captured once, so the number sent to the view model is also the one passed to the OTP
        // screen.
        val phoneNo = contactBinding?.phoneField?.text ?: ""
        getViewModel().initiatePhone(
            countryCode.toInt(),
            phoneNo,
            getViewModel().verifyResponse?.results?.hash.orEmpty(),
        ).observe(this, {
            contactBinding?.progressBar?.visibility = if (it.status == Resource.Status.LOADING) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (it.status == Resource.Status.SUCCESS) {
                it.data?.sfaResults?.authVerificationType = "phone"
                (requireActivity() as? Profile2FAActivity)?.showFragment(
                    Otp2FAFragment.newInstance(
                        Otp2FAInitModel(phone = phoneNo,
                            countryId = selectedCountryId,
                            isdCode = countryCode)
                    ), true
                )
            } else if (it.status == Resource.Status.ERROR) {
                ToastUtils.showShortToast(requireContext(), it.message)
            }
        })
    }

    override fun onDestroyView() {
        // Runs before super so requireActivity still resolves while the keyboard is hidden.
        KeyboardPaddingHelper.hideKeyboardForActivity(requireActivity())
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_COUNTRY_VALUE && resultCode == Activity.RESULT_OK) {
            // With no extras at all the code becomes "+91" and the id becomes 1.
            val countryIsdCode = "+" + (data?.extras?.getInt("country_isd_code") ?: "91")
            val countryId = data?.extras?.getInt("country_id") ?: 1
            // Stored so that reopening the picker preselects this country and sendPhoneOtp passes
            // it on.
            selectedCountryId = countryId
            contactBinding?.isdEditText?.setCountry(countryId, countryIsdCode, false)
        }
    }

    override fun getLayoutResourceId() = R.layout.fragment_2fa_update_contact

    companion object {
        // Request code of the country picker
        private const val RESULT_COUNTRY_VALUE = 1037
    }
}
