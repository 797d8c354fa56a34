/*
 * Exposes track to page JavaScript through the annotation and passes each event string unchanged
 * to JumboLogger.sendRawEvent.
 */
package com.zomato.ui.android.webviewhelpers;

import android.webkit.JavascriptInterface;

import com.library.zomato.jumbo2.JumboLogger;
import com.zomato.ui.android.helpers.JavascriptTracker;

public final class JavaScriptBridge implements JavascriptTracker {
    public JavaScriptBridge() {
    }

    @Override
    @JavascriptInterface
    public void track(String event) {
        JumboLogger.sendRawEvent(event);
    }
}
