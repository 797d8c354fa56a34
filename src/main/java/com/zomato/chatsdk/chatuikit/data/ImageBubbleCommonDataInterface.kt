/*
 * The shared contract for bubbles that show an image: media metadata, local media type, download
 * and processed flags, a network state and optional location coordinates.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData

interface ImageBubbleCommonDataInterface : BaseBubbleData {

    val imageBubbleMetaData: MediaMetaData?
    val localMediaType: LocalMediaType?
    var shouldDownload: Boolean?
    var processed: Boolean
    var image: ImageData?
    val imageNetworkState: ImageNetworkState
    val locationLatitude: Double?
    val locationLongitude: Double?
    val key: String?
}
