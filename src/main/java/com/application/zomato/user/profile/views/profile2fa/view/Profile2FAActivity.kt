/*
 * Runs the profile 2FA entry screen. onCreate loads the layout, reads the user data and entity
 * type from the intent, and asks the view model to start verification, then observes the returned
 * LiveData. While loading, the progress bar shows; on success, the view model's verificationType
 * is set and the OTP fragment fills the container; on error, a toast appears and the activity
 * finishes with RESULT_CANCELED. Fragments are swapped into the single container through
 * showFragment.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.user.network.EditProfileData
import com.application.zomato.user.profile.views.profile2fa.model.response.Initiate2FAResponse
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAVMFactory
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAViewModel
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.ToastUtils
import com.zomato.ui.atomiclib.atom.ZProgressBar
import java.util.concurrent.TimeUnit

class Profile2FAActivity : BaseActivity() {

    var viewModel: Profile2FAViewModel? = null
    var handler: Handler? = null
    private lateinit var progressBar: ZProgressBar

    /**
     * Replaces the container's fragment, tagging it with its class name; only an explicit true
     * adds it to the back stack, so null or false leaves the swap off it.
     */
    fun showFragment(fragment: LazyStubFragment, shouldAddToStack: Boolean?) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frame_layout_container, fragment, fragment::class.java.name)
            if (shouldAddToStack == true) {
                addToBackStack(fragment::class.java.name)
            }
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_2fa_profile)
        progressBar = findViewById(R.id.progresBar)
        supportActionBar?.hide()
        // The no-argument Handler binds to the current thread's looper, here the main one;
        // onDestroy clears anything posted to it.
        handler = Handler()

        // The provider returns the same view model after a configuration change, while initiateSFA
        // below is called again on each onCreate.
        viewModel = ViewModelProvider(this, Profile2FAVMFactory())[Profile2FAViewModel::class.java]
        // A missing or differently typed extra becomes null through the safe cast instead of
        // throwing.
        viewModel?.editProfileData = intent?.extras?.getSerializable("user_data") as? EditProfileData
        viewModel?.initiateSFA(
            false,
            null,
            intent?.getStringExtra("entity_type") ?: "email"
        )?.observe(
            this@Profile2FAActivity,
            Observer<Resource<Initiate2FAResponse>> {
                // Visibility is set before the when, so SUCCESS and ERROR both hide the bar.
                progressBar.visibility = if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        // Uses the same "email" default as the initiateSFA call, so the stored
                        // type matches what was requested.
                        viewModel?.verificationType = intent?.getStringExtra("entity_type") ?: "email"
                        // Passing null for shouldAddToStack keeps the OTP fragment off the back
                        // stack.
                        showFragment(Otp2FAFragment.newInstance(null), null)
                    }
                    Resource.Status.ERROR -> {
                        ToastUtils.showShortToast(
                            this,
                            it.message
                                ?: ResourceHelper.getString(R.string.error_generic)
                        )
                        // The result is set before finish so the calling screen receives a cancel.
                        setResult(Activity.RESULT_CANCELED)
                        this@Profile2FAActivity.finish()
                    }
                    else -> {}
                }
            }
        )
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, so nothing posted runs after
        // destruction.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        /**
         * TimeUnit turns 30 seconds into 30000 milliseconds.
         */
        val instanceTimeout = TimeUnit.SECONDS.toMillis(30)
    }
}
