/*
 * Drives an email login screen that can pre-fill the address from the Google account hint picker.
 * On start it builds a credentials client when the view model reports Play services, then after a
 * short delay launches the picker; without Play services it focuses the email field and opens the
 * keyboard. A picked credential writes the email and optional name into the fragment's view model
 * and emits update and submit events, while a cancelled picker falls back to the keyboard. The
 * event observer fills the input, hands submissions to the activity-scoped LoginViewModel3 as an
 * email login action, and shows or hides the keyboard. googleApiClient is created in onStart and
 * released in onStop.
 */
package com.application.zomato.login.v2

import android.os.Bundle
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.brandreferral.view.ClickDispatcher
import com.application.zomato.databinding.BaseLoginEmailBinding
import com.application.zomato.feedingindia.cartPage.domain.LoginFlowObserver
import com.application.zomato.genericHeaderFragmentComponents.MultiTargetClickListener
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.GoogleApiClient
import androidx.lifecycle.lifecycleScope
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.loginkit.model.OtpData
import kotlinx.coroutines.delay

class EmailLoginFragment : LazyStubFragment() {

    /**
     * Assigned in onViewInflated, so it is null before then; every use goes through safe calls.
     */
    private var binding: BaseLoginEmailBinding? = null
    private var googleApiClient: GoogleApiClient? = null

    val viewModel by lazy {
        ViewModelProvider(
            this,
            EmailLoginViewModel.EmailLoginViewModelFactory()
        )[EmailLoginViewModel::class.java]
    }

    /**
     * Scoped to the host activity so it outlives this fragment; if no activity is attached on
     * first access, the lazy caches null and every later access stays null.
     */
    val activityViewModel: LoginViewModel3? by lazy {
        activity?.let {
            ViewModelProvider(
                it,
                LoginViewModel3.ViewModelFactory(LoginSessionHolder.getInstance())
            )[LoginViewModel3::class.java]
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.login_signup

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        try {
            // The client is built only when Play services are reported and the fragment is
            // attached; a builder exception is logged and the fragment carries on with no client.
            if (viewModel.playServicesAvailable && context != null && activity != null) {
                activity?.let {
                    // Client auto-managed by the host activity: client id 0 and a connection failure listener
                    googleApiClient =
                        GoogleApiClient.Builder(it)
                            .apply {
                                addApi(Auth.CREDENTIALS_API)
                                enableAutoManage(it, 0, PlayServicesConnectionListener())
                            }
                            .build()
                }
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

        // The picker or keyboard step runs only once the view has been inflated.
        if (binding != null) {
            if (viewModel.playServicesAvailable) {
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    // launchWhenStarted suspends this block while the view lifecycle is below
                    // STARTED, and the 200 ms wait runs before the hint request is built.
                    delay(200)
                    val hintRequest = HintRequest.Builder()
                        .apply {
                            setHintPickerConfig(CredentialPickerConfig.Builder()
                                .apply { setShowAddAccountButton(true) }
                                .build())
                            setEmailAddressIdentifierSupported(true)
                            setAccountTypes("https://accounts.google.com")
                        }
                        .build()

                    // With no client, the intent is null and nothing is launched.
                    val intent = googleApiClient?.let { client ->
                        Auth.CredentialsApi.getHintPickerIntent(client, hintRequest)
                    }

                    intent?.intentSender?.let {
                        emailHintResult.launch(IntentSenderRequest.Builder(it).build())
                    }
                }
            } else {
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    showKeyboard(true)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping auto-management and disconnecting lets the next onStart register a fresh client
        // under the same id; any failure is only logged.
        if (googleApiClient != null) {
            try {
                activity?.let { googleApiClient?.stopAutoManage(it) }
                googleApiClient?.disconnect()
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        binding = viewBinding as BaseLoginEmailBinding?

        activityViewModel?.actionEvent?.value = LoginAction.UpdateStatusBarColor(false)

        binding?.apply {
            baseLoginHeader.setText(ResourceHelper.getString(R.string.continue_with_email))
            loginInput.getEditText().setText(viewModel.email)
            loginSecondScreenButton?.visibility = View.GONE
            hintPhoneNumberBtn?.visibility = View.GONE
            // The button starts enabled only for a non-blank stored email, such as when the screen
            // is rebuilt with an address already kept in the view model.
            loginSignInBtn.isEnabled = viewModel.email.isNotBlank()
        }

        binding?.loginBackArrow?.setOnClickListener(MultiTargetClickListener(this, 3))

        binding?.loginInput?.getEditText()?.addTextChangedListener(EmailTextWatcher(this))

        binding?.loginSignInBtn?.setOnClickListener(ClickDispatcher(this, 7))

        viewModel.eventStreamView.observe(viewLifecycleOwner, LoginFlowObserver({ event ->
            when (event) {
                is LoginEvent.UpdateEmailText -> {
                    binding?.loginInput?.getEditText()?.setText(event.emailText)
                }
                is LoginEvent.HandleSubmitButtonClicked -> {
                    // Stores the email and name on the activity model, then issues EmailLogin
                    // wrapping the email in OtpData; nothing happens if the activity model is
                    // null.
                    activityViewModel?.let { vm ->
                        vm.userEmail = event.emailText
                        vm.userName = event.nameText
                        vm.actionEvent.value = LoginAction.EmailLogin(OtpData(event.emailText))
                    }
                }
                LoginEvent.Dismissed -> {
                    KeyboardPaddingHelper.hideKeyboardForActivity(activity)
                }
                LoginEvent.Clicked -> {
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        showKeyboard(true)
                    }
                }
                else -> {}
            }
        }, 4))

        // A null value counts as invalid, so the button is disabled.
        viewModel.hasEmail.observe(viewLifecycleOwner, LiveDataObserverCallback({ isValid ->
            binding?.loginSignInBtn?.isEnabled = isValid == true
        }, 1))
    }

    /**
     * The Activity Result API needs this registration at construction, before the fragment reaches
     * STARTED, which is why it is a property initializer.
     */
    private val emailHintResult = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                @Suppress("DEPRECATION")
                val credential = data.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                credential?.let { cred ->
                    val id = cred.id
                    val name = cred.name
                    // A blank id emits Clicked, which the event observer turns into showing the
                    // keyboard.
                    if (!id.isBlank()) {
                        viewModel.email = id
                        // A missing name leaves any earlier secondaryText in place rather than
                        // clearing it.
                        if (!name.isNullOrBlank()) {
                            viewModel.secondaryText = name
                        }
                        // The order matters: the field is filled with the email first, then the
                        // submit event carries the same email and secondary text to the activity
                        // model.
                        viewModel.eventStream.value = LoginEvent.UpdateEmailText(viewModel.email)
                        viewModel.eventStream.value = LoginEvent.HandleSubmitButtonClicked(viewModel.email, viewModel.secondaryText)
                    } else {
                        viewModel.eventStream.value = LoginEvent.Clicked
                    }
                }
            }
        } else {
            // A non-OK result, such as the user dismissing the picker, falls back to manual entry.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                showKeyboard(true)
            }
        }
    }

    /**
     * Focuses the email field and then opens the keyboard on it, optionally after a 200 ms pause.
     */
    private suspend fun showKeyboard(withDelay: Boolean) {
        if (withDelay) {
            delay(200)
        }
        binding?.loginInput?.getEditText()?.requestFocus()
        KeyboardPaddingHelper.showKeyboard(binding?.loginInput?.getEditText())
    }

    companion object
}
