/*
 * Handles image-load callbacks for a type-3 story. When a load finishes, it sends a tracking event
 * with the elapsed time and the session id, but only if the media is an image, the fragment is
 * active and the story is not marked as video. The start and error callbacks do nothing.
 */
package com.library.zomato.ordering.zStories

import android.graphics.Bitmap
import android.widget.ImageView

import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.zStories.data.ZStoryType3Data
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.zimageloader.ZImageLoader

class ImageLoadCallback(
    private val data: ZStoryType3Data,
    private val fragment: ZStoryFragmentType3
) : ZImageLoader.LoadCallback {

    override fun onResourceReady(imageView: ImageView?, bitmap: Bitmap?) {
        val isImageMedia = data.media?.mediaData is ImageData
        // All three checks must hold: the media data is an ImageData, the fragment is active, and
        // isVideoMedia is false.
        if (isImageMedia && fragment.isFragmentActive && !fragment.isVideoMedia) {
            // Milliseconds since the story started. For example, a start of 1000 and a current
            // time of 1350 give 350.
            val time = System.currentTimeMillis() - fragment.storyStartTime
            UIKitDataTrackerProviderImpl.trackAll(
                fragment.storyData,
                "event1",
                mapOf(
                    "var4" to time,
                    "var8" to fragment.sessionId
                ),
                null,
                null
            )
        }
    }

    override fun onStart() {
        // No action needed
    }

    override fun onError(exception: Exception?, list: List<Throwable>?) {
        // No action needed on error
    }
}
