package com.zomato.chatsdk.chatcorekit.network.request

/**
 * Media kinds chat can upload: value is what a queued message stores as its content type, code
 * is the type sent in upload requests.
 */
enum class SupportedContentTypes(val value: String, val code: String) {
    IMAGE("image", "image"),
    VIDEO("video", "video"),
    AUDIO("audio", "audio")
}
