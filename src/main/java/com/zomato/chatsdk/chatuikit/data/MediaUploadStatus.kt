/*
 * Marks whether a media item is uploading or still waits to upload.
 */
package com.zomato.chatsdk.chatuikit.data

enum class MediaUploadStatus {
    UPLOADING,
    TO_BE_UPLOADED
}
