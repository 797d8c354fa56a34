/*
 * Runs the one-time-code step of a two-factor profile flow. It starts or reuses a verification
 * challenge held in an activity-scoped Profile2FAViewModel, shows the challenge's texts, and lets
 * the user type or auto-fill the code, resend it after a countdown, and submit it. The
 * Otp2FAInitModel argument picks the path: with neither email nor phone, the code is checked
 * through verifySFA and the flow moves on to UpdateContact2FAFragment; otherwise it goes to
 * updatePhone or updateEmail and a success dialog is shown. Each network call returns an observed
 * Resource whose status drives the loader, an error toast or the next step.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.databinding.OtpBaseBinding
import com.application.zomato.user.profile.views.profile2fa.model.response.Initiate2FAResponse
import com.application.zomato.user.profile.views.profile2fa.model.response.Verify2FAResponse
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAVMFactory
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAViewModel
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.android.activities.phoneverification.OtpHelper
import com.zomato.ui.android.utils.TextChangedWatcher
import com.zomato.ui.android.utils.ToastUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import java.util.concurrent.TimeUnit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter

class Otp2FAFragment : LazyStubFragment() {

    /**
     * Set in onViewInflated and cleared in onDestroy. Every use goes through a safe call, so
     * timer, receiver and network callbacks that run after teardown do nothing.
     */
    private var binding: OtpBaseBinding? = null
    /**
     * Read from arguments in onViewInflated. When it is null, or holds neither email nor phone,
     * resendOtp and submitResponse take the SFA path.
     */
    private var initModel: Otp2FAInitModel? = null
    /**
     * Only one countdown runs at a time: startTimer cancels the previous one before creating the
     * next, and onDestroy cancels the last one.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        /**
         * Stores the model as a Serializable under the same key that onViewInflated reads back. A
         * null model is allowed and leads to the SFA path.
         */
        fun newInstance(initModel: Otp2FAInitModel?): Otp2FAFragment {
            val fragment = Otp2FAFragment()
            val bundle = Bundle()
            bundle.putSerializable("otp_2fa_init_model", initModel)
            fragment.arguments = bundle
            return fragment
        }

        /** The verify tap: submits the code typed so far. */
        fun handleVerifyClick(fragment: Otp2FAFragment) {
            // A null binding reaches submitResponse as null, and the view model calls then receive
            // "" for the code.
            fragment.submitResponse(fragment.binding?.otpInput?.text?.toString())
        }
    }

    /**
     * Scoped to the activity, so every fragment of that activity that asks for this class gets the
     * same instance, along with its stored initiateResponse and verifyResponse. First access needs
     * the fragment to be attached, because requireActivity throws otherwise.
     */
    private val viewModel: Profile2FAViewModel by lazy {
        val requireActivity = requireActivity()
        val vmFactory = Profile2FAVMFactory()
        ViewModelProvider(requireActivity, vmFactory).get(Profile2FAViewModel::class.java)
    }

    // Fills in a 6 digit code from an incoming verification SMS
    private val smsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // A missing extra becomes "", which the emptiness check then skips.
                val message: String = intent.extras?.getString("verification_message") ?: ""
                if (!TextUtils.isEmpty(message)) {
                    val otpList = OrderUtils.extractNumbersOfLength(6, message)
                    for (code in otpList) {
                        // The first candidate whose trimmed length is exactly 6 fills the field
                        // and ends the loop. Filling it fires the text watcher set in
                        // onViewInflated, which submits the code at once.
                        if (code.trim { it <= ' ' }.length == 6) {
                            binding?.otpInput?.setText(code.trim { it <= ' ' })
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while parsing or filling is only reported, so a bad broadcast does
                // not crash the screen.
                CrashReporter.logException(e)
            }
        }
    }

    private fun resendOtp() {
        // A null initModel counts as having neither value, so it falls to the SFA resend in the
        // else branch.
        if (!initModel?.email.isNullOrEmpty() || !initModel?.phone.isNullOrEmpty()) {
            if (viewModel.verificationType == "phone") {
                var hash = ""
                // Falls back to "91" when the model has no ISD code; the value is parsed as an
                // integer just below.
                val isd = initModel?.isdCode ?: "91"
                viewModel.initiateResponse?.let {
                    // The hash from the stored initiate response goes with the resend request; it
                    // stays "" if no initiate response has arrived yet.
                    it.sfaResults?.hash?.let { hash = it }
                }
                viewModel.initiatePhone(Integer.parseInt(isd), initModel?.phone ?: "", hash)
                    .observe(viewLifecycleOwner, Observer { resource ->
                        onOtpResent(resource)
                    })

            } else {
                var hash = ""
                viewModel.initiateResponse?.let {
                    it.sfaResults?.hash?.let { hash = it }
                }
                viewModel.initiateEmail(initModel?.email.orEmpty(), hash)
                    .observe(viewLifecycleOwner, Observer { resource ->
                        onOtpResent(resource)
                    })
            }
        } else {
            // Reuses makeCall and messageUUID from the stored initiate response; with no stored
            // response, nothing is sent. The result goes to onResendResponse, which rebinds every
            // text and restarts the countdown.
            viewModel.initiateResponse?.let { initiate2FAresponse ->
                viewModel.initiateSFA(initiate2FAresponse.sfaResults?.makeCall,
                    initiate2FAresponse.sfaResults?.messageUUID,
                    viewModel.verificationType ?: "")
                    .observe(viewLifecycleOwner, Observer { resource ->
                        onResendResponse(resource)
                    })
            }
        }
    }

    private fun onResendResponse(resource: Resource<Initiate2FAResponse>) {
        // The loader shows only while LOADING; both SUCCESS and ERROR hide it.
        binding?.loader?.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Rebinding from the fresh response also restarts the countdown through
                // bindInitiateResponse.
                bindInitiateResponse(resource.data)
            }
            Resource.Status.ERROR -> {
                ToastUtils.showShortToast(requireContext(), resource.message)
            }
            else -> {}
        }
    }

    /**
     * Unlike onResendResponse, this leaves titles and button text as they are and only resets the
     * timer text and restarts the countdown.
     */
    private fun onOtpResent(resource: Resource<Initiate2FAResponse>) {
        binding?.loader?.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                binding?.timerText?.visibility = View.VISIBLE
                // Shows the full timeout at once, so the text is not stale before the first tick.
                // For example, a timeout of 30000 ms passes 30 seconds to the formatter.
                binding?.timerText?.text = ViewUtils.formatMinutesSeconds(
                    TimeUnit.MILLISECONDS.toSeconds(Profile2FAActivity.instanceTimeout).toInt()
                )
                this.startTimer()
            }
            Resource.Status.ERROR -> {
                ToastUtils.showShortToast(requireContext(), resource.message)
            }
            else -> {}
        }
    }

    fun submitResponse(otp: String?) {
        // Both event names depend only on whether the model has a phone. An empty phone gives the
        // email names, so the SFA path logs "verify_email_with_otp".
        val endPoint = if (initModel?.phone.isNullOrEmpty()) "verify_email_with_otp" else "verify_phone_with_otp"
        val newEndPoint = if (initModel?.phone.isNullOrEmpty()) "verify_new_email_with_otp" else "verify_new_phone_with_otp"

        // Same test as in resendOtp: with no contact data, the code is checked against the hash of
        // the stored initiate response.
        if (initModel?.email.isNullOrEmpty() && initModel?.phone.isNullOrEmpty()) {
            viewModel.verifySFA(viewModel.initiateResponse?.sfaResults?.hash ?: "", otp ?: "")
                .observe(viewLifecycleOwner, Observer { resource -> onOtpVerified(resource) })
            JumboLogger.trackEvent(endPoint, "edit_profile_page", "", "", "button_tap")
        } else {
            // The update call is chosen by viewModel.verificationType, while the event name logged
            // below comes from initModel.phone.
            if (viewModel.verificationType == "phone") {
                // This hash comes from the stored verifyResponse, not from the initiate response,
                // and is "" when that response is absent.
                viewModel.updatePhone(otp.orEmpty(), viewModel.verifyResponse?.results?.hash ?: "")
                    .observe(viewLifecycleOwner, Observer { resource -> onVerifyResponse(resource) })
            } else {
                viewModel.updateEmail(initModel?.email.orEmpty(), otp.orEmpty(), viewModel.verifyResponse?.results?.hash ?: "")
                    .observe(viewLifecycleOwner, Observer { resource -> onVerifyResponse(resource) })
            }
            JumboLogger.trackEvent(newEndPoint, "edit_profile_page", "", "", "button_tap")
        }
    }

    private fun onOtpVerified(resource: Resource<Verify2FAResponse>) {
        binding?.loader?.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            // Moves on only when the host is a Profile2FAActivity; in any other host, success just
            // hides the loader.
            Resource.Status.SUCCESS -> {
                (requireActivity() as? Profile2FAActivity)?.showFragment(UpdateContact2FAFragment(), null)
            }
            Resource.Status.ERROR -> {
                ToastUtils.showShortToast(requireContext(), resource.message)
            }
            else -> {}
        }
    }

    fun onVerifyResponse(resource: Resource<Verify2FAResponse>) {
        binding?.loader?.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE

        when (resource.status) {
            Resource.Status.SUCCESS -> {
                (requireActivity() as? Profile2FAActivity)?.let {
                    val verify2FA = resource.data
                    // The dialog is shown before its views are looked up, because AlertDialog
                    // inflates the setView layout only when it is shown; findViewById would return
                    // null earlier.
                    val dialog = AlertDialog.Builder(it, R.style.AlertDialogTheme)
                        .setView(R.layout.dialog_success)
                        .create()
                    dialog.show()
                    dialog.findViewById<ZIconFontTextView>(R.id.ivTop)?.setText(R.string.icon_font_check_circle)
                    dialog.findViewById<ZTextView>(R.id.tvTitle)?.let { tv ->
                        tv.setTextData(ZTextData.create(28, verify2FA?.alert?.title,
                            textColorRes = R.color.sushi_grey_900))
                    }
                    dialog.findViewById<ZTextView>(R.id.tvMessage)?.let { tv ->
                        tv.setTextData(ZTextData.create(14, verify2FA?.alert?.message,
                            textColorRes = R.color.sushi_grey_600))
                    }
                    // Closes the dialog after 1000 ms. The fragment itself stays on screen, since
                    // this method starts no navigation.
                    it.handler?.postDelayed({ dialog.dismiss() }, 1000L)
                }
            }
            Resource.Status.ERROR -> {
                ToastUtils.showShortToast(requireContext(), resource.message)
            }
            else -> {}
        }
    }

    /**
     * Runs for the first initiate response and again after each SFA resend. A null response
     * changes nothing on screen.
     */
    private fun bindInitiateResponse(initiate2FA: Initiate2FAResponse?) {
        initiate2FA?.let { response ->
            binding?.toolbar?.title = response.header?.title?.text
            binding?.titleText?.setTextData(ZTextData.create(14, response.title))
            binding?.subtitleText?.setTextData(ZTextData.create(14, response.subtitle))

            binding?.submitButton?.text = response.button?.text
            binding?.timerText?.text = ViewUtils.formatMinutesSeconds(
                TimeUnit.MILLISECONDS.toSeconds(Profile2FAActivity.instanceTimeout).toInt()
            )
            this.startTimer()
            // Submit stays disabled until the text watcher sees exactly 6 characters.
            binding?.submitButton?.isEnabled = false
            // Reads the stored initiateResponse rather than the argument. Any type other than
            // "email" or "phone" keeps the current input type.
            when (viewModel.initiateResponse?.sfaResults?.authVerificationType) {
                "email" -> {
                    binding?.otpInput?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                }
                "phone" -> {
                    binding?.otpInput?.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }

            // Posted so that focus is requested after the current UI work, once the field can take
            // it.
            binding?.otpInput?.post { binding?.otpInput?.requestFocus() }

            // Attached here rather than in onViewInflated, so resend works only after a challenge
            // has been bound.
            binding?.resendButton?.setOnClickListener { resendOtp() }

            // toolbar setup
            binding?.toolbar?.let { toolbar ->
                toolbar.title = viewModel.initiateResponse?.header?.title?.text
                toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            }
        }
    }

    private fun startTimer() {
        // Resend stays disabled and greyed for the whole countdown; onFinish enables it again in
        // red.
        binding?.resendButton?.let { tvResendOtp ->
            tvResendOtp.isEnabled = false
            tvResendOtp.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_400))
        }
        countDownTimer?.cancel()
        // Ticks every 1000 ms across instanceTimeout milliseconds. For example, 29400 ms left
        // truncates to 29 seconds for display.
        countDownTimer = object : CountDownTimer(Profile2FAActivity.instanceTimeout, 1000) {
            override fun onFinish() {
                // Once time runs out, the countdown text is hidden and the button shows the resend
                // string.
                binding?.timerText?.visibility = View.GONE
                binding?.resendButton?.let {
                    it.isEnabled = true
                    it.setTextColor(ResourceHelper.getColor(R.color.sushi_red_500))
                    it.text = ResourceHelper.getString(R.string.resend_code)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                binding?.timerText?.visibility = View.VISIBLE
                binding?.timerText?.text = ViewUtils.formatMinutesSeconds(
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt()
                )
            }
        }.start()
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        OtpHelper.startListening(activity, null)

        // Registered with the application's LocalBroadcastManager and unregistered in onDestroy.
        // Only local broadcasts with this action reach smsReceiver, which reads
        // "verification_message" from them.
        LocalBroadcastManager.getInstance(ZomatoApp.instance.applicationContext)
            .registerReceiver(smsReceiver, IntentFilter("sms-phone-verification-message"))
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_2fa_otp
    }

    override fun onDestroy() {
        // Cancelled first, so no tick or finish callback writes to the views after teardown.
        countDownTimer?.cancel()
        binding = null

        LocalBroadcastManager.getInstance(ZomatoApp.instance.applicationContext)
            .unregisterReceiver(smsReceiver)

        // Hides the keyboard that the focus request in bindInitiateResponse may have opened.
        KeyboardPaddingHelper.hideKeyboard(activity)
        super.onDestroy()
    }

    override fun onViewInflated(view: View, bundle: Bundle?) {
        // Without an activity the activity-scoped viewModel cannot be built, so nothing is bound.
        if (activity == null) {
            return
        }

        // Setting the lifecycle owner lets the layout's bindings follow the view lifecycle rather
        // than the fragment's.
        binding = viewBinding as OtpBaseBinding?
        binding?.lifecycleOwner = viewLifecycleOwner
        initModel = arguments?.getSerializable("otp_2fa_init_model") as? Otp2FAInitModel

        // Reuses a challenge already held by the shared view model; otherwise it starts a new one
        // with no makeCall or messageUUID.
        viewModel.initiateResponse?.let { initiate2FA ->
            bindInitiateResponse(initiate2FA)
        } ?: run {
            viewModel.initiateSFA(null, null, viewModel.verificationType ?: "")
                .observe(viewLifecycleOwner, Observer { resource ->
                    binding?.loader?.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE

                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            bindInitiateResponse(resource.data)
                        }
                        Resource.Status.ERROR -> {
                            ToastUtils.showShortToast(requireContext(), resource.message)
                        }
                        else -> {}
                    }
                })
        }

        // On each change, submit is enabled only at exactly 6 characters, and reaching 6 submits
        // at once. Typing the sixth digit, or an SMS auto-fill, verifies without a tap.
        binding?.otpInput?.addTextChangedListener(TextChangedWatcher({ s: String ->
            binding?.submitButton?.isEnabled = s.length == 6

            if (s.length == 6) {
                submitResponse(s)
            }

            // The listener is replaced on every change, so a tap always submits the text as of the
            // latest change.
            binding?.submitButton?.setOnClickListener { submitResponse(s) }
        }))
    }
}
