/*
 * Opens the showcase URL in RedWebView when tapped, using a WebViewIntentModel with only the URL
 * set and defaults for everything else. The tap is ignored when the URL is empty or the fragment
 * has no context.
 */
package com.application.zomato.red.webview

import android.text.TextUtils
import android.view.View
import com.application.zomato.red.RedWebView
import com.zomato.ui.atomiclib.data.interfaces.ActionListener
import com.zomato.zdatakit.restaurantModals.Showcase

internal class ShowcaseClickListener(private val showcase: Showcase, private val fragment: GoldWebViewFragment) : ActionListener {


    override fun onClick(view: View?) {
        if (!TextUtils.isEmpty(showcase.url) && fragment.context != null) {
            val url = showcase.url
            val intentModel = WebViewIntentModel(url)
            fragment.startActivity(RedWebView.createIntent(fragment.context!!, intentModel))
        }
    }
}
