/*
 * Gson fills this tag from JSON by serialized name, and the color and icon URI fields stay as raw
 * strings with no parsing or checks here.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only text is a var, so it can be changed after decoding, while the other fields stay fixed.
 */
data class EtaTag (

    @SerializedName("text") @Expose var text : String?= null,
    @SerializedName("text_color") @Expose val textColor : String?= null,
    @SerializedName("background_color") @Expose val backgroundColor : String?= null,
    @SerializedName("background_opacity") @Expose val backgroundOpacity : Number?= null,
    @SerializedName("icon_image_uri") @Expose val iconImageURI : String?= null

) : Serializable
