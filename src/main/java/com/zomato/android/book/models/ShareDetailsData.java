/*
 * Holds the share block from JSON: a button label, the details text to share, and a variant of
 * that text for social sharing. Gson fills the three fields by their @SerializedName keys. There
 * is only the default constructor, so code that builds one by hand uses the setters.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareDetailsData implements Serializable {

    @Expose
    @SerializedName("button_text")
    private String buttonText;

    @Expose
    @SerializedName("share_details_info")
    private String shareDetailsInfo;

    @Expose
    @SerializedName("share_details_info_for_social")
    private String shareDetailsInfoForSocial;

    public String getButtonText() {
        return buttonText;
    }

    public String getShareDetailsInfo() {
        return shareDetailsInfo;
    }

    public String getShareDetailsInfoForSocial() {
        return shareDetailsInfoForSocial;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setShareDetailsInfo(String shareDetailsInfo) {
        this.shareDetailsInfo = shareDetailsInfo;
    }

    public void setShareDetailsInfoForSocial(String shareDetailsInfoForSocial) {
        this.shareDetailsInfoForSocial = shareDetailsInfoForSocial;
    }
}
