/*
 * Holds optional VideoViewStrokeData in a BaseObservable for data binding.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import androidx.databinding.BaseObservable
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewStrokeData

class VideoViewStrokeHolder(
    var strokeData: VideoViewStrokeData? = null
) : BaseObservable()
