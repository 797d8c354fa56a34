/*
 * Holds the content of a referral card as Gson reads it: a code, title, subtitle, share text, a
 * tap-to-copy label, an image and a background colour, all as strings. The code, share text, title
 * and subtitle have setters for local changes. The image, background colour and tap-to-copy label
 * are set only by deserialization.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferralBlock implements Serializable {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("share_text")
    private String shareText;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    /**
     * Kept as the raw string from JSON; no colour parsing happens here.
     */
    @Expose
    @SerializedName("bg_color")
    private String backgroundColor;

    @Expose
    @SerializedName("tap_to_copy")
    private String tapToCopy;

    @Expose
    @SerializedName("title")
    private String title;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCode() {
        return code;
    }

    public String getImage() {
        return image;
    }

    public String getShareText() {
        return shareText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTapToCopy() {
        return tapToCopy;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
