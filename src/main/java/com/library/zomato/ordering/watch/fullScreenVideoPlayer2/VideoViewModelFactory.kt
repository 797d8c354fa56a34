/*
 * Builds a FullScreenVideoViewModel for any requested class from the "queryParams" map in the
 * activity's intent. A missing extra, or one that is not a HashMap, passes null to
 * PlaylistRepository.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VideoViewModelFactory(val activity: FullScreenVideoPlayer2Activity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        val queryParams = activity.intent?.getSerializableExtra("queryParams") as? HashMap<String, String>
        return (FullScreenVideoViewModel(PlaylistRepository(queryParams))) as T
    }
}
