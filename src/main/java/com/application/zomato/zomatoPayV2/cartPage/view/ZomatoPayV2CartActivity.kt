/*
 * Hosts the cart fragment in a full-screen activity with a dark status bar and routes back presses
 * through that fragment. onCreate reads the init model from the intent before the fragment is
 * first used. This order matters because the lazy fragment copies initData into its arguments only
 * when it is built. The fragment is looked up by tag first, so one restored after recreation is
 * reused.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.application.zomato.R
import com.application.zomato.zomatoPayV2.cartPage.data.ZomatoPayV2InitModel
import com.zomato.commons.helpers.HandlerUtils
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.StatusBarUtils

class ZomatoPayV2CartActivity : BaseActivity(), ZomatoPayV2CartFragment.CartListener {

    companion object {}

    var initData: ZomatoPayV2InitModel? = null
    private val fragment by lazy {
        (supportFragmentManager.findFragmentByTag("ZomatoPayV2CartFragment") as? ZomatoPayV2CartFragment) ?: run {
            val fragmentArgs = Bundle().apply { putSerializable("init_data", initData) }
            ZomatoPayV2CartFragment().apply { arguments = fragmentArgs }
        }
    }

    override fun onCartClosed() {
        if (!isFinishing) {
            finish()
        }
    }

    /**
     * Retry goes through the back path, so a visible failure container is hidden; otherwise the
     * cart is refreshed and default back handling runs.
     */
    override fun onCartRetry() {
        onBackPressed()
    }

    fun showCartFragment() {
        if (supportFragmentManager.findFragmentByTag("ZomatoPayV2CartFragment") == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_holder_container, fragment, "ZomatoPayV2CartFragment")
                .commit()
        }
    }

    override fun onBackPressed() {
        // The progress dialog is always dismissed. Back is consumed only when the failure
        // container is showing, and that container is then hidden; otherwise the cart is refreshed
        // and the activity's default back handling still runs.
        var isBackcaptured = fragment.run {
            dismissProgressDialog()
            (paymentFailureContainer != null &&
                    paymentFailureContainer?.visibility == View.VISIBLE).also {
                if (it) {
                    paymentFailureContainer?.visibility = View.GONE
                } else {
                    viewModel?.refreshCart()
                }
            }
        }

        if (isBackcaptured) {
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.clearLightStatusBar(this)
        StatusBarUtils.setStatusBarColorCompat(this, R.color.sushi_black)

        try {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

        setContentView(R.layout.activity_fragment_holder)
        initData = intent.getSerializableExtra("init_data") as? ZomatoPayV2InitModel

        val looper = Looper.myLooper()
        if (looper != null) {
            // Posting defers adding the fragment until after onCreate returns; without a looper it
            // is added at once.
            HandlerUtils.createHandler(looper).post { showCartFragment() }
        } else {
            showCartFragment()
        }
    }
}
