package com.zomato.chatsdk.chatuikit.data

// Network state of an image: to be downloaded, to be uploaded, or a location
enum class ImageNetworkState {
    /**
     * Exhaustive when expressions over this enum need a branch for any added value.
     */
    TO_BE_DOWNLOADED,
    TO_BE_UPLOADED,
    LOCATION
}
