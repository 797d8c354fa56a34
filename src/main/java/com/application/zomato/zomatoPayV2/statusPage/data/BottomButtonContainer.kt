/*
 * Describes a button in the status page's bottom container, which Gson builds from the optional
 * image, title and click_action keys. It inherits tracking fields from BaseTrackingData and sits
 * inside BottomContainerData.
 */
package com.application.zomato.zomatoPayV2.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class BottomButtonContainer(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
): BaseTrackingData()
