/*
 * Holds one purchasable plan entry as read from JSON by Gson. Each field is bound to a snake_case
 * key through @SerializedName, and the getters and setters only read and write those fields, with
 * no checks or conversion. Raw numbers (amount, planId, defaultFlag) sit beside ready-made display
 * text (formattedBuyAmount, formattedShowAmount), so showing a price needs no formatting here. A
 * key absent from the JSON leaves a String field null and a numeric field at 0.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlanSectionItem implements Serializable
{

    @SerializedName("action_button_subtitle")
    @Expose
    private String actionButtonSubtitle;
    @SerializedName("action_button_title")
    @Expose
    private String actionButtonTitle;
    /**
     * Kept as a double, separate from the formatted strings. A value of 0 can come from an absent
     * "amount" key as well as from an explicit zero.
     */
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("cta_icon")
    @Expose
    private String ctaIcon;
    /**
     * An int rather than a boolean, so callers compare it themselves. When the key is missing,
     * Gson leaves it at 0.
     */
    @SerializedName("default_flag")
    @Expose
    private int defaultFlag;
    @SerializedName("disclaimer")
    @Expose
    private String disclaimer;
    /**
     * Display text for the buy amount, sent ready-made. Nothing in this class derives it from
     * amount.
     */
    @SerializedName("formatted_buy_amount")
    @Expose
    private String formattedBuyAmount;
    @SerializedName("formatted_show_amount")
    @Expose
    private String formattedShowAmount;
    /**
     * Numeric, so a JSON value here that is not a number makes Gson fail on the whole item rather
     * than leave a null id.
     */
    @SerializedName("plan_id")
    @Expose
    private int planId;
    @SerializedName("subtext")
    @Expose
    private String subtext;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("title")
    @Expose
    private String title;

    public String getActionButtonSubtitle() {
        return actionButtonSubtitle;
    }

    public String getActionButtonTitle() {
        return actionButtonTitle;
    }

    public double getAmount() {
        return amount;
    }

    public String getCtaIcon() {
        return ctaIcon;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getFormattedBuyAmount() {
        return formattedBuyAmount;
    }

    public String getFormattedShowAmount() {
        return formattedShowAmount;
    }

    public int getPlanId() {
        return planId;
    }

    public String getSubtext() {
        return subtext;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setActionButtonSubtitle(String actionButtonSubtitle) {
        this.actionButtonSubtitle = actionButtonSubtitle;
    }

    public void setActionButtonTitle(String actionButtonTitle) {
        this.actionButtonTitle = actionButtonTitle;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCtaIcon(String ctaIcon) {
        this.ctaIcon = ctaIcon;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setFormattedBuyAmount(String formattedBuyAmount) {
        this.formattedBuyAmount = formattedBuyAmount;
    }

    public void setFormattedShowAmount(String formattedShowAmount) {
        this.formattedShowAmount = formattedShowAmount;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
