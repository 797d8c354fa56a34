/*
 * Video item for the full-screen player: it adds its parent snippet data and an original aspect
 * ratio that defaults to 9f / 16f.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

class FullScreenVideoPlayer1Data: VideoAllControlsType1Data() {
    var parentData: ImageTextSnippetDataType20? = null
    var originalAspectRatio: Float = 9f / 16f
}
