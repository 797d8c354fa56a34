/*
 * Carries the result returned for an unlock request: a status and message, progress bar data,
 * unlock page data and a redirect URL, all read by Gson. The inner Container matches a body shaped
 * {"response": {...}}, and getResponse hands back the parsed wrapper.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.restaurantkit.newRestaurant.data.UnlockedPageData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15;

import java.io.Serializable;

public class UnlockedPageWrapper implements Serializable
{

    /**
     * Holds the parsed wrapper under the "response" key. getResponse returns null when that key is
     * missing.
     */
    public class Container implements Serializable {
        @Expose
        @SerializedName("response")
        private UnlockedPageWrapper wrapper;

        public UnlockedPageWrapper getResponse() {
            return wrapper;
        }
    }

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Named goldUnlocksData but read from "progress_bar_data". The getter and setter follow the
     * field name, not the key.
     */
    @Expose
    @SerializedName("progress_bar_data")
    private ImageTextSnippetDataType15 goldUnlocksData;
    @Expose
    @SerializedName("unlock_page_data")
    private UnlockedPageData unlockedPageData;
    /**
     * Stored as text only. Nothing here checks or opens it.
     */
    @Expose
    @SerializedName("redirect_url")
    private String redirectUrl;

    public ImageTextSnippetDataType15 getGoldUnlocksData() {
        return goldUnlocksData;
    }

    public String getMessage() {
        return message;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getStatus() {
        return status;
    }

    public UnlockedPageData getUnlockedPageData() {
        return unlockedPageData;
    }

    public void setGoldUnlocksData(ImageTextSnippetDataType15 goldUnlocksData) {
        this.goldUnlocksData = goldUnlocksData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnlockedPageData(UnlockedPageData unlockedPageData) {
        this.unlockedPageData = unlockedPageData;
    }
}
