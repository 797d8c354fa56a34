/*
 * Holds media file details that Gson reads from and writes to snake_case JSON keys via
 * @SerializedName. Every field is nullable and defaults to null, so a missing key leaves that
 * property null rather than failing. @Expose marks each field for Gson instances built to skip
 * unannotated fields, and Serializable lets instances go through Java serialization.
 */
package com.zomato.chatsdk.chatcorekit.network.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because every parameter has a default, callers can set only the fields they know by name.
 */
data class ChatCoreMediaMetadata(
    @Expose
    @SerializedName("size")
    val size: Long? = null,

    @Expose
    @SerializedName("image_path")
    val imagePath: String? = null,

    @Expose
    @SerializedName("output_image_path")
    val outputImagePath: String? = null,

    @Expose
    @SerializedName("created_at")
    val createdAt: Long? = null,

    @Expose
    @SerializedName("modified_at")
    val modifiedAt: Long? = null,

    @Expose
    @SerializedName("latitude")
    val latitude: Double? = null,

    @Expose
    @SerializedName("longitude")
    val longitude: Double? = null,

    @Expose
    @SerializedName("height")
    val height: Int? = null,

    @Expose
    @SerializedName("width")
    val width: Int? = null,

    @Expose
    @SerializedName("display_name")
    val displayName : String? = null,

    @Expose
    @SerializedName("duration")
    val duration : Int? = null,

    @Expose
    @SerializedName("source")
    val source: String? = null
): Serializable
