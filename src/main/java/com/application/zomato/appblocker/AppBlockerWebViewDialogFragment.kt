/*
 * Full-screen dialog that shows a web page in a BaseWebView, taking its URL from the url field or
 * from the "url" argument. The layout is inflated in onCreateView, and the views are bound and
 * content loaded in onActivityCreated. For that reason webView and overlayViewHolder are lateinit
 * and must not be used before then. A missing URL shows the no-content overlay, whose refresh
 * button calls loadContent again.
 */
package com.application.zomato.appblocker

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.ui.android.emptyStates.EmptyStateViews
import com.zomato.ui.android.webviewhelpers.BaseWebView

class AppBlockerWebViewDialogFragment : DialogFragment() {
    /**
     * Starts as empty, so onCreate fills it from the arguments unless a caller set a non-empty
     * value first.
     */
    var url: String? = ""
    var listener: AppBlockerDialogManager.DialogCallback? = null
    var rootView: View? = null
    /**
     * lateinit: reading it before onActivityCreated throws.
     */
    lateinit var webView: BaseWebView
    lateinit var overlayViewHolder: EmptyStateViews
    val ACTION_KEY = "action"
    val ACTION_LOGOUT = "logout"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentArgs = arguments
        if (TextUtils.isEmpty(url)) {
            url = fragmentArgs?.getString("url")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_webiew_app_blocker, container, false)
        return rootView
    }

    /**
     * A non-empty URL is loaded and reported to the listener; a null or empty one forces the
     * no-content overlay.
     */
    fun loadContent() {
        if (!TextUtils.isEmpty(url)) {
            url?.let { webView.loadUrl(it) }
            listener?.onUrlChanged(url.orEmpty())
        } else {
            updateOverlay("",true)
        }
    }

    /**
     * Shows the no-content state when the URL is recognised by ZomatoNetworkHelper.isZomatoUrl or
     * when forced; otherwise it changes nothing and never hides the overlay.
     */
    fun updateOverlay(url: String?, forceShow: Boolean) {
        if ((url != null && ZomatoNetworkHelper.isZomatoUrl(url)) || forceShow) {
            overlayViewHolder.setContainerVisible(true)
            overlayViewHolder.setProgressVisible(false)
            overlayViewHolder.setNoContentVisible(true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            // Makes the dialog fill the screen in both directions.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // The !! throws if rootView is null or the layout lacks this view.
        webView = rootView?.findViewById(R.id.webview_app_blocker)!!
        overlayViewHolder = EmptyStateViews(rootView?.findViewById(R.id.item_overlay))
        overlayViewHolder.noContentView.setOnRefreshClickListener {
            loadContent()
        }

        // The client gets this fragment so it can call back into it.
        webView.setWebViewDelegate(AppBlockerWebViewClient(this))
        loadContent()
    }

    companion object {
        const val TAG = "AppBlockerWebViewDialogFragment"
    }

}
