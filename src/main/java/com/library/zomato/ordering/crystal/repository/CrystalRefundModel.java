/*
 * Gson and Serializable holder for two pairs of refund strings. The crystal refund pair becomes
 * the button title and its subtitle in CrystalRefundData. The refund-to-zcredits pair becomes that
 * row's title and subtitle. Keys missing from the JSON leave their fields null, which then pass
 * straight through to the row.
 */
package com.library.zomato.ordering.crystal.repository;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CrystalRefundModel implements Serializable {

    /**
     * Each field is mapped to its snake_case JSON key. Renaming a Java field is harmless, but
     * changing a key breaks parsing of that string.
     */
    @SerializedName("crystal_refund_string")
    @Expose
    private String crystalRefundString;

    @SerializedName("crystal_refund_sub_string")
    @Expose
    private String crystalRefundSubString;

    @SerializedName("refund_to_zcredits_string")
    @Expose
    private String refundToZcreditsString;

    @SerializedName("refund_to_zcredits_sub_string")
    @Expose
    private String refundToZcreditsSubString;

    public String getCrystalRefundString() {
        return crystalRefundString;
    }

    public String getCrystalRefundSubString() {
        return crystalRefundSubString;
    }

    public String getRefundToZcreditsString() {
        return refundToZcreditsString;
    }

    public String getRefundToZcreditsSubString() {
        return refundToZcreditsSubString;
    }

    public void setCrystalRefundString(String crystalRefundString) {
        this.crystalRefundString = crystalRefundString;
    }

    public void setCrystalRefundSubString(String crystalRefundSubString) {
        this.crystalRefundSubString = crystalRefundSubString;
    }

    public void setRefundToZcreditsString(String refundToZcreditsString) {
        this.refundToZcreditsString = refundToZcreditsString;
    }

    public void setRefundToZcreditsSubString(String refundToZcreditsSubString) {
        this.refundToZcreditsSubString = refundToZcreditsSubString;
    }
}
