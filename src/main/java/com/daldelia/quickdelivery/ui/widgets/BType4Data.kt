/*
 * Holds one banner widget's payload as read by Gson. Each property maps to the snake_case JSON key
 * named in its SerializedName, and any key missing from the payload leaves that property null.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Merchant

/**
 * Every parameter has a null default, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class BType4Data(@Expose @SerializedName("banner_category") val bannerCategory: String? = null,
                      @Expose @SerializedName("headline_1") val headline1: String? = null,
                      @Expose @SerializedName("headline_2") val headline2: String? = null,
                      @Expose @SerializedName("id") val id: String? = null,
                      @Expose @SerializedName("image") val image: String? = null,
                      @Expose @SerializedName("merchant") val merchant: Merchant? = null,
                      @Expose @SerializedName("title") val title: String? = null
) : BaseWidgetData()
