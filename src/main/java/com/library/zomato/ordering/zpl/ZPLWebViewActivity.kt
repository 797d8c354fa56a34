/*
 * Hosts a ZPLWebFragment for the URL in its intent extras. It can also make the toolbar background
 * transparent and hide the back icon, based on the intent.
 */
package com.library.zomato.ordering.zpl

import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.helpers.ResourceHelper

class ZPLWebViewActivity : WebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent?.extras?.getString(URL_KEY, "") ?: ""
        val hideBackButton = intent?.extras?.getBoolean(HIDE_BACK_KEY, false)

        if (!opaqueToolbar) {
            findViewById<View>(R.id.actionbar_background).setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
        }
        // hideBackButton is null when there are no extras, so comparing with true keeps the icon
        // visible in that case.
        if (hideBackButton == true) {
            findViewById<View>(R.id.back_icon).setVisibility(View.GONE)
        }
    }

    override fun loadWebFragment(savedInstanceState: Bundle?) {
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        savedInstanceState ?: intent?.extras?.apply {
            val url = getString(URL_KEY, "")
            ZPLWebFragment.newInstance(url).apply {
                supportFragmentManager.beginTransaction()
                        .add(R.id.fragment_container, this, "ZPLWebFragment")
                        .commit()
            }
        }
    }

    companion object {
        /**
         * ZPLWebFragment.newInstance also uses this key for its arguments.
         */
        const val URL_KEY = "url"
        const val HIDE_BACK_KEY = "should_hide_back_button"
    }
}
