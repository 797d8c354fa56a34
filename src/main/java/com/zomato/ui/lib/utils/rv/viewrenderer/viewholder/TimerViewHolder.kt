/*
 * A holder for a timer snippet row that looks up its child views once and resolves two icon sizes
 * from dimension resources into pixels. Its countDownTimer slot is shared with
 * SnippetCountDownTimer, which sets progressBar on each tick and, on finish, cancels and nulls the
 * slot.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.lib.snippets.ZImageTagView

class TimerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ZRoundedImageView = itemView.findViewById(com.appsflyer.R.id.image)
    val imageContainer: FrameLayout = itemView.findViewById(R.id.imageContainer)
    val imageBig: ZRoundedImageView = itemView.findViewById(R.id.image_big)
    val leftImage: ZRoundedImageView = itemView.findViewById(R.id.leftImage)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val title: ZTextView = itemView.findViewById(com.appsflyer.R.id.title)
    val subtitle2: ZTextView = itemView.findViewById(R.id.subtitle2)
    val subtitle3: ZTextView = itemView.findViewById(R.id.subtitle3)
    val actionButton1: ZButton = itemView.findViewById(R.id.action_button_1)
    val actionButton2: ZButton = itemView.findViewById(R.id.action_button_2)
    val voteToggleButton: ZButton = itemView.findViewById(R.id.voteToggleButton)
    val rating: ZMenuRating = itemView.findViewById(R.id.rating)
    val separator: ZSeparator = itemView.findViewById(R.id.separator)
    val tagView: ZImageTagView = itemView.findViewById(R.id.tag_view)
    val bottomButton: ZButton = itemView.findViewById(R.id.bottom_button)
    /**
     * Receives the milliseconds remaining as its progress, so the value falls toward zero as the
     * countdown runs.
     */
    val progressBar: ZProgressBar = itemView.findViewById(R.id.pb_circle)
    /**
     * Pixel values are read once per holder, from size_54 and size_20.
     */
    val iconSize: Int = getDimenPixels(R.dimen.size_54, itemView.context)
    val smallIconSize: Int = getDimenPixels(R.dimen.size_20, itemView.context)

    /**
     * Null when no timer is held; SnippetCountDownTimer.onFinish cancels the held timer and resets
     * this to null.
     */
    var countDownTimer: CountDownTimer? = null
}
