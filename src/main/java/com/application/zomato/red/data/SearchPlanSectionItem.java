/*
 * Holds one tappable entry of a search plan section. Its text, image and call-to-action fields are
 * read from JSON keys by Gson and exposed through plain getters and setters.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchPlanSectionItem implements Serializable{
    @SerializedName("cta_icon")
    @Expose
    private String ctaIcon;
    @SerializedName("cta_text")
    @Expose
    private String ctaText;
    /**
     * Named ctaDeeplink but filled from the JSON key "deeplink". Renaming the field leaves the key
     * unchanged.
     */
    @SerializedName("deeplink")
    @Expose
    private String ctaDeeplink;
    @SerializedName("heading")
    @Expose
    private String heading;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("subheading")
    @Expose
    private String subheading;
    /**
     * Has no setter, so its value comes only from the "tracking_identifier" key during parsing. It
     * is null when that key is absent.
     */
    @SerializedName("tracking_identifier")
    @Expose
    private String trackingIdentifier;

    public String getCtaDeeplink() {
        return ctaDeeplink;
    }

    public String getCtaIcon() {
        return ctaIcon;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getHeading() {
        return heading;
    }

    public String getImage() {
        return image;
    }

    public String getSubheading() {
        return subheading;
    }

    public String getTrackingIdentifier() {
        return trackingIdentifier;
    }

    public void setCtaDeeplink(String ctaDeeplink) {
        this.ctaDeeplink = ctaDeeplink;
    }

    public void setCtaIcon(String ctaIcon) {
        this.ctaIcon = ctaIcon;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }
}
