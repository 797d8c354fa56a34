/*
 * Hosts the pay-success fragment under a toolbar and reads a ZomatoPaySuccessStarter from the
 * intent extra "extra". onCreate marks the window secure and adds the fragment only on first
 * creation. It closes itself when the extra is missing or of another type. The starter's source
 * decides the toolbar's icon argument and click handler, and where back goes: from "cart" it
 * returns to HomeActivity, otherwise it just finishes. The fragment reports titles back through
 * TitleListener.
 */
package com.application.zomato.zomatoPay.success

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.application.zomato.R
import com.application.zomato.activities.ActivityCallback
import com.application.zomato.activities.ViewClickDispatcher
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.zdatakit.utils.AppIntentUtils

class ZomatoPaySuccessActivity :
    ToolbarActivity(), ZomatoPaySuccessFragment.TitleListener {
    /**
     * Set in onCreate from the intent. It stays null when the extra is absent, and then the
     * non-cart toolbar and back paths apply.
     */
    var starter: ZomatoPaySuccessStarter? = null

    public override fun onBackPressed() {
        // SINGLE_TOP with CLEAR_TOP brings an existing HomeActivity forward and clears the
        // activities above it, instead of stacking a new home screen.
        if (starter?.source == "cart") {
            val intent: Intent = Intent(this, HomeActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } else {
            finish()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays. It is applied
        // only while AppIntentUtils.isActivityGone reports false.
        if (!AppIntentUtils.isActivityGone(this)) {
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        setContentView(R.layout.activity_fragment_holder)

        val starterSerializable = intent.getExtras()?.getSerializable("extra")
        (starterSerializable as? ZomatoPaySuccessStarter)?.let {
            starter = it
            val fm = getSupportFragmentManager()
            // On recreation the fragment manager restores the fragment itself, so adding it again
            // would put a second copy in the container.
            if (savedInstanceState == null) fm.beginTransaction().apply {
                val fragment = ZomatoPaySuccessFragment.newInstance(it)
                add(R.id.fragment_holder_container, fragment, "ZomatoPaySuccessActivity")
                commit()
            }
        } ?: run {
            // A missing or non-starter extra closes the screen, but the toolbar setup below still
            // runs with starter null and takes the non-cart branch.
            finish()
        }

        // The cart flow and all other flows pass different icon arguments and different click
        // handlers to the same titled toolbar.
        if (starter?.source == "cart") {
            showTitleToolbarWithIcon(
                ResourceHelper.getString(R.string.zomato_pay_success_page_title),
                true,
                1,
                ActivityCallback(this, 26)
            )
        } else {
            showTitleToolbarWithIcon(
                ResourceHelper.getString(R.string.zomato_pay_success_page_title),
                true,
                0,
                ViewClickDispatcher(this, 24)
            )
        }
        setToolbarElevation(false)
    }

    /**
     * Called by the fragment whenever the view model posts a title. It does nothing when there is
     * no current toolbar.
     */
    override fun updateTitle(title: String) {
        getCurrentToolbar()?.setTitleString(title)

    }
}
