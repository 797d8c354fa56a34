package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Class Discount.
 */
public class Discount implements Serializable {

    /**
     * Numeric ids default to 0 and strings to "", so a missing key yields an empty value rather
     * than null.
     */
    @Expose
    @SerializedName("id")
    public int id = 0;

    @Expose
    @SerializedName("restaurant_id")
    public int resId = 0;

    @Expose
    @SerializedName("summary")
    public String summary = "";

    @Expose
    @SerializedName("description")
    public String description = "";

    /**
     * terms, summary and lastDate are set only from JSON. The class has no accessors for them.
     */
    @Expose
    @SerializedName("terms")
    public String terms = "";

    @Expose
    @SerializedName("code")
    public String code = "";

    /**
     * The JSON keys "startdate" and "lastdate" carry no underscore.
     */
    @Expose
    @SerializedName("startdate")
    public String startDate = "";

    @Expose
    @SerializedName("lastdate")
    public String lastDate = "";

    @Expose
    @SerializedName("provider")
    public String provider = "";

    /**
     * Gets the code.
     *
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * Gets the description.
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets the id.
     *
     * @return the id
     */
    public int getId() {
        return id;
    }

    public String getProvider() {
        return provider;
    }

    /**
     * Gets the res id.
     *
     * @return the res id
     */
    public int getResId() {
        return resId;
    }

    /**
     * Gets the start date.
     *
     * @return the start date
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * Sets the code.
     *
     * @param code the code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Sets the description.
     *
     * @param description the description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets the id.
     *
     * @param id the id
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * Sets the res id.
     *
     * @param resId the res id
     */
    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * Sets the start date.
     *
     * @param startDate the start date
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Wrapper for the "discount" object. discount is null when the key is missing.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("discount")
        public Discount discount;

        public Discount getDiscount() {
            return discount;
        }

        public void setDiscount(Discount discount) {
            this.discount = discount;
        }
    }
}
