/*
 * Describes a subscription plan as parsed by Gson, with every field public and mapped to a
 * snake_case key. The getters and setters do no checks or conversion. Prices and amounts arrive as
 * preformatted strings, so nothing here does arithmetic on them, and duration is the only numeric
 * field.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedPlan implements Serializable
{
    @Expose
    @SerializedName("price_display_text")
    public String priceDisplayText;
    @Expose
    @SerializedName("currency_affix")
    public String currenyAffix;
    @Expose
    @SerializedName("currency")
    public String currency;
    @Expose
    @SerializedName("price")
    public String price;
    @Expose
    @SerializedName("earned_amount")
    public String earnedAmount;
    @Expose
    @SerializedName("plan_text")
    public String planText;
    @Expose
    @SerializedName("plan_desc")
    public String planDescription;
    @Expose
    @SerializedName("plan_type")
    public String planType;
    /**
     * A missing "duration" key leaves this at 0.
     */
    @Expose
    @SerializedName("duration")
    public int duration;
    /**
     * A String here, so Gson reads a numeric plan id in the JSON as its text. Gson accepts number
     * tokens for String fields.
     */
    @Expose
    @SerializedName("plan_id")
    public String planId;

    public String getCurrency() {
        return currency;
    }

    public String getCurrenyAffix() {
        return currenyAffix;
    }

    public int getDuration() {
        return duration;
    }

    public String getEarnedAmount() {
        return earnedAmount;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanText() {
        return planText;
    }

    public String getPlanType() {
        return planType;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceDisplayText() {
        return priceDisplayText;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanText(String planText) {
        this.planText = planText;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }
}
