package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class representing the configuration for chat input attachments.
 *
 * @property selectedFiles The list of currently selected files for upload.
 * @property minUploadCount Minimum number of files the user must attach.
 * @property maxUploadCount Maximum number of files the user can attach.
 * @property fileConfig Configuration for file-based uploads.
 * @property videoConfig Configuration for video-based uploads.
 * @property imageConfig Configuration for image-based uploads.
 * @property maxUploadCountBreachedText Text to show if max upload count is exceeded.
 */
data class ChatInputAttachmentData(

    // ====== Server-driven configs ======
    @Expose @SerializedName("min_upload_count")
    val minUploadCount: Int?,

    @Expose @SerializedName("max_upload_count")
    val maxUploadCount: Int?,

    @Expose @SerializedName("file")
    val fileConfig: FileFlowAttachmentConfig?,

    @Expose @SerializedName("video")
    val videoConfig: VideoFlowAttachmentConfig?,

    @Expose @SerializedName("image")
    val imageConfig: ImageFlowAttachmentConfig?,

    @Expose @SerializedName("attachment_buttons")
    val attachmentButtons: List<ActionButton>?,

    @Expose @SerializedName("max_upload_count_breached_text")
    val maxUploadCountBreachedText: String?

) : ChatInputFieldData {

    /**
     * This is declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var selectedFiles: List<MediaFileUploadData>? = null

    /**
     * A null selection counts as zero files, and a null bound is skipped. With min 1 and max 3, 0
     * or 4 files fail and 2 pass.
     */
    override fun isValid(): Boolean {
        val uploadCount = selectedFiles?.size ?: 0
        minUploadCount?.let { min -> if (uploadCount < min) return false }
        maxUploadCount?.let { max -> if (uploadCount > max) return false }
        return true
    }

    override fun isEmpty(): Boolean = selectedFiles.isNullOrEmpty()

    /**
     * Returns how many more files can be selected based on maxUploadCount.
     */
    fun getRemainingSelectableCount(defaultMax: Int = 5): Int {
        val maxAllowed = maxUploadCount ?: defaultMax
        // This can go below zero when the selection exceeds the limit. For example, max 3 with 4
        // selected gives -1. defaultMax applies only when maxUploadCount is null.
        return (maxAllowed - (selectedFiles?.size ?: 0))
    }
}
