/*
 * Shows a review row with title, subtitle and two avatar images, and reports clicks and visibility
 * through ReviewCommunicator. Both reports use reviewData and do nothing while it is null.
 * bindImage is a shared extension that hides an ImageView when no image URL is given.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.appsflyer.R
import com.library.zomato.ordering.menucart.rv.data.MenuReviewRVData
import com.zomato.ui.android.internal.listeners.DelayedClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

class MenuReviewViewHolder(
    itemView: View, val communicator: ReviewCommunicator): RecyclerView.ViewHolder(itemView),
    ActionListener {

    val titleView = itemView.findViewById<ZTextView>(R.id.title)
    val subtitleView = itemView.findViewById<ZTextView>(com.application.zomato.R.id.subtitle)

    val firstAvatar = itemView.findViewById<ImageView>(com.application.zomato.R.id.first_avatar)
    val secondAvatar = itemView.findViewById<ImageView>(com.application.zomato.R.id.second_avatar)

    var reviewData: MenuReviewRVData? = null

    init {
        // Clicks pass through DelayedClickListener before reaching execute().
        itemView.setOnClickListener(
            DelayedClickListener(object: DelayedClickListener.Action2 {
                override fun execute() {
                    // The elvis return leaves execute() early when no review is bound, so
                    // onReviewClicked never receives null.
                    reviewData.let {
                        communicator.onReviewClicked(it ?: return)
                    }
                }
            })
        )
    }

    interface ReviewCommunicator {
        fun onReviewViewed(reviewData: MenuReviewRVData)
        fun onReviewClicked(reviewData: MenuReviewRVData)
    }

    companion object {
        @JvmStatic
        fun ImageView?.bindImage(data: ImageData?) {
            if (this == null) {
                return
            }

            if (data?.url.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                loadImageWithDefaults(this, data)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reports a view event only once review data is present.
     */
    override fun onShow() {
        reviewData?.let {
            communicator.onReviewViewed(it)
        }
    }

    override fun onHide() {

    }
}
