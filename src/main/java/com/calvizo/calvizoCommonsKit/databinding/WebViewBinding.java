/*
 * Holds a ConstraintLayout root and the WebView inside it; getRoot returns the root, and webView
 * is the view to load content into.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final WebView webView;

    public WebViewBinding(ConstraintLayout constraintLayout, WebView webView2) {
        this.rootView = constraintLayout;
        this.webView = webView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
