/*
 * Holds one aerobar as Gson reads it from the aerobar JSON: each @Expose field maps to the key
 * named in its @SerializedName, and the getters hand back the fields as read, with no defaults.
 * Any key missing from the response therefore reads back as null. The nested RightContainer is
 * filled the same way from the right_container object.
 */
package com.zomato.ui.android.aerobar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;

import java.io.Serializable;

/**
 * One server aerobar of an {@link AeroBarApiDataV2} group. Its cooldown period and max show count
 * decide whether it is shown again; {@link AeroBarData#cloneFromAeroBarItemData} turns it into a
 * bar of the stack (type 4).
 */
public class AerobarItem extends BaseTrackingData implements Serializable {
    /**
     * Kept as the string sent; nothing in this class checks that it is present or unique.
     */
    @Expose
    @SerializedName("aerobar_id")
    private String aerobarId;
    @Expose
    @SerializedName("title")
    private TextData title;
    @Expose
    @SerializedName("subtitle")
    private TextData subtitle;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("lottie_url")
    private String lottieUrl;
    /**
     * Three separate deeplinks are stored (whole bar, left, right); no getter falls back to
     * another when its own key is absent.
     */
    @Expose
    @SerializedName("deeplink")
    private String deeplink;
    @Expose
    @SerializedName("left_deeplink")
    private String leftDeeplink;
    @Expose
    @SerializedName("right_deeplink")
    private String rightDeeplink;
    /**
     * Both buttons and the body share the CTAFlagData type of AeroBarApiDataV2, so each is read
     * with the same shape.
     */
    @Expose
    @SerializedName("cta1")
    private AeroBarApiDataV2.CTAFlagData cta1;
    @Expose
    @SerializedName("cta2")
    private AeroBarApiDataV2.CTAFlagData cta2;
    @Expose
    @SerializedName("body")
    private AeroBarApiDataV2.CTAFlagData body;
    /**
     * Both limits use the Parameters type of AeroBarApiDataV2; this class only stores them and
     * never evaluates them.
     */
    @Expose
    @SerializedName("cooldown_period")
    private AeroBarApiDataV2.Parameters cooldownPeriod;
    @Expose
    @SerializedName("max_show_count")
    private AeroBarApiDataV2.Parameters maxShowCount;
    /**
     * Null when the response has no right_container object; callers must check before reading its
     * texts or colours.
     */
    @Expose
    @SerializedName("right_container")
    private RightContainer rightContainer;

    public String getAerobarId() {
        return aerobarId;
    }

    public TextData getTitle() {
        return title;
    }

    public TextData getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLottieUrl() {
        return lottieUrl;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getLeftDeeplink() {
        return leftDeeplink;
    }

    public String getRightDeeplink() {
        return rightDeeplink;
    }

    public AeroBarApiDataV2.CTAFlagData getCta1() {
        return cta1;
    }

    public AeroBarApiDataV2.CTAFlagData getCta2() {
        return cta2;
    }

    public AeroBarApiDataV2.CTAFlagData getBody() {
        return body;
    }

    public AeroBarApiDataV2.Parameters getCooldownPeriod() {
        return cooldownPeriod;
    }

    public AeroBarApiDataV2.Parameters getMaxShowCount() {
        return maxShowCount;
    }

    public RightContainer getRightContainer() {
        return rightContainer;
    }

    /**
     * The compound button on the right of the bar; MQTT tracking states replace its texts.
     */
    public static class RightContainer implements Serializable {
        /**
         * Texts come as TextData and the two colours as ColorData, all left null when their keys
         * are absent.
         */
        @Expose
        @SerializedName("title")
        private TextData title;
        @Expose
        @SerializedName("subtitle")
        private TextData subtitle;
        @Expose
        @SerializedName("bg_color")
        private ColorData bgColor;
        @Expose
        @SerializedName("border_color")
        private ColorData borderColor;

        public TextData getTitle() {
            return title;
        }

        public TextData getSubtitle() {
            return subtitle;
        }

        public ColorData getBgColor() {
            return bgColor;
        }

        public ColorData getBorderColor() {
            return borderColor;
        }
    }
}
