/*
 * Builds upload metadata for one local media item, picking the lookup by media type; the result
 * may be null.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.utils.ChatUtils

internal class MediaMetadataLoader(private val media: LocalMediaItemData) {

    suspend fun load(): MediaMetaData? {
        return if (media.mediaType == LocalMediaType.IMAGE) {
            ChatUtils.processImageForUpload(media.uri)
        } else {
            // Every non-image type lands here and also passes the item's duration.
            ChatUtils.getMediaMetaDataForUri(media.uri, media.duration)
        }
    }
}
