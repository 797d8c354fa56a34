/*
 * Holds a background layout's width factor and its "type" payload, which is untyped; Gson reads it
 * through BGLayoutDeserializer.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(BGLayoutDeserializer::class)
data class BGLayoutModel(

    @SerializedName("width_factor")
    @Expose
    val widthFactor: Float? = null,

    @SerializedName("type")
    @Expose
    val bgLayoutData: Any? = null

) {
    companion object
}
