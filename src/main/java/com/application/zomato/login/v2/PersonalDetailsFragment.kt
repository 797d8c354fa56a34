/*
 * Collects the user's name, plus an optional WhatsApp consent checkbox, and asks the login flow to
 * create a phone user. onViewInflated reads the serialized login response from the arguments and
 * shows the checkbox only when that response carries checkbox data. It then wires the icon, the
 * text field and the submit button to listeners. A submit event from the fragment-scoped
 * PersonalDetailsViewModel stores the name and consent on the activity-scoped LoginViewModel3 and
 * posts CreatePhoneUser; a toast event just shows a long toast.
 */
package com.application.zomato.login.v2

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionClickListener
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.application.zomato.databinding.CheckboxInputBinding
import com.application.zomato.genericHeaderFragmentComponents.MultiTargetClickListener
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.loginkit.model.CreateUserRequest

class PersonalDetailsFragment : LazyStubFragment() {
    companion object {

    }

    var binding: CheckboxInputBinding? = null

    val viewModel by lazy {
        ViewModelProvider(this, PersonalDetailsViewModel.Factory()).get(
            PersonalDetailsViewModel::class.java
        )
    }
    val activityViewModel by lazy {
        activity?.let { fragmentActivity ->
            val repository = LoginSessionHolder.getInstance()
            val factory = LoginViewModel3.ViewModelFactory(repository)
            ViewModelProvider(fragmentActivity, factory).get(LoginViewModel3::class.java)
        }
    }

    override fun onViewInflated(view: View, bundle: Bundle?) {
        binding = viewBinding as CheckboxInputBinding?

        arguments?.getSerializable("login_response")?.let {
            if(it is LoginOTPVerificationUserDetailResponse) {
                viewModel.apply {

                    // checked becomes true whenever consent data exists, and it is also the flag
                    // that makes the checkbox visible below.
                    it.whatsAppConsentCheckBoxData?.let {
                        checked = true
                        // These flags are set on the response's own data object before it is
                        // passed to the checkbox view.
                        it.shouldForceHideRipple = true
                        it.shouldCenterAlignImages = true
                        checkBox = it
                    }
                }
            }
        }

        binding?.let {

            // With no consent data, checked keeps the view model's value and the checkbox normally
            // stays hidden.
            if(viewModel.checked) {
                binding?.checkBox?.visibility = View.VISIBLE
                binding?.checkBox?.setData(viewModel.checkBox)
            } else {
                binding?.checkBox?.visibility = View.GONE
            }
        }

        binding?.let {
            it.iconText.setOnClickListener(ActionClickListener(this, 8))
            it.textInputField.editText.addTextChangedListener(PersonalDetailsTextWatcher(this))

            it.button.setOnClickListener(MultiTargetClickListener(this, 7))
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            when(event) {
                is PersonalDetailsEvent.HandlePersonalDetailsSubmitClick -> {

                    val name = event.name

                    val isChecked = event.isChecked

                    // The email is cleared and the request is sent with an empty email. The
                    // identifier hash falls back to an empty string when unset, and nothing is
                    // sent if there is no activity.
                    activityViewModel?.let {
                        it.userName = name
                        it.userEmail = ""
                        it.isWhatsAppConsent = isChecked
                        it.actionEvent.value = LoginAction.CreatePhoneUser(CreateUserRequest(it.identifierHash.orEmpty(), name, "", isChecked))
                    }
                }

                is PersonalDetailsEvent.ShowToast -> {
                    // Skipped when the fragment is detached and has no context.
                    context?.let {
                        Toast.makeText (it, event.message,
                            Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.personal_details_layout
    }
}
