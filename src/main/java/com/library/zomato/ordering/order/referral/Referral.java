/*
 * Serializable model of the referral data, with each field mapped from a JSON key by Gson
 * annotations. Every field starts with a non-null default (empty strings, zero, or an empty nested
 * object), so a key absent from the JSON keeps that default. The promo flag and message live in a
 * nested object under "can_apply_promo", and the outer class exposes them through delegating
 * getters and setters so callers need not handle the nested type.
 */
package com.library.zomato.ordering.order.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Referral implements Serializable {
    /**
     * The delegating accessors below dereference this object without a null check, so it must stay
     * non-null for them to work.
     */
    @Expose
    @SerializedName("can_apply_promo")
    private canApplyPromo canApplyPromoObj = new canApplyPromo();
    /**
     * Read as a number rather than a boolean; zero is kept when the key is absent.
     */
    @Expose
    @SerializedName("max_limit_exhausted")
    private int maxLimitExhausted = 0;
    @Expose
    @SerializedName("referral_code")
    private String referralCode = "";
    @Expose
    @SerializedName("referral_detail_message")
    private String referralDetailMessage = "";
    @Expose
    @SerializedName("referral_message")
    private String referralMessage = "";
    @Expose
    @SerializedName("referral_message_subtext")
    private String referralMessageSubtext = "";
    @Expose
    @SerializedName("referral_share_message")
    private String referralShareMessage = "";
    @Expose
    @SerializedName("referral_title")
    private String referralTitle = "";
    @Expose
    @SerializedName("status")
    private String status = "";

    /**
     * Nested object mapped from the "can_apply_promo" JSON value, holding an int flag and its
     * accompanying message, which default to 0 and an empty string.
     */
    public static class canApplyPromo implements Serializable {
        @Expose
        @SerializedName("flag")
        private int canApplyPromoFlag = 0;
        @Expose
        @SerializedName("message")
        private String canApplyPromoMessage = "";

        public int getCanApplyPromoFlag() {
            return this.canApplyPromoFlag;
        }

        public String getCanApplyPromoMessage() {
            return this.canApplyPromoMessage;
        }

        public void setCanApplyPromoFlag(int canApplyPromoFlag) {
            this.canApplyPromoFlag = canApplyPromoFlag;
        }

        public void setCanApplyPromoMessage(String canApplyPromoMessage) {
            this.canApplyPromoMessage = canApplyPromoMessage;
        }
    }

    /**
     * Reads through the nested object, so this requires canApplyPromoObj to be non-null.
     */
    public int getCanApplyPromoFlag() {
        return this.canApplyPromoObj.getCanApplyPromoFlag();
    }

    public String getCanApplyPromoMessage() {
        return this.canApplyPromoObj.getCanApplyPromoMessage();
    }

    public int getMaxLimitExhausted() {
        return this.maxLimitExhausted;
    }

    public String getReferralCode() {
        return this.referralCode;
    }

    public String getReferralDetailMessage() {
        return this.referralDetailMessage;
    }

    public String getReferralMessage() {
        return this.referralMessage;
    }

    public String getReferralMessageSubtext() {
        return this.referralMessageSubtext;
    }

    public String getReferralShareMessage() {
        return this.referralShareMessage;
    }

    public String getReferralTitle() {
        return this.referralTitle;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Writes into the existing nested object rather than replacing it, so a message set through
     * the other setter is kept.
     */
    public void setCanApplyPromoFlag(int flag) {
        this.canApplyPromoObj.setCanApplyPromoFlag(flag);
    }

    public void setCanApplyPromoMessage(String message) {
        this.canApplyPromoObj.setCanApplyPromoMessage(message);
    }

    public void setMaxLimitExhausted(int maxLimitExhausted) {
        this.maxLimitExhausted = maxLimitExhausted;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferralDetailMessage(String referralDetailMessage) {
        this.referralDetailMessage = referralDetailMessage;
    }

    public void setReferralMessage(String referralMessage) {
        this.referralMessage = referralMessage;
    }

    public void setReferralMessageSubtext(String referralMessageSubtext) {
        this.referralMessageSubtext = referralMessageSubtext;
    }

    public void setReferralShareMessage(String referralShareMessage) {
        this.referralShareMessage = referralShareMessage;
    }

    public void setReferralTitle(String referralTitle) {
        this.referralTitle = referralTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
