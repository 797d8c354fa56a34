/*
 * Full-screen fragment that plays a video preview from a URI and cache key passed in its
 * arguments. newInstance packs the URI, cache key and duration into the arguments; onViewCreated
 * binds the views, tracks the preview with the duration, and hands the player a ZBaseVideoData
 * built from them.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.android.zmediakit.video.model.ZVideoConfig
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatuikit.helpers.goBack
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import unnamed.ComposeUtils

class VideoPreviewFragment : BaseFragment() {

    /**
     * Both views are set in onViewCreated; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var closeIcon: ZIconFontTextView
    lateinit var videoPreview: ZomatoVideoPlayerView

    companion object {
        private const val VIDEO_URI = "video_uri_extra_key"
        private const val CACHE_KEY = "cache_key_extra_key"
        private const val DURATION = "duration_extra_key"
        private const val EVENT_NAME = "VIDEO_PREVIEW_DIALOG"

        /**
         * Duration is added after the bundle holding URI and cache key is built, so all three
         * share one arguments bundle.
         */
        fun newInstance(duration: Int, uri: String?, cacheKey: String?) = VideoPreviewFragment().apply {
            arguments = ComposeUtils.createBundle(VIDEO_URI, uri, CACHE_KEY, cacheKey).apply {
                putInt(DURATION, duration)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_video_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeIcon = view.findViewById(R.id.close_icon)
        videoPreview = view.findViewById(R.id.video_preview)
        closeIcon.setOnClickListener {
            goBack()
        }
        arguments?.let {
            // Bundle.getInt returns 0 when no duration was stored, so the event then logs "0".
            ChatEventTracker.trackEvent(EVENT_NAME, it.getInt(DURATION).toString())
        }
        val cacheKey = arguments?.getString(CACHE_KEY)
        // Without a URI the player gets no data; a missing cache key is passed on as null.
        arguments?.getString(VIDEO_URI)?.let { uri ->
            val videoData = ZBaseVideoData().apply {
                url = uri
                this.cacheKey = cacheKey
                videoConfig = ZVideoConfig(ChatUiKit.sdkVersion, true)
            }
            videoPreview.setData(videoData)
        }
    }

}
