/*
 * Carries a banner's JSON payload as parsed by Gson. It pairs background images and styled
 * TextData for the title, subheading and subtitles with a deep link, and exposes each value
 * through a plain getter.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.Serializable;
import java.util.List;

public class TopBanner implements Serializable {

    @SerializedName("type")
    @Expose
    public String type;

    /**
     * Private, unlike the other fields, so outside code reads it only through getBannerID.
     */
    @SerializedName("id")
    @Expose
    private String bannerID;

    @SerializedName("bg_img")
    @Expose
    public String image;

    @SerializedName("bg_image_url")
    @Expose
    public String backgroundImageURL;

    @SerializedName("title")
    @Expose
    public TextData textDataTitle;

    @SerializedName("subheading")
    @Expose
    public TextData textDataSubHeading;

    /**
     * A list, unlike the single title and subheading, and null when the JSON omits the key because
     * the field has no initializer.
     */
    @SerializedName("subtitle")
    @Expose
    public List<TextData> subTitleList;

    @SerializedName("deep_link")
    @Expose
    public String deepLink;

    public String getBackgroundImageURL() {
        return backgroundImageURL;
    }

    public String getBannerID() {
        return bannerID;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getImage() {
        return image;
    }

    public List<TextData> getSubTitleList() {
        return subTitleList;
    }

    public TextData getTextDataSubHeading() {
        return textDataSubHeading;
    }

    public TextData getTextDataTitle() {
        return textDataTitle;
    }

    public String getType() {
        return type;
    }
}
