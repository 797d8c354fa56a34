/*
 * Gson reads the JSON field named response into an AppConfig, which getAppConfig returns as is, or
 * null when that field is absent.
 */
package com.library.zomato.ordering.order.accounts.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.AppConfig;

public final class AppConfigResponse2 {

    @Expose
    @SerializedName("response")
    private AppConfig appConfig;

    public final AppConfig getAppConfig() {
        return this.appConfig;
    }
}
