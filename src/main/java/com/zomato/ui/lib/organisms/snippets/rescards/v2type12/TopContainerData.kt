/*
 * Describes the top strip of a type-12 restaurant card: a prefix image, a title and an optional
 * click action, each read by Gson from the JSON key named in its annotation.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZImageAndTitleProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * zImageData and zTitleData have no Gson annotations and, unlike clickAction, no defaults, so
 * Kotlin callers must pass them; as vars they can be set later through ZImageAndTitleProvider.
 */
data class TopContainerData(
    @Expose
    @SerializedName("prefix_image")
    val imageData: ImageData?,
    @Expose
    @SerializedName("title")
    val titleData: TextData?,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    override var zImageData: ZImageData?,
    override var zTitleData: ZTextData?,
) : BaseTrackingData(), ZImageAndTitleProvider
