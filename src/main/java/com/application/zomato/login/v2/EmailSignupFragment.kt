/*
 * Collects a user's name for an email signup and passes it, together with the email already held
 * by the activity-scoped LoginViewModel3, to a signup action. The name is seeded from arguments,
 * filtered by LetterSpaceInputFilter and watched through EmailSignupTextWatcher, while the
 * fragment's LoginViewModel2 publishes NameEvent states. The observer reacts to each state by
 * toggling the submit button, hiding or re-showing the keyboard, or logging analytics and posting
 * LoginAction.EmailSignup.
 */
package com.application.zomato.login.v2

import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.activities.ActivityCallback
import com.application.zomato.activities.ViewClickDispatcher
import com.application.zomato.brandreferral.view.ClickDispatcher
import com.application.zomato.databinding.BaseLoginEmailBinding
import com.application.zomato.login.LoginAnalytics
import com.application.zomato.user.profile.views.filter.LetterSpaceInputFilter
import com.library.zomato.ordering.location.LocationController
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.loginkit.model.SignUpWithOtpData
import kotlinx.coroutines.delay

class EmailSignupFragment : LazyStubFragment() {

    val viewModel: LoginViewModel2 by lazy {
        ViewModelProvider(this, LoginViewModel2.Factory())[LoginViewModel2::class.java]
    }

    var binding: BaseLoginEmailBinding? = null

    /**
     * Shared with the activity, which supplies userEmail and receives the actions posted here;
     * when it is null, submitting does nothing.
     */
    val activityViewModel: LoginViewModel3? by lazy {
        activity?.let { ViewModelProvider(it, LoginViewModel3.ViewModelFactory(LoginSessionHolder.getInstance()))[LoginViewModel3::class.java] }
    }

    /**
     * The optional 200 ms wait comes before the focus and keyboard requests, and both are skipped
     * if binding is null.
     */
    private suspend fun showKeyboard(withDelay: Boolean) {
        if (withDelay) delay(200)
        binding?.nameInput?.editText?.requestFocus()
        KeyboardPaddingHelper.showKeyboard(binding?.nameInput?.editText)
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        binding = viewBinding as BaseLoginEmailBinding?
        activityViewModel?.actionEvent?.value = LoginAction.UpdateStatusBarColor(false)
        // A missing name key or missing arguments both give an empty string.
        viewModel.text = arguments?.getString("name", "").orEmpty()

        binding?.let { binding ->
            binding.baseLoginHeader.text = ResourceHelper.getString(R.string.welcome_to_zomato)
            binding.subHeader.visibility = View.VISIBLE

            binding.nameInput.editText.setText(viewModel.text)
            binding.loginInput.visibility = View.GONE
            // Three characters is the minimum, so a seeded "Al" (2) leaves the button disabled
            // while "Ana" (3) enables it; the UpdateButtonState branch applies the same rule.
            binding.loginSignInBtn.isEnabled = viewModel.text.length >= 3

            binding.nameInput.addFilters(LetterSpaceInputFilter())
        }

        binding?.apply {
            loginBackArrow.setOnClickListener(ClickDispatcher(this@EmailSignupFragment, 8))

            nameInput.editText.addTextChangedListener(EmailSignupTextWatcher(this@EmailSignupFragment))

            loginSignInBtn.setOnClickListener(ActivityCallback(this@EmailSignupFragment, 6))

            loginBackArrow.setOnClickListener(ViewClickDispatcher(this@EmailSignupFragment, 5))
        }

        viewModel.state.observe(viewLifecycleOwner, { state ->
            when (state) {
                is NameEvent.HandleSubmitButtonClicked -> {
                    activityViewModel?.let { activityViewModel ->
                        activityViewModel.userName = state.nameText
                        val userEmail = activityViewModel.userEmail

                        val actionButton = "LoginThroughMailPageCTATapped"
                        val pageName = "signup_page"
                        // Without a current place, both section and item are sent as empty
                        // strings.
                        val placeId = LocationController.LocationHelper.getPlace()?.placeId ?: ""
                        val placeType = LocationController.LocationHelper.getPlace()?.placeType ?: ""
                        val email = userEmail
                        val name = state.nameText

                        // The analytics event is sent before the signup action is posted.
                        LoginAnalytics.sendLoginEvent(
                            actionButton,
                            pageName,
                            section = placeId,
                            item = placeType,
                            subItem = email.orEmpty(),
                            extra = name.orEmpty()
                        )

                        activityViewModel.actionEvent.value =
                            LoginAction.EmailSignup(
                                SignUpWithOtpData(
                                    email = activityViewModel.userEmail.orEmpty(),
                                    name = activityViewModel.userName.orEmpty()
                                )
                            )
                    }
                }
                NameEvent.Idle -> {
                    KeyboardPaddingHelper.hideKeyboardForActivity(activity)
                }
                NameEvent.Dismissed -> {
                    // launchWhenStarted waits until the view lifecycle reaches at least STARTED
                    // and is cancelled with it, so the delayed keyboard request does not run after
                    // the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        showKeyboard(true)
                    }
                }
                is NameEvent.UpdateButtonState -> {
                    // This reads viewModel.text rather than the event, so the button reflects
                    // whatever text the view model holds at that moment.
                    binding?.loginSignInBtn?.isEnabled = viewModel.text.length >= 3
                }
            }
        })
    }

    override fun getLayoutResourceId(): Int = R.layout.login_signup

    companion object
}
