/*
 * Holds a banner item of the cancellation page, a type tag plus image-and-text snippet data, which
 * Gson fills from the exposed, serialized-name fields.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import java.io.Serializable

/**
 * Built by CancelMembershipItemDeserializer when the item's type is RED_USER_BANNER_SECTION.
 */
class CancelMembershipBannerSection(
    @Expose @SerializedName("type") override val type: String?,
    @Expose @SerializedName("image_text_snippet") val bannerData: ImageTextSnippetDataType16?
) : CancelMembershipItem, Serializable
