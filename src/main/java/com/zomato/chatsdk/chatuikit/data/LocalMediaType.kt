/*
 * Names the kind of local media that LocalMediaItemData.mediaType holds.
 */
package com.zomato.chatsdk.chatuikit.data

enum class LocalMediaType {
    IMAGE,
    VIDEO,
    PDF,
    FILE
}
