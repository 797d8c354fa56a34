/*
 * Reflects the progress of one image load onto a ZiaImageChatBubbleView by switching which of its
 * image, placeholder, progress bar and play button are visible. The loader calls onStart first,
 * which shows the placeholder with a stop icon, and later either onResourceReady, which reveals
 * the loaded image, or onError, which falls back to the placeholder. Every branch reads the
 * bubble's current imageChatBubbleData, so the callbacks act on whatever data the view holds when
 * they fire, not on the data the load began with.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.zomato.chatsdk.activities.ClickDispatcher
import com.zomato.chatsdk.chatuikit.atoms.ImageBubbleProgressBar
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.zimageloader.ZImageLoader

class ImageBubbleLoadCallback(private val chatBubbleView: ZiaImageChatBubbleView) :
    ZImageLoader.LoadCallback {
    override fun onError(e: Exception?, exceptionList: List<Throwable>?) {
        chatBubbleView.chatImage.visibility = View.GONE
        chatBubbleView.placeholderImage.visibility = View.VISIBLE
        chatBubbleView.playButton.visibility = View.GONE

        // Only a bubble still marked to be downloaded offers a retry: the progress bar stays
        // visible with the download icon and the failure is reported to the interaction. In any
        // other state only the placeholder remains.
        if (chatBubbleView.imageChatBubbleData?.imageNetworkState == ImageNetworkState.TO_BE_DOWNLOADED) {
            chatBubbleView.progressBar.visibility = View.VISIBLE

            chatBubbleView.imageChatBubbleData?.let {
                chatBubbleView.getInteraction()?.onImageDownloadFailed(it, e, exceptionList)
            }

            chatBubbleView.progressBar.setIcon(ImageBubbleProgressBar.Icon.DOWNLOAD_ICON)
            chatBubbleView.progressBar.setOnClickListener(
                ClickDispatcher(
                    chatBubbleView,
                    9
                )
            )

        }
    }

    override fun onResourceReady(imageView: ImageView?, bitmap: Bitmap?) {
        chatBubbleView.chatImage.visibility = View.VISIBLE
        chatBubbleView.placeholderImage.visibility = View.GONE
        chatBubbleView.progressBar.visibility = View.GONE
        // With no bound data, the play button keeps the hidden state that onStart gave it.
        chatBubbleView.imageChatBubbleData?.let { data ->
            chatBubbleView.playButton.visibility =
                if (data.localMediaType != LocalMediaType.VIDEO) View.GONE else View.VISIBLE

            when (data.imageNetworkState) {
                ImageNetworkState.TO_BE_DOWNLOADED -> {

                    chatBubbleView.progressBar.visibility = View.GONE
                }
                else -> Unit
            }
        }
    }

    override fun onStart() {

        chatBubbleView.progressBar.setIcon(ImageBubbleProgressBar.Icon.STOP_ICON)
        chatBubbleView.progressBar.setOnClickListener(
            SnippetClickListener(
                chatBubbleView,
                0
            )
        )
        chatBubbleView.chatImage.visibility = View.GONE
        chatBubbleView.placeholderImage.visibility = View.VISIBLE
        chatBubbleView.progressBar.visibility = View.VISIBLE
        chatBubbleView.playButton.visibility = View.GONE

    }
}
