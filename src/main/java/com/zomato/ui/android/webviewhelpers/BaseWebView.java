/*
 * Configures a NestedScrollWebView when it is built: JavaScript is on, file access is off, a
 * reused CallbackWebViewClient is installed, and a cookie from the network config is added when
 * that config enables it. Each run of applySettings copies the delegate field into that client as
 * its listener. setWebViewDelegate is therefore how the listener changes, and assigning the field
 * alone leaves the client unchanged. A single-argument loadUrl always adds the common network
 * headers.
 */
package com.zomato.ui.android.webviewhelpers;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import com.zomato.commons.common.CommonApp;
import com.zomato.commons.network.NetworkRegistry;
import com.zomato.commons.network.NetworkUtils;
import com.zomato.ui.android.helpers.JavascriptTracker;

public class BaseWebView extends NestedScrollWebView {
    public WebViewCallback delegate;
    public CallbackWebViewClient webViewClient;

    public BaseWebView(Context context) {
        super(context);
        // Runs in every constructor while delegate is still null, so the client starts with no
        // listener.
        applySettings();
    }

    public BaseWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applySettings();
    }

    public BaseWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        applySettings();
    }

    private JavascriptTracker getJavaScriptInterface() {
        return new JavaScriptBridge();
    }

    public final void applySettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        // Created once and then reused, so later calls only swap its listener.
        if (this.webViewClient == null) {
            this.webViewClient = new CallbackWebViewClient();
        }
        WebViewCallback webViewCallback = this.delegate;
        // A null delegate clears the client's previous listener.
        if (webViewCallback != null) {
            this.webViewClient.listener = webViewCallback;
        } else {
            this.webViewClient.listener = null;
        }
        setWebViewClient(this.webViewClient);
        NetworkRegistry.Companion networkRegistryCompanion = NetworkRegistry.Companion;
        networkRegistryCompanion.getClass();
        // Hands the configured cookie to pages loaded in this view
        if (networkRegistryCompanion.getConfig("Zomato").getCookieEnabled()) {
            CookieManager cookieManager = CookieManager.getInstance();
            StringBuilder sb = new StringBuilder();
            networkRegistryCompanion.getClass();
            sb.append(networkRegistryCompanion.getConfig("Zomato").cookieName);
            sb.append("=");
            networkRegistryCompanion.getClass();
            String cookieValue = networkRegistryCompanion.getConfig("Zomato").cookieValue;
            // The cookie is built as name=value. For example, name token and value abc give
            // token=abc, and a null value gives token= with nothing after the sign.
            if (cookieValue == null) {
                cookieValue = "";
            }
            sb.append(cookieValue);
            // Stored for one fixed URL rather than for the page being loaded.
            cookieManager.setCookie("https://www.app.example/", sb.toString());
        }
    }

    @Override
    public final void loadUrl(String url) {
        CommonApp.getInstance().isRenewing();
        // Routes through the two-argument overload, so every plain load carries
        // NetworkUtils.getCommonHeaders().
        loadUrl(url, NetworkUtils.getCommonHeaders());
    }

    /**
     * Re-runs applySettings so the client's listener matches the new delegate, and passing null
     * removes it.
     */
    public void setWebViewDelegate(WebViewCallback webViewCallback) {
        this.delegate = webViewCallback;
        applySettings();
    }
}
