/*
 * Describes one locally picked media file as a recycler row keyed by fileId, with uri and
 * uploadStatus left mutable.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Only the first five values are required, because duration defaults to 0 and the file name, icon
 * and upload status default to null.
 */
data class LocalMediaItemData(
    val fileId: String,
    var uri: String,
    val isSelected: Boolean,
    val selectedImageBorderColor: ColorData?,
    val mediaType: LocalMediaType,
    val duration: Long = 0L,
    val fileName: TextData? = null,
    val fileIcon: IconData? = null,
    var uploadStatus: MediaUploadStatus? = null
) : UniversalRvData
