/*
 * Shows an OTP entry screen for either email verification or a multi-linked account login, and
 * turns entered or resent codes into actions on the activity-scoped LoginViewModel3. Arguments
 * from newInstance supply page metadata and a source string, which onViewInflated copies into the
 * fragment's own EmailVerificationViewModel before filling texts, resetting the OTP boxes and
 * wiring listeners. A completed code or a resend becomes a LoginEvent2 on that view model, and its
 * observer picks a LoginAction based on source. The control `e` is redrawn from the activity's
 * timer LiveData each time either timer value changes.
 */
package com.application.zomato.login.v2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.activities.ActivityCallback
import com.application.zomato.databinding.LoginOtpBinding
import com.zomato.ui.atomiclib.utils.getThemeColor
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.loginkit.model.LoginData
import com.zomato.loginkit.model.LoginPageMetaData
import com.zomato.loginkit.model.OtpData
import com.zomato.ui.atomiclib.markdown.MarkdownParser

class EmailOtpFragment : LazyStubFragment() {

    var binding: LoginOtpBinding? = null

    /**
     * Scoped to this fragment, so pageMetaData and source live only as long as this fragment.
     */
    val viewModel: EmailVerificationViewModel by lazy {
        ViewModelProvider(this, EmailVerificationViewModel.Factory())[EmailVerificationViewModel::class.java]
    }

    /**
     * Scoped to the activity, so userEmail, identifierHash and the resend timer are shared with
     * other fragments in that activity; it is null while the fragment is detached, and every use
     * below is then skipped.
     */
    val activityViewModel: LoginViewModel3? by lazy {
        activity?.let { ViewModelProvider(it, LoginViewModel3.ViewModelFactory(LoginSessionHolder.getInstance()))[LoginViewModel3::class.java] }
    }

    fun updateResendButton(otpBinding: LoginOtpBinding) {
        // A null timer value counts as not finished, so `e` stays disabled until timerFinishedView
        // is explicitly true.
        val isTimerFinished = activityViewModel?.timerFinishedView?.value == true
        if (isTimerFinished) {
            otpBinding.e.isEnabled = true
            otpBinding.e.text = ResourceHelper.getString(R.string.resend_verification_email)
        } else {
            otpBinding.e.isEnabled = false
            // While the countdown runs, the label is rebuilt from the current timerTextView value,
            // so it changes on each observed tick.
            otpBinding.e.text = ResourceHelper.getFormattedString(
                R.string.resend_verification_email_cdown,
                activityViewModel?.timerTextView?.value
            )
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        binding = viewBinding as LoginOtpBinding?

        val metaData = arguments?.getSerializable("meta_data") as? LoginPageMetaData
        metaData?.let { viewModel.pageMetaData = it }

        // The fallback covers both a missing key and a missing arguments Bundle, so source is
        // never null; any value other than the two checked below makes login and resend events do
        // nothing.
        val source = arguments?.getString("source", "email_verification_source")
            ?: "email_verification_source"
        viewModel.source = source

        binding?.apply {
            viewModel.pageMetaData?.disclaimerText?.let { d ->
                a.text = MarkdownParser.parse(d, true)
            }

            viewModel.pageMetaData?.otpMessage?.let { o ->
                b.text = o
            }

            updateResendButton(this)

            // Clear the OTP boxes and highlight the first one
            c.apply {
                // Indices 0 to 5 are reset, so c must hold at least six boxes or this throws
                // IndexOutOfBoundsException.
                inputEditText.setText("")
                otpBoxes[0].reset()
                otpBoxes[1].reset()
                otpBoxes[2].reset()
                otpBoxes[3].reset()
                otpBoxes[4].reset()
                otpBoxes[5].reset()
                inputEditText.isFocusable = true
                inputEditText.requestFocus()
                // Only the first box gets the accent underline, matching the focus requested
                // above, and the other five use the separator color.
                otpBoxes[0].setUnderLineColor(getThemeColor(R.attr.colorAccent, context))
                otpBoxes[1].setUnderLineColor(ResourceHelper.getColor(R.color.z_color_separator))
                otpBoxes[2].setUnderLineColor(ResourceHelper.getColor(R.color.z_color_separator))
                otpBoxes[3].setUnderLineColor(ResourceHelper.getColor(R.color.z_color_separator))
                otpBoxes[4].setUnderLineColor(ResourceHelper.getColor(R.color.z_color_separator))
                otpBoxes[5].setUnderLineColor(ResourceHelper.getColor(R.color.z_color_separator))
            }
        }

        binding?.apply {
            d.setOnClickListener(ActivityCallback(this@EmailOtpFragment, 5))
            f.setOnClickListener(ActionClickListener(this, 0, this@EmailOtpFragment))
            e.setOnClickListener(EmailOtpClickListener(this@EmailOtpFragment))
            c.setOnClickListener(LoginClickListener(0))
            // A complete OTP is submitted as if Continue were tapped.
            c.setOtpListener { otp ->
                viewModel.mutableEvents.value = LoginEvent2.HandleLoginButtonClick(otp, viewModel.source)
            }
        }

        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, so
        // events are not delivered to a stale binding.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is LoginEvent2.HandleLoginButtonClick -> {
                    activityViewModel?.let { vm ->
                        val otp = event.otpText
                        val source = event.source

                        // multi_linked verifies the code against the stored identifier hash,
                        // sending an empty string if the hash is null.
                        if (source == "multi_linked") {
                            vm.actionEvent.value = LoginAction.VerifyOTPForLogin(vm.identifierHash.orEmpty(), otp, false)
                        } else if (source == "email_verification_source") {
                            vm.actionEvent.value = LoginAction.VerifyEmailOtp(
                                LoginData(
                                    email = vm.userEmail.orEmpty(),
                                    otp = otp
                                ),
                                vm.isDeeplinkLogin
                            )
                        }
                    }
                }
                is LoginEvent2.HandleResendButtonClick -> {
                    activityViewModel?.let { vm ->
                        val source = event.source

                        if (source == "multi_linked") {
                            // With a null or blank hash, the resend tap is silently dropped.
                            if (!vm.identifierHash.isNullOrBlank()) {
                                vm.actionEvent.value = LoginAction.LoginWithHash(vm.identifierHash.orEmpty())
                            }
                        } else if (source == "email_verification_source") {
                            vm.actionEvent.value = LoginAction.EmailResend(
                                OtpData(
                                    vm.userEmail.orEmpty()
                                )
                            )
                        }
                    }
                }
            }
        }

        // LiveData delivers its current value on observe, which gives an initial redraw, and both
        // timers feed the same redraw so the label and enabled state stay in step.
        activityViewModel?.timerTextView?.observe(viewLifecycleOwner) {
            binding?.let { updateResendButton(it) }
        }
        activityViewModel?.timerFinishedView?.observe(viewLifecycleOwner) {
            binding?.let { updateResendButton(it) }
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.login_otp
    }

    companion object {
        /**
         * The two keys stored here are the ones onViewInflated reads back, and the metadata
         * travels as a Serializable.
         */
        fun newInstance(
            metaData: LoginPageMetaData,
            source: String
        ): EmailOtpFragment {
            val fragment = EmailOtpFragment()
            val args = Bundle()
            args.putSerializable("meta_data", metaData)
            args.putString("source", source)
            fragment.arguments = args
            return fragment
        }
    }
}
