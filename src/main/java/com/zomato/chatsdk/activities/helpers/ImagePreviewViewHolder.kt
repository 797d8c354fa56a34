/*
 * Holds the image view and the video player of one media preview page and passes show and hide
 * callbacks on to the player. Both lookups are nullable, so a layout without either view is
 * tolerated.
 */
package com.zomato.chatsdk.activities.helpers

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

class ImagePreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ActionListener {

    var imagePreview: ImageView? = itemView.findViewById(R.id.image_preview)
    var videoPlayer: ZomatoVideoPlayerView? = itemView.findViewById(R.id.video_preview)

    override fun onShow() {
        videoPlayer?.onShow()
    }

    override fun onHide() {
        videoPlayer?.onHide()
    }

}
