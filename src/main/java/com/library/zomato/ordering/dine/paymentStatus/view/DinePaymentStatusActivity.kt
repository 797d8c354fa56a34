/*
 * Hosts the dine payment status screen. createIntent packs the init model into an intent, and
 * showFragment reads it back and mounts a DinePaymentStatusFragment that receives the same model
 * in its arguments. Through get, the activity hands itself out as StringResultListener and
 * StatusBarListener, so a result string closes the screen via onBackPressed and status bar
 * requests animate the bar's color. With no init model the activity finishes instead of showing
 * anything.
 */
package com.library.zomato.ordering.dine.paymentStatus.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.utils.StringResultListener
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarListener
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils

class DinePaymentStatusActivity :
    BaseActivity(),
    ComponentProvider,
    StringResultListener,
    StatusBarListener {

    override fun <T> get(clazz: Class<T>): T? {
        // Returns this activity when the requested class is assignable from either listener
        // interface, and null for any other class.
        if (clazz.isAssignableFrom(StringResultListener::class.java)) {
            return this as T
        } else if (clazz.isAssignableFrom(StatusBarListener::class.java)) {
            return this as T
        }
        return null
    }

    override fun setStatusBarConfig(statusBarConfig: StatusBarConfig) {
        StatusBarUtils.clearLightStatusBar(this)
        // When the activity is finishing or destroyed, the start color falls back to sushi_black
        // instead of being read from the window.
        val activity = if (!isFinishing && !isDestroyed) this else null
        val fromColor = activity?.window?.statusBarColor
            ?: resources.getColor(R.color.sushi_black)
        val toColor = statusBarConfig.statusBarColor
        val valueAnimator = ValueAnimator.ofArgb(fromColor, toColor)
        val updateDispatchingListener = ValueAnimator.AnimatorUpdateListener { animation ->
            window?.statusBarColor = animation.animatedValue as Int
        }
        valueAnimator.addUpdateListener(updateDispatchingListener)
        // The color blends from the current to the requested color over 300 ms, and each frame
        // writes the interpolated ARGB value to the window.
        valueAnimator.duration = 300
        valueAnimator.start()
    }

    override fun onBackPressed() {
        // Back is ignored once the activity is finishing or destroyed. Otherwise the activity is
        // passed to the ordering action listener's registerListener and then finishes.
        val activity = if (!isFinishing && !isDestroyed) this else null
        activity?.run {
            OrderSDK.getInstance().orderingActionListener?.registerListener(activity)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        showFragment()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come first, because showFragment reads the init model from intent and
        // would otherwise see the old extras.
        setIntent(intent)
        showFragment()
    }

    fun showFragment() {
        val initModel = intent.getSerializableExtra("init_model") as? DinePaymentStatusInitModel
        if (initModel == null) {
            finish()
        } else {
            StatusBarUtils.setLightStatusBar(this)
            ViewUtils.setStatusBarColor2(
                this@DinePaymentStatusActivity,
                resources.getColor(R.color.sushi_white)
            )
            supportFragmentManager.beginTransaction().apply {
                // replace swaps out any fragment already in the container, so a new intent
                // rebuilds the page rather than stacking a second copy.
                replace(
                    R.id.fragment_container,
                    DinePaymentStatusFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("init_model", initModel)
                        }
                    },
                    DinePaymentStatusFragment::class.java.simpleName
                )
                commit()
            }
        }
    }

    override fun onResult(result: String) {
        onBackPressed()
    }

    companion object DinePaymentStatusActivityLauncher {
        fun createIntent(
            context: Context,
            model: DinePaymentStatusInitModel?,
        ): Intent {
            val intent = Intent(context, DinePaymentStatusActivity::class.java)
            intent.putExtra("init_model", model)
            // NEW_TASK together with CLEAR_TASK clears the existing task before launch, leaving
            // this activity as its root. A null model is still put as the extra, and showFragment
            // then finishes.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
    }
}
