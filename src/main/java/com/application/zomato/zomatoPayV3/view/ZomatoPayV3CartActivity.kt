/*
 * Hosts ZomatoPayV3CartFragment, passes the init_model intent extra to it as an argument, and
 * attaches it under a fixed tag only on first creation. Back presses go first to the fragment and
 * its view model. Login requests open the login screen and keep a callback that runs only when a
 * PAYMENT_FLOW result comes back OK. Destroying the activity clears the shared PaymentFlowState.
 */
package com.application.zomato.zomatoPayV3.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3InitModel
import com.library.zomato.ordering.loginless.LoginlessCallback
import com.library.zomato.ordering.newpromos.repo.PaymentFlowState
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.ui.android.baseClasses.BaseActivity

class ZomatoPayV3CartActivity :
    BaseActivity(),
    ZomatoPayV3CartFragment.CartListener,
    BackPressHandler, LoginlessCallback {

    companion object {
        const val PAYMENT_FLOW: Int = 19993
    }

    /**
     * Reuses a fragment the manager restored under the tag, so recreation does not add a second
     * copy; it is first read in onCreate after initModel is set, so new fragments get the model.
     */
    val fragmentLazy: ZomatoPayV3CartFragment by lazy {
        (supportFragmentManager.findFragmentByTag("ZomatoPayV3CartFragment") as? ZomatoPayV3CartFragment) ?: ZomatoPayV3CartFragment().apply {
            arguments = Bundle().apply {
                putSerializable("init_model", initModel)
            }
        }
    }

    var initModel: ZomatoPayV3InitModel? = null

    var resultCallback: ((Context) -> Unit)? = null

    /**
     * Returns true when the press was consumed: an open failure overlay is hidden first, otherwise
     * the payment view is reset and the view model decides; false means unhandled and comes after
     * tracking the page exit.
     */
    override fun handleBackPress(): Boolean {
        val fragment = fragmentLazy
        fragment.onBackPressedStart()
        val failureLayout = fragment.binding.pgFailureContainer
        var handled = true
        // A visible payment failure overlay is dismissed first
        if (failureLayout != null && failureLayout.visibility == View.VISIBLE) {
            fragment.binding.pgFailureContainer.visibility = View.GONE
        } else {
            fragment.binding.bottomPaymentView.reset()
            if (!fragment.viewModel.handleBackPress()) {
                fragment.viewModel.trackPageExited()
                handled = false
            }
        }
        return handled
    }

    /**
     * Stores the callback to run later and opens login with the source entry from initModel's map,
     * if any.
     */
    override fun requestLogin(callback: ((Context) -> Unit)?, isCarousel: Boolean?) {
        resultCallback = callback
        val source = initModel?.map?.get("source")
        AppNavigator.openLogin(true, this, source, null)
    }

    override fun closeScreen() {
        if (!isFinishing) {
            finish()
        }
    }

    override fun goBack() {
        onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PAYMENT_FLOW) {
            // Any non-OK result drops the pending callback, so it cannot fire on a later result.
            if (resultCode != Activity.RESULT_OK) {
                resultCallback = null
                return
            }

            resultCallback?.invoke(this)
            resultCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = intent.extras?.getSerializable("init_model") as? ZomatoPayV3InitModel
        setContentView(R.layout.activity_fragment_holder)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_holder_container, fragmentLazy, "ZomatoPayV3CartFragment")
            .commit()
    }

    override fun onDestroy() {
        // Clears the shared payment state so a later flow does not inherit this cart's instrument.
        PaymentFlowState.instance = null
        super.onDestroy()
    }
}
