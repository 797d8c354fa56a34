/*
 * Audio bubble contract adding audio metadata, controls color and a writable downloading flag.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData

interface AudioBubbleDataInterface : MediaBubbleDataInterface {
    val audioMetaData: MediaMetaData?

    val controlsColorData: ColorData?
    var isDownloading: Boolean
}
