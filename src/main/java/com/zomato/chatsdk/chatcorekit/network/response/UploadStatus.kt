package com.zomato.chatsdk.chatcorekit.network.response

/**
 * Where a ticket attachment ([MediaFileUploadData]) stands: being prepared, uploading, uploaded,
 * or failed in either step.
 */
enum class UploadStatus {
    PROCESSING,
    PROCESSING_FAILED,
    UPLOADING,
    COMPLETED,
    FAILED
}
