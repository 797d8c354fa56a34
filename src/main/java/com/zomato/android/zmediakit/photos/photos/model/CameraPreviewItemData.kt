/*
 * List item holding a previewed media URI, its kind, and duration, defaulting to 0.
 */
package com.zomato.android.zmediakit.photos.photos.model

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class CameraPreviewItemData(
        val uri : String,
        val previewItemDataType: PreviewItemDataType,
        val duration : Long = 0
) : UniversalRvData
