/*
 * Hosts the dine welcome screen. onCreate reads the DineWelcomeInitModel extra, finishes at once
 * when it is absent, and otherwise attaches DineWelcomeFragment under the tag
 * "DineWelcomeFragment". That tag is how get and onBackPressed find the fragment again, so back
 * presses reach its handleBackPress first and fall through to the default only when it returns
 * false. Any StringResultListener result closes the activity.
 */
package com.library.zomato.ordering.dine.welcome.view

import android.os.Bundle
import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.utils.SearchTextUtils
import com.library.zomato.ordering.utils.StringResultListener
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.StatusBarUtils

class DineWelcomeActivity : BaseActivity(), ComponentProvider, StringResultListener {

    companion object {

    }

    /**
     * Sanitization listener requests resolve to the tagged fragment, so they give null until that
     * fragment is attached; every other type gives null.
     */
    override fun <T : Any?> get(clazz: Class<T>): T? {
        return when {
            clazz.isAssignableFrom(StringResultListener::class.java) -> this as T
            clazz.isAssignableFrom(DineTableSanitizationBottomSheet.DineTableSanitizationListener::class.java) -> {
                supportFragmentManager.findFragmentByTag("DineWelcomeFragment") as? T
            }
            else -> null
        }
    }
    
    override fun onBackPressed() {
        val handled = (supportFragmentManager.findFragmentByTag("DineWelcomeFragment") as? DineWelcomeFragment)?.handleBackPress() ?: false
        if (!handled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        // The menu-opened event is posted before the init model is checked, so it also fires when
        // the activity then finishes.
        EventBus.post(EventMessage(SearchTextUtils, "dine_event_menu_opened"))

        val initModel = intent.getSerializableExtra("init_model") as? DineWelcomeInitModel

        if (initModel == null) {
            finish()
            return
        }

        // The saved dine cart is cleared only once a valid init model is present.
        DineUtils.clearSavedDineCartFromCache()

        StatusBarUtils.setLightStatusBar(this)
        StatusBarUtils.setStatusBarColorCompat(this, R.color.sushi_white)

        // After recreation the fragment already exists under the tag and is reused with its own
        // arguments; only a newly built fragment is given this intent's init model.
        val existingFragment = supportFragmentManager.findFragmentByTag("DineWelcomeFragment")
        val fragment = existingFragment ?: DineWelcomeFragment().apply {
            arguments = Bundle().apply {
                putSerializable("init_model", initModel)
            }
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, "DineWelcomeFragment")
            .commit()
    }

    /**
     * The result text is ignored; any result closes the screen.
     */
    override fun onResult(result: String) {
        finish()
    }
}
