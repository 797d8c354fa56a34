/*
 * Gson model that pairs an edition button with a popup type string, both nullable.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionButtonData

import java.io.Serializable

/**
 * This is Serializable rather than APIData, so Java serialization only succeeds when
 * EditionButtonData is Serializable too.
 */
data class ButtonFAQModel(
    @SerializedName("button")
    @Expose
    val buttonData: EditionButtonData?,
    @SerializedName("popup_type")
    @Expose
    val itemType: String?
) : Serializable
