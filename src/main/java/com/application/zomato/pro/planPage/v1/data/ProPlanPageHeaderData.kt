package com.application.zomato.pro.planPage.v1.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Header of the plan page: its top container holds the header image and its background image.
 */
data class ProPlanPageHeaderData(
    @SerializedName("top_container") @Expose val topContainer: ProPlanPageHeaderTopContainer? = null
) : Serializable
