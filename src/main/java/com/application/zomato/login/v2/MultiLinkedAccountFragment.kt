/*
 * Shows the sign-in methods already linked to a phone identity and lets the user continue with one
 * of them or create a new account. The login response arrives serialized in the arguments.
 * onViewInflated copies it into a fragment-scoped LoginOtpViewModel, reveals one container per
 * known method in viewModel.items and wires the click listeners. Events from that view model are
 * then turned into LoginAction values on the activity-scoped LoginViewModel3, which is how control
 * returns to the hosting login flow. Create-new-account goes through a confirmation dialog whose
 * positive button sends an OpenPersonalDetailsPage event back into the same stream.
 */
package com.application.zomato.login.v2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.activities.ActivityCallback
import com.application.zomato.activities.ViewClickDispatcher
import com.application.zomato.bookmarks.views.actionsheets.ActionClickListener
import com.application.zomato.brandreferral.view.ClickDispatcher
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.application.zomato.databinding.ConnectOptionsBinding
import com.application.zomato.genericHeaderFragmentComponents.MultiTargetClickListener
import com.application.zomato.login.LoginAnalytics
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class MultiLinkedAccountFragment : LazyStubFragment() {
    companion object {}

    var binding: ConnectOptionsBinding? = null

    /**
     * Scoped to this fragment, so its state lives only as long as this screen.
     */
    val viewModel by lazy {
        ViewModelProvider(this, LoginOtpViewModel.Factory()).get(LoginOtpViewModel::class.java)
    }

    /**
     * Shared with the hosting activity through LoginSessionHolder's repository. It is null if the
     * fragment has no activity when first read, and it stays null because lazy caches that first
     * result.
     */
    val activityViewModel by lazy {
        activity?.let { fragmentActivity ->
            val repository = LoginSessionHolder.getInstance()
            val factory = LoginViewModel3.ViewModelFactory(repository)
            ViewModelProvider(fragmentActivity, factory).get(LoginViewModel3::class.java)
        }
    }

    override fun onViewInflated(view: View, bundle: Bundle?) {
        binding = viewBinding as ConnectOptionsBinding?
        arguments?.getSerializable("login_response")?.let {
            if(it is LoginOTPVerificationUserDetailResponse) {
                viewModel.apply {
                    userDetails = it
                    it.loginMethods?.let {
                        pendingItems.addAll(it)
                    }

                    email = it.name ?: ""
                    name = it.email ?: ""
                    phoneNumber = it.identifierHash ?: ""

                    // Each impression flag is "1" or "0" depending on whether google, facebook or
                    // email is in items at this point.
                    LoginAnalytics.trackEvent(
                        "link_account_impression", "app_login", "",
                        if(items.contains("google"))"1" else "0",
                        if(items.contains("facebook"))"1" else "0",
                        if(items.contains("email"))"1" else "0", ""
                    )
                }
            }
        }

        binding?.let {
            // Only google, facebook and email map to containers; any other entry is ignored, and a
            // duplicate entry just repeats the same setup.
            viewModel.items.forEach { item ->
                when(item) {
                    "google" -> {
                        it.googleContainer.visibility = View.VISIBLE
                        it.googleIcon.setImageResource(R.drawable.google_login_icon)

                        it.googleTitle.text = viewModel.email
                        it.googleSubtitle.text = viewModel.name
                    }
                    "facebook" -> {
                        it.facebookContainer.visibility = View.VISIBLE
                        it.facebookIcon.setImageResource(R.drawable.fb_ic)

                        it.facebookTitle.text = viewModel.email
                        it.facebookSubtitle.text = viewModel.name
                    }

                    "email" -> {
                        it.emailContainer.visibility = View.VISIBLE
                        it.emailIcon.setImageResource(R.drawable.email_icon)


                        it.emailTitle.text = viewModel.email
                        it.emailSubtitle.text = viewModel.name
                    }
                }
            }
        }

        binding?.let {

            it.facebookButton.setOnClickListener(ActionClickListener(this, 7))
            it.facebookContainer.setOnClickListener(MultiTargetClickListener(this, 6))
            it.googleContainer.setOnClickListener(ClickDispatcher(this, 11))
            it.emailContainer.setOnClickListener(ActivityCallback(this, 9))
            it.closeButton.setOnClickListener(ViewClickDispatcher(this, 6))
        }

        // Uses viewLifecycleOwner so the observer is dropped with the view; if activityViewModel
        // is null, the four forwarding branches do nothing.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when(event) {
            is LoginPageEvent.HandleGoogleButtonClick -> activityViewModel?.actionEvent?.value = LoginAction.MultiLInkGoogleLogin(event.loginHash)
            is LoginPageEvent.HandleFacebookButtonClick -> activityViewModel?.actionEvent?.value = LoginAction.MultiLinkFacebookLogin(event.loginHash )
            is LoginPageEvent.HandleEmailButtonClick -> activityViewModel?.actionEvent?.value = LoginAction.MultiLinkSendEmail(event.loginHash)
            is LoginPageEvent.OpenPersonalDetailsPage -> activityViewModel?.actionEvent?.value = LoginAction.OpenPersonalDetailsFragment(event.response)
                is LoginPageEvent.HandleCreateNewAccountButtonClick -> {
                    activity?.let {
                        // Only show the dialog while the fragment is attached to a live activity
                        if (isAdded && !it.isFinishing && !it.isDestroyed) {
                            CustomDialog.CustomDialogBuilder(it).setTitle(R.string.create_new_account)
                                .setMessage(R.string.create_new_account_desc)
                                .setPositiveText(R.string.yes_continue)
                                .setNegativeText(R.string.cancel)
                                .apply { actionListener = object : CustomDialog.DialogActionListener {
                                    override fun onNegativeClick(dialog: CustomDialog) {
                                        // Both buttons log the tap with item set to "no" or "yes"
                                        // before closing the dialog.
                                        LoginAnalytics.trackEvent(
                                            "link_create_account_popup_tapped", "app_login", item = "no"
                                        )
                                        dialog.dismiss()
                                    }

                                    override fun onPositiveClick(dialog: CustomDialog) {
                                        LoginAnalytics.trackEvent(
                                            "link_create_account_popup_tapped", "app_login", item = "yes"
                                        )
                                        // Without stored userDetails, the positive button only
                                        // logs and closes. Otherwise it sends
                                        // OpenPersonalDetailsPage into mutableEvents, and the
                                        // observer above forwards that to the activity as
                                        // OpenPersonalDetailsFragment.
                                        viewModel.userDetails?.let {
                                            viewModel.mutableEvents.value =
                                                LoginPageEvent.OpenPersonalDetailsPage(
                                                    it
                                                )
                                        }
                                        dialog.dismiss()
                                    }
                                } }
                                .show()
                        }
                    }
                }
        }
        }
    }

    /**
     * onViewInflated casts viewBinding to ConnectOptionsBinding, so this layout has to supply that
     * binding's views.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.link_email_layout
    }
}
