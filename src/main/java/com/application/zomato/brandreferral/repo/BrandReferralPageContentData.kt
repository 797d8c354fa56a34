/*
 * Gson model for the page body: optional top and bottom container sections, each left null when
 * its key is missing from the JSON.
 */
package com.application.zomato.brandreferral.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Inherits the tracking fields of BaseTrackingData alongside the two containers.
 */
data class BrandReferralPageContentData(

    @Expose
    @SerializedName("top_container")
    val topContainer: BrandReferralTopContainerData? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BrandReferralBottomContainerData? = null

) : BaseTrackingData()
