/*
 * Holds the content of an upload progress dialog, read from JSON with Gson and Serializable so it
 * can be passed whole. An image, a title, a subtitle, a button and a progress bar are nested
 * objects, next to a blocker flag and a drawable resource id. Every field is nullable.
 */
package com.calvizo.calvizoCommonsKit.ui.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * None of these seven constructor parameters has a default, so Kotlin code that builds this must
 * pass each one, even if it is only null.
 */
data class UploadProgressDialogData(
    @SerializedName("image")
    @Expose
    val image: UploadProgessImageObject?,

    @SerializedName("title")
    @Expose
    val title: UploadProgessTextObject?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: UploadProgessTextObject?,

    @SerializedName("button")
    @Expose
    val button: UploadProgessButton?,

    @SerializedName("progress_bar")
    @Expose
    val progressBar: UploadProgressBar?,

    @SerializedName("is_blocker")
    @Expose
    val isBlocker: Boolean?,

    @SerializedName("drawable_resource")
    @Expose
    val drawableResource: Int?,
) :Serializable{
    /**
     * textAlign is the only parameter in this file with a default, so a caller can build a text
     * object from its text alone.
     */
    data class UploadProgessTextObject(
        @SerializedName("text")
        @Expose
        val text: String?,
        @SerializedName("text_align")
        @Expose
        val textAlign: String? =null,
    ) :Serializable

    data class UploadProgessImageObject(
        @SerializedName("img_url")
        @Expose
        val imgUrl: String? ,
    ):Serializable
    data class UploadProgessButton(
        @SerializedName("button_cta_text")
        @Expose
        val text: String?,
    ):Serializable
    /**
     * progress is a nullable Int with no range check here, so any bounds must be applied by
     * whoever reads it.
     */
    data class UploadProgressBar(
        @SerializedName("progress")
        @Expose
        val progress: Int?,
    ):Serializable
}
