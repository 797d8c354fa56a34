/*
 * Describes a generic success page: a background image, UI configs for its start and end states,
 * and an action item, with tracking data inherited from BaseTrackingData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Both configs share GenericSuccessPageUIConfig; every field is nullable and defaults to null.
 */
data class OpenGenericSuccessPageData(
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("start_ui_config")
    @Expose
    val startUIConfig: GenericSuccessPageUIConfig? = null,
    @SerializedName("end_ui_config")
    @Expose
    val endUIConfig: GenericSuccessPageUIConfig? = null,
    @SerializedName("success_action")
    @Expose
    val successActionItemData: ActionItemData? = null,
) : BaseTrackingData(), ActionData
