/*
 * Describes one banner: title and subtitle, images, a button, colours, a highlight, a deep link
 * and an id, each read from its JSON key. Two fields are set only in code. bannerType takes the
 * BANNER_TYPE_* values, and isImpressionTracked records whether an impression has already been
 * logged for this banner. Because the class extends CustomRecyclerViewData, each banner can sit
 * directly in a recycler list.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public class Banner extends CustomRecyclerViewData {


    /**
     * String constant for "no_padding". It sits beside bannerPaddingType, which is read from the
     * JSON key "type".
     */
    public static final String PADDING_TYPE_NO_PADDING = "no_padding";

    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("sub_title")
    public String subTitle;
    @Expose
    @SerializedName("img_url")
    public String imgUrl;
    @Expose
    @SerializedName("button_text")
    public String buttonText;
    @Expose
    @SerializedName("button_icon")
    public String buttonIcon;
    @Expose
    @SerializedName("bg_color")
    public String bgColor;
    @Expose
    @SerializedName("title_color")
    public String titleColor;
    @Expose
    @SerializedName("sub_title_color")
    public String subTitleColor;
    @Expose
    @SerializedName("bg_img")
    public String bgImage;
    @Expose
    @SerializedName("highlight_text")
    public String highlightText;
    @Expose
    @SerializedName("highlight_text_color")
    public String hightlighTextColor;
    @Expose
    @SerializedName("button_color")
    public String buttonColor;
    @Expose
    @SerializedName("deep_link")
    public String deepLink;
    @Expose
    @SerializedName("banner_id")
    public String bannerId;
    /**
     * The JSON key "type" fills the padding type, not bannerType. The two are separate fields.
     */
    @Expose
    @SerializedName("type")
    public String bannerPaddingType;



    /**
     * Boxed Integer, so it stays null when the key is absent, and callers must check for null
     * before unboxing.
     */
    @Expose
    @SerializedName("should_display_cross")
    public Integer shouldDisplayCross;

    /**
     * No JSON key is declared for this field. It keeps 0, which matches none of the BANNER_TYPE_*
     * constants, until setBannerType is called.
     */
    private int bannerType;

    /**
     * Starts false. Callers set it through setImpressionTracked so that one banner is not counted
     * twice.
     */
    private boolean isImpressionTracked;

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerPaddingType() {
        return bannerPaddingType;
    }

    public int getBannerType() {
        return bannerType;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonIcon() {
        return buttonIcon;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public String getHightlighTextColor() {
        return hightlighTextColor;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getShouldDisplayCross() {
        return shouldDisplayCross;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubTitleColor() {
        return subTitleColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public boolean isImpressionTracked() {
        return isImpressionTracked;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setImpressionTracked(boolean impressionTracked) {
        isImpressionTracked = impressionTracked;
    }


    /**
     * The three banner categories stored in bannerType through setBannerType: 1 informative, 2
     * offer, 3 ZPL.
     */
    public static final int BANNER_TYPE_INFORMATIVE = 1;
    public static final int BANNER_TYPE_OFFER = 2;
    public static final int BANNER_TYPE_ZPL = 3;

}
