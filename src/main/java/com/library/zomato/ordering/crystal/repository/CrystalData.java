/*
 * Gson and Serializable model for the crystal payload. It holds the popup trigger value, two image
 * URLs, the current status, the list of status steps and the refund strings. Any key missing from
 * the JSON leaves its object field null, and leaves showPopupAt at 0.
 */
package com.library.zomato.ordering.crystal.repository;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.CurrentStatus;

import java.io.Serializable;
import java.util.List;

public class CrystalData implements Serializable {
    public int getShowPopupAt() {
        return this.showPopupAt;
    }

    /**
     * An int, so an absent key reads as 0 and cannot be told apart from an explicit 0.
     */
    @SerializedName("show_popup_at")
    @Expose
    private int showPopupAt;
    @SerializedName("crystal_image")
    @Expose
    private String crystalImage;

    public String getCrystalImage() {
        return this.crystalImage;
    }

    public void setCrystalImage(String crystalImage) {
        this.crystalImage = crystalImage;
    }

    @SerializedName("current_status_image")
    @Expose
    private String currentStatusImage;
    @SerializedName("current_status")
    @Expose
    private CurrentStatus currentStatus;
    /**
     * Filled from the "status_data" key. The field name differs from the JSON key.
     */
    @SerializedName("status_data")
    @Expose
    private List<CrystalObject> crystalObjectList;

    /**
     * Feeds CrystalRefundData, which builds the refund row from these strings.
     */
    @SerializedName("crystal_refund_strings")
    @Expose
    private CrystalRefundModel crystalRefundModel;

    public List<CrystalObject> getCrystalObjectList() {
        return this.crystalObjectList;
    }

    public String getCurrentStatusImage() {
        return this.currentStatusImage;
    }

    public CrystalRefundModel getCrystalRefundModel() {
        return crystalRefundModel;
    }

    public void setCrystalRefundModel(CrystalRefundModel crystalRefundModel) {
        this.crystalRefundModel = crystalRefundModel;
    }

    public void setCrystalObjectList(List<CrystalObject> crystalObjectList) {
        this.crystalObjectList = crystalObjectList;
    }

    public CurrentStatus getCurrentStatus() {
        return this.currentStatus;
    }

    public void setShowPopupAt(int showPopupAt) {
        this.showPopupAt = showPopupAt;
    }
}
