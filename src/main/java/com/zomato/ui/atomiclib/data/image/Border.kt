/*
 * Describes a border as Gson-mapped, Serializable data: width, a color list, corner radius,
 * per-side flags in Config, and a BorderType. BorderDataDeserializer builds the BorderType,
 * pairing its type string with parsed extra data. All fields are marked @Expose.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a payload missing any key still maps; radius
 * is read from either "radius" or "corner_radius".
 */
class Border(
    @field:Expose
    @field:SerializedName("width")
    val width: Float? = null,

    @field:Expose
    @field:SerializedName("colors")
    val colors: ArrayList<ColorData>? = null,

    @field:Expose
    @field:SerializedName(value = "radius", alternate = ["corner_radius"])
    val radius: Float? = null,

    @field:Expose
    @field:SerializedName("config")
    var config: Config? = null,

    @field:Expose
    @field:SerializedName("type")
    var type: BorderType? = null
    ) : Serializable {
    /**
     * Each side flag stays null when its key is absent from the JSON.
     */
    data class Config(
        @field:Expose
        @field:SerializedName("left")
        val left: Boolean? = null,

        @field:Expose
        @field:SerializedName("top")
        val top: Boolean? = null,

        @field:Expose
        @field:SerializedName("right")
        val right: Boolean? = null,

        @field:Expose
        @field:SerializedName("bottom")
        val bottom: Boolean? = null
    ): Serializable

    /**
     * Gson builds this type only through BorderDataDeserializer, so borderData, which has no
     * SerializedName, is filled there alone.
     */
    @JsonAdapter(BorderDataDeserializer::class)
    data class BorderType(
            @field:Expose
            @field:SerializedName("border_type")
            val borderType: String? = null,
            val borderData: Any? = null
    ): Serializable
}
