/*
 * Computes shared network values once, when the class initialises: a base URL taken from the
 * network client, a v2 URL beneath it, and a query string of device parameters plus API and app
 * version.
 */
package com.application.zomato.network;

import com.application.zomato.AppConstants;
import com.library.zomato.ordering.utils.MiscUtils;
import com.zomato.commons.network.utils.NetworkUtils;

import unnamed.ComposeUtils;

public final class NetworkConstants {
    public static final int apiVersion = AppConstants.SEARCH_CODE;
    public static final String apiQueryParams;
    public static final int appVersion = AppConstants.DEFAULT_CODE;
    public static final String baseUrl = MiscUtils.getNetworkClient().getApiKey();
    /**
     * Needs baseUrl above to be set already, since static fields initialise in source order.
     */
    public static final String baseUrlV2 = ComposeUtils.concat(baseUrl, "v2/");

    static {
        // The app version here is a literal and is not read from appVersion.
        StringBuilder sb = new StringBuilder();
        sb.append(NetworkUtils.getDeviceQueryParams());
        sb.append("&api_version=");
        sb.append(apiVersion);
        sb.append("&app_version=v");
        sb.append("17.5.7");
        apiQueryParams = sb.toString();
    }
}
