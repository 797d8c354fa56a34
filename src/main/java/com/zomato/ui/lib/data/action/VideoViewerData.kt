package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.data.video.NetworkVideoData

/**
 * Action opening the full-screen video viewer on [videoData].
 */
data class VideoViewerData(
    val videoData: NetworkVideoData? = null
) : ActionData
