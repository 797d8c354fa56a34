/*
 * Describes one header item parsed from the JSON keys title, subtitle, display_subtitle,
 * start_image and click_action, all optional and null by default.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Extends BaseTrackingData, so each item also carries that class's members. All properties are
 * vars and can be replaced after parsing.
 */
data class DeliveryMenuHeaderItemData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("display_subtitle") var displaySubtitle: TextData? = null,
    @Expose @SerializedName("start_image") var startImage: ImageData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
) : BaseTrackingData()
