/*
 * Gson wrapper that maps the JSON "response" object to a Referral and keeps an empty Referral when
 * that key is absent; its private constructor leaves creation to reflection.
 */
package com.library.zomato.ordering.order.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferralResponse implements Serializable {
    @Expose
    @SerializedName("response")
    private Referral referral = new Referral();

    private ReferralResponse() {}

    public Referral getReferral() {
        return this.referral;
    }

    public void setReferral(Referral referral) {
        this.referral = referral;
    }
}
