/*
 * Gson model for one history tab: a title and an api_params string, each null when its key is
 * absent and read-only after deserialization.
 */
package com.application.zomato.gold.newgold.history;

public final class HistoryTab {

    @com.google.gson.annotations.SerializedName("title")
    @com.google.gson.annotations.Expose
    private String title;

    @com.google.gson.annotations.SerializedName("api_params")
    @com.google.gson.annotations.Expose
    private String apiParams;

    public final String getApiParams() {
        return apiParams;
    }

    public final String getTitle() {
        return title;
    }

}
