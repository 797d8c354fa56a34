/*
 * Carries the cancellation page header item: a type tag, a title, a subtitle, an image and an
 * optional integer size, all read from JSON by Gson.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Chosen for type RED_MEMBERSHIP_CANCELLATION_PAGE_HEADER.
 */
class CancelMembershipPageHeaderSection(
    @Expose @SerializedName("type") override val type: String?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("image") val image: ImageData?,
    @Expose @SerializedName("size") val size: Int?
) : CancelMembershipItem, Serializable
