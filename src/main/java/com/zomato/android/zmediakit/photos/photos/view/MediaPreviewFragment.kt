/*
 * Shows one captured item full size, read from the fragment arguments, with a close icon that
 * triggers the activity's back handling. Once the view exists, it reports the item's URI to the
 * mediaInit callback. Then, by the item's type, it adds either a video player configured with a
 * color from the arguments, or a rounded image view loaded from the URI. Either view fills the
 * media container.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.library.zomato.ordering.utils.GeneralHelper
import com.zomato.android.zmediakit.photos.photos.model.CameraPreviewItemData
import com.zomato.android.zmediakit.photos.photos.model.PreviewItemDataType
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.android.zmediakit.video.model.ZVideoConfig
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.zimageloader.ZImageLoader

class MediaPreviewFragment : Fragment() {

    private var closeIcon: ZIconFontTextView? = null
    private var mediaContainer: LinearLayout? = null

    companion object {
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_media_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getView() returns the view just passed in, so both lookups search the inflated layout.
        // The fields stay null if the ids are missing.
        closeIcon = getView()?.findViewById(R.id.close_icon)
        mediaContainer = getView()?.findViewById(R.id.media_container)
        closeIcon?.setOnClickListener { activity?.onBackPressed() }
        // A missing argument, or one that is not a CameraPreviewItemData, gives null through the
        // safe cast, and the container then stays empty.
        val mediaData = arguments?.getSerializable("media_bubble_data_key") as? CameraPreviewItemData
        if (mediaData != null) {
            GeneralHelper.mediaInit?.onMediaSelected(mediaData.uri)
            context?.let {
                if (mediaData.previewItemDataType == PreviewItemDataType.VIDEO) {
                    val videoView = ZomatoVideoPlayerView(it)
                    mediaContainer?.addView(videoView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT))
                    val data = ZBaseVideoData()
                    data.url = mediaData.uri
                    // Bundle.getInt returns 0 when the key is absent, so color is null only when
                    // the arguments bundle itself is null.
                    val color = arguments?.getInt("primary_color_key")
                    data.videoConfig = ZVideoConfig(color, true)
                    videoView.setData(data)
                } else {
                    val preview = ZRoundedImageView(it)
                    ZImageLoader.loadUrl(preview, mediaData.uri, 5)
                    mediaContainer?.addView(preview, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT))
                }
            }
        }
    }
}
