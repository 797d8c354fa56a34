/*
 * Posts a purchase form to the red purchase endpoint off the main thread and reports the parsed
 * PurchaseOrder. onPreExecute calls onLoadStarted; doInBackground sends requestBuilder and parses
 * the reply into purchaseOrder. onPostExecute then calls onLoaded or onLoadFailed based on that
 * outcome. Subclasses must set requestBuilder before execute() and implement the three callbacks.
 */
package com.application.zomato.red.payments;

import android.os.AsyncTask;
import android.os.Bundle;

import com.application.zomato.app.PostWrapper;
import com.application.zomato.red.data.PurchaseOrder;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.utils.NetworkUtils;

import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.FormBody;

import unnamed.ComposeUtils;

public abstract class PurchaseOrderLoader extends AsyncTask<Bundle, Void, Boolean> {

    /**
     * Must be set before execute(); if it is null, build() throws inside doInBackground, and the
     * loader logs the error and reports failure.
     */
    public FormBody.Builder requestBuilder;

    /**
     * Written on the background thread and read in onPostExecute on the main thread.
     */
    public PurchaseOrder purchaseOrder;

    /**
     * Joins the base URL, red/purchase.json, a "?" and the locale query string, then passes that
     * URL and "&app_type=" to ComposeUtils.concat.
     */
    public static String getPurchaseUrl() {

        StringBuilder builder = new StringBuilder();

        String url = builder.append(ZomatoNetworkHelper.getBaseUrl())
                .append("red/purchase.json")
                .append("?")
                .append(NetworkUtils.getLocaleQueryString())
                .toString();

        return ComposeUtils.concat(url,"&app_type=");
    }

    @Override
    public final Boolean doInBackground(Bundle ...data) {
        InputStream stream = null;
        try {
            stream = NetworkUtils.getResponseStream(PostWrapper.sendRequest(getPurchaseUrl(), requestBuilder.build()));
            PurchaseOrder.Container purchaseWrapper = ZomatoNetworkHelper.getGson2()
                    .fromJson(new InputStreamReader(stream), PurchaseOrder.Container.class);
            purchaseOrder = purchaseWrapper.getPurchaseOrder();

            // Success needs a parsed order with a non-blank status; every other outcome ends as
            // false.
            if(purchaseOrder != null && !Strings.isBlank(purchaseOrder.getStatus())){
                return true;
            }
            if (stream == null) {
                return false;
            }
        } catch (Exception e) {
            // Any network or parse error is logged and treated as a failed load.
            CrashReporter.logException(e);
            return false;
        } finally {
            // The stream is closed on every path, and errors while closing are ignored.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    @Override
    public final void onPostExecute(Boolean res) {
        super.onPostExecute(res);
        // res is never null here, because doInBackground returns only true or false.
        if(res) {
            onLoaded(purchaseOrder);
        } else {
            onLoadFailed();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        onLoadStarted();
    }

    public abstract void onLoaded(PurchaseOrder purchaseOrder);

    public abstract void onLoadFailed();

    public abstract void onLoadStarted();
}
