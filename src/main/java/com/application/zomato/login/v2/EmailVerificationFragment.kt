/*
 * Shows the email-verification step of login, with a resend button whose enabled state follows a
 * countdown held in the activity-scoped LoginViewModel3. onViewInflated binds the view, copies the
 * LoginPageMetaData argument into the fragment's own view model, draws the initial state and
 * attaches listeners to the four buttons. It then subscribes to three LiveData sources. An
 * OpenEmailOtpFragment state swaps in EmailOtpFragment, an Idle state tries to open an email app,
 * and every timer change re-runs updateVerifyState.
 */
package com.application.zomato.login.v2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.activities.ActivityCallback
import com.application.zomato.bookmarks.views.actionsheets.ActionClickListener
import com.application.zomato.brandreferral.view.ClickDispatcher
import com.application.zomato.databinding.EmailVerificationBinding
import com.application.zomato.feedingindia.cartPage.domain.LoginFlowObserver
import com.application.zomato.genericHeaderFragmentComponents.MultiTargetClickListener
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.loginkit.model.LoginPageMetaData
import com.zomato.zdatakit.utils.AppIntentUtils

class EmailVerificationFragment : LazyStubFragment() {
    /**
     * Null until onViewInflated assigns it; every later use goes through a null check or let.
     */
    var binding : EmailVerificationBinding? = null
    val viewModel : LoginPageViewModel by lazy { ViewModelProvider(this, LoginPageViewModel.Factory())[LoginPageViewModel::class.java] }
    /**
     * Scoped to the host activity, so its timer LiveData is shared with the activity and outlives
     * this fragment; lazy caches the first result, so a first access while detached keeps this
     * null.
     */
    val activityViewModel : LoginViewModel3? by lazy { activity?.run { ViewModelProvider(this, LoginViewModel3.ViewModelFactory(LoginSessionHolder.getInstance()))[LoginViewModel3::class.java] } }

    /**
     * Enables resend only when timerFinishedView holds true; false, a null value or a null
     * activity view model take the else branch, e.g. mid-countdown the button is grey and disabled
     * and timerText shows the latest timerTextView string.
     */
    fun updateVerifyState(binding: EmailVerificationBinding) {
        if(activityViewModel?.timerFinishedView?.value == true) {
            binding.resendEmailButton.isEnabled = true
            binding.resendEmailButton.setTextColor(ResourceHelper.getColor(R.color.colorAccent))
            binding.timerText.visibility = View.GONE
        }else{
            binding.resendEmailButton.isEnabled = false
            binding.resendEmailButton.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_500))
            binding.timerText.visibility = View.VISIBLE
            binding.timerText.text = activityViewModel?.timerTextView?.value
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // The cast is to the nullable binding type, so a null viewBinding yields null instead of
        // throwing.
        binding = viewBinding as EmailVerificationBinding?
        (arguments?.getSerializable("meta_data") as? LoginPageMetaData)?.let {
            // Only a LoginPageMetaData stored under "meta_data" replaces the view model's value; a
            // missing argument or another type leaves it as it was.
            viewModel.metaData = it
        }
        // Draws the timer state and OTP message once up front, because the observers below only
        // refresh on LiveData delivery.
        binding?.let { updateVerifyState(binding = it); it.verifyMessageText.text = viewModel.metaData?.otpMessage }
        binding?.verifyAccountButton?.setOnClickListener(ActionClickListener(this, 5))
        binding?.differentEmailButton?.setOnClickListener(MultiTargetClickListener(this, 4))
        binding?.resendEmailButton?.setOnClickListener(ClickDispatcher(this, 9))
        binding?.openEmailAppButton?.setOnClickListener(ActivityCallback(this, 7))

        viewModel.state.observe(viewLifecycleOwner, LoginFlowObserver({ state ->
            when (state) {
                is LoginPageEvent2.OpenEmailOtpFragment -> {
                    // parentFragmentManager throws when the fragment is not added, and a destroyed
                    // or finishing activity has no screen for the next step.
                    if (isAdded) {
                        val activity = activity
                        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                            // Replaces this fragment and records the transaction on the back
                            // stack, so Back pops EmailOtpFragment and plays the reverse
                            // animations back to this screen.
                            parentFragmentManager.beginTransaction()
                                .addToBackStack("EmailOtpFragment")
                                .setCustomAnimations(
                                    R.anim.slide_in_right_act_anim,
                                    R.anim.slide_out_left,
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_right_act_anim
                                )
                                .replace(
                                    R.id.fragment_container_view,
                                    EmailOtpFragment.newInstance(state.metaData, "email_verification_source"),
                                    null
                                )
                                .commit()
                        }
                    }
                }

                is LoginPageEvent2.Idle -> {
                    // open email app
                    activity?.let { activity ->
                        try {
                            // Builds an intent for the main activity of an app in the email
                            // category; NEW_TASK starts it in its own task.
                            val selectorIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
                            selectorIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            activity.startActivity(selectorIntent)
                        }catch (e : ActivityNotFoundException){
                            // No email app resolved, so the failure is logged before any toast.
                            CrashReporter.logException(e)
                            if(!AppIntentUtils.isActivityGone(activity)) {
                                Toast.makeText(
                                    activity,
                                    ResourceHelper.getString(R.string.error_msg_no_email_app_found),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                try {
                                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mailto:")))
                                }catch (e : ActivityNotFoundException) {
                                    CrashReporter.logException(e)
                                    if(!AppIntentUtils.isActivityGone(activity)) {
                                        Toast.makeText(
                                            activity,
                                            ResourceHelper.getString(R.string.error_msg_no_email_app_found),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                }
                else -> { }
            }
        }, 5))

        // refresh the resend button when the timer state changes
        activityViewModel?.timerFinishedView?.observe(viewLifecycleOwner, LiveDataObserverCallback({
            // Observers are tied to viewLifecycleOwner and stop with the view; the let still skips
            // the update when binding is null.
            binding?.let {
                updateVerifyState(it)
            }
        }, 3))

        // updating the text when it has changed
        activityViewModel?.timerTextView?.observe(viewLifecycleOwner, LiveDataObserverCallback({
            // Text and finished flag share updateVerifyState, so each tick re-applies enabled
            // state, colour and visibility along with the text.
            binding?.let {
                updateVerifyState(it)
            }
        }, 9))
    }

    companion object {}

    override fun getLayoutResourceId(): Int = R.layout.login_verify
}
