/*
 * Holds the attachment settings that Gson reads from a JSON response, with one nullable entry per
 * attachment kind plus two numeric limits. Each property is filled from the JSON key in its
 * SerializedName, so a property can be renamed freely but changing a key string stops that field
 * from parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Any key missing from the JSON leaves its property null, so callers must handle null for every
 * field, including both Int limits.
 */
data class AttachmentConfig(
    @SerializedName("fileUploadChunkSize")
    @Expose
    val fileUploadChunkSize: Int?,
    @SerializedName("audio")
    @Expose
    val audioConfig: AudioAttachmentConfig?,
    @SerializedName("camera")
    @Expose
    val cameraConfig: AttachmentIconConfig?,
    @SerializedName("library")
    @Expose
    val libraryConfig: AttachmentIconConfig?,
    @SerializedName("location")
    @Expose
    val locationConfig: LocationAttachmentConfig?,
    @SerializedName("contact")
    @Expose
    val contactConfig: AttachmentIconConfig?,
    @SerializedName("image")
    @Expose
    val imageFlowAttachmentConfig: ImageFlowAttachmentConfig?,
    @SerializedName("video")
    @Expose
    val videoFlowAttachmentConfig: VideoFlowAttachmentConfig?,
    @SerializedName("pdf")
    @Expose
    val pdfAttachmentConfig: PdfAttachmentConfig?,
    @SerializedName("imageVideoMaxSelectable")
    @Expose
    val imageVideoMaxSelectable: Int?
) : Serializable
