/*
 * Hosts the dine checkout cart in one fragment built from a serialized init model in the launching
 * intent, and closes at once when that model is missing. It answers lookups for string results and
 * page headers with itself, letting the fragment set the toolbar title and subtitle.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.Type6ClickListener
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartInitModel
import com.library.zomato.ordering.utils.StringResultListener
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class DineCheckoutCartActivity : ToolbarActivity(), ComponentProvider, StringResultListener,
    DineCheckoutCartFragment.PageHeaderListener {

    override fun setHeader(title: ZTextData?, subtitle: ZTextData?) {
        findViewById<ZTextView>(R.id.pageTitle)?.bindTextDataWithDefaults(title)
        findViewById<ZTextView>(R.id.pageSubtitle)?.bindTextDataWithDefaults(subtitle)
    }

    /**
     * isAssignableFrom matches the requested class or any supertype of it, so asking for
     * StringResultListener or for Any returns this activity through the first branch; other types
     * give null.
     */
    override fun <T : Any?> get(clazz: Class<T>): T? {
        return when {
            clazz.isAssignableFrom(StringResultListener::class.java) -> this as T
            clazz.isAssignableFrom(DineCheckoutCartFragment.PageHeaderListener::class.java) -> this as T
            else -> null
        }
    }

    /**
     * A visible payment-failure panel in the fragment is hidden and consumes the press; only
     * otherwise does the activity close.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(DineCheckoutCartFragment.TAG)
        val cartFragment = fragment as? DineCheckoutCartFragment
        if (cartFragment?.pgFailure?.visibility == View.VISIBLE) {
            cartFragment?.pgFailure?.visibility = View.GONE
            return
        }
        finishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.attributes.windowAnimations = R.style.SlideUpActivityTransition
        setContentView(R.layout.activity_dine_checkout_cart)
        findViewById<View>(R.id.backButton)?.setOnClickListener(Type6ClickListener(this, 15))
        val model = intent.getSerializableExtra(INIT_MODEL) as? DineCheckoutCartInitModel
        if (model != null) {
            val fragment = DineCheckoutCartFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(INIT_MODEL, model)
            }
            // On recreation the fragment manager restores the earlier fragment under TAG, so the
            // new instance is only added on a fresh start.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment, DineCheckoutCartFragment.TAG).commit()
            }
        } else {
            finish()
        }
    }

    companion object {
        const val INIT_MODEL = "init_model"
    }

    /**
     * Any string result is treated as a back press, so a shown failure panel is hidden instead of
     * the screen closing.
     */
    override fun onResult(result: String) {
        onBackPressed()
    }
}
