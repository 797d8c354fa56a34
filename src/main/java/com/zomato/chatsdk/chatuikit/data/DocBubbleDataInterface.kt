/*
 * Describes a document message bubble: file metadata, a display name, an icon and a progress
 * colour on top of the media bubble fields.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

interface DocBubbleDataInterface : MediaBubbleDataInterface {

    val docMediaData: MediaMetaData?
    var isDownloading: Boolean
    val displayFileName: TextData?
    val icon: ImageData?
    val progressColorData: ColorData?
}
