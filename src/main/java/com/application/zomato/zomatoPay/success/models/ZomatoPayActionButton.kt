package com.application.zomato.zomatoPay.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Button entry in section_items. Its type is read from the JSON "type" key and exposed
 * as type.
 */
class ZomatoPayActionButton(
    @Expose
    @SerializedName("type")
    override val type: String? = null,
    @Expose
    @SerializedName("image")
    var image: ImageData? = null,
    @Expose
    @SerializedName("title")
    var title: TextData? = null,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null
) : BaseTrackingData(), ZomatoPaySuccessItem
