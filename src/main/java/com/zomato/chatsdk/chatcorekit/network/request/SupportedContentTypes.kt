package com.zomato.chatsdk.chatcorekit.network.request

/**
 * Media kinds chat can upload: value is what a queued message stores as its content type (the
 * MIME type the chunks are uploaded with, so it must be type/subtype), code is the media type
 * sent in the complete-upload request. Images are saved as .jpeg and recordings as AAC (.aac).
 */
enum class SupportedContentTypes(val value: String, val code: String) {
    IMAGE("image/jpeg", "image"),
    VIDEO("video/mp4", "video"),
    AUDIO("audio/aac", "audio")
}
