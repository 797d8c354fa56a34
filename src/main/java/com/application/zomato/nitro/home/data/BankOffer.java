/*
 * Holds one bank offer entry read from JSON, with each field filled by Gson from the snake_case
 * key named in its SerializedName annotation. Reading code uses the getters, and the setters let
 * other code build or change an offer by hand. Serializable lets an instance travel whole where
 * Java serialization is used, for example inside a HomeRecommendationCard, which keeps a list of
 * these.
 */
package com.application.zomato.nitro.home.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankOffer implements Serializable {

    /**
     * Only a getter exists for bgColor, so within this class it is set only by deserialization.
     */
    @Expose
    @SerializedName("bg_color")
    private String bgColor;
    /**
     * Numeric fields are boxed Integer, so a key missing from the JSON leaves them null rather
     * than 0, and callers that unbox them must check for null first.
     */
    @Expose
    @SerializedName("city_id")
    private Integer cityId;
    @Expose
    @SerializedName("deeplink_url")
    private String deeplinkUrl;
    @Expose
    @SerializedName("entity_id")
    private String entityId;
    @Expose
    @SerializedName("entity_type")
    private Integer entityType;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("impression_ename")
    private String impressionEname;
    /**
     * Boxed Boolean with three states: true, false, or null when the key is absent. A plain if on
     * the getter throws NullPointerException for a missing key.
     */
    @Expose
    @SerializedName("show_right_arrow")
    private Boolean showRightArrow;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("tap_ename")
    private String tapEname;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("user_id")
    private Integer userId;

    public String getBgColor() {
        return bgColor;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getEntityId() {
        return entityId;
    }

    public Integer getEntityType() {
        return entityType;
    }

    public String getIcon() {
        return icon;
    }

    public String getImpressionEname() {
        return impressionEname;
    }

    public Boolean getShowRightArrow() {
        return showRightArrow;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTapEname() {
        return tapEname;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(Integer entityType) {
        this.entityType = entityType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImpressionEname(String impressionEname) {
        this.impressionEname = impressionEname;
    }

    public void setShowRightArrow(Boolean showRightArrow) {
        this.showRightArrow = showRightArrow;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTapEname(String tapEname) {
        this.tapEname = tapEname;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
