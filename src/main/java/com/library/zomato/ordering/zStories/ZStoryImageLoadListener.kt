/*
 * Starts a story's progress animation when its image is ready, but only for non-video media on a
 * resumed fragment and only while isFirstLoad is still false.
 */
package com.library.zomato.ordering.zStories

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import com.zomato.zimageloader.ZImageLoader

class ZStoryImageLoadListener(private val storyFragment: ZStoryFragmentType4) :
  ZImageLoader.LoadCallback {
  override fun onStart() {

  }

  override fun onResourceReady(view: ImageView?, resource: Bitmap?) {
    if (!storyFragment.isVideoMedia &&
      storyFragment
        .lifecycle
        .currentState
        .isAtLeast(Lifecycle.State.RESUMED)
    ) {
      if (!storyFragment.isFirstLoad) {
        storyFragment.startProgressAnimation(
          storyFragment.storyData?.duration?.let { it * 1000 }
        )
      }
    }
    // Set after every callback, so later loads never restart progress.
    storyFragment.isFirstLoad = true
  }

  override fun onError(e: Exception?, model: List<Throwable>?) {

  }
}
