/*
 * Plain holder, not a RecyclerView.ViewHolder, that keeps a payment success screen's root view and
 * its PaySuccessInteraction callback. It also keeps the title, description, done button and Lottie
 * success image found inside that root.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.appsflyer.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

class PaySuccessViewHolder(itemView: View, paySuccessInteraction: PaySuccessInteraction) {
    val itemView: View
    val interaction: PaySuccessInteraction
    val title: ZTextView
    val description: ZTextView
    val doneButton: ZButton
    val successImage: ZLottieAnimationView

    /**
     * Each lookup is cast to its widget type, so a missing id or a different view type throws
     * while the holder is constructed.
     */
    init {
        this.itemView = itemView
        this.interaction = paySuccessInteraction
        title = itemView.findViewById<View>(R.id.title) as ZTextView
        description = itemView.findViewById<View>(com.application.zomato.R.id.description) as ZTextView
        doneButton = itemView.findViewById<View>(com.application.zomato.R.id.done) as ZButton
        successImage = itemView.findViewById<View>(com.application.zomato.R.id.success_image) as ZLottieAnimationView
    }


    interface PaySuccessInteraction {
        fun onDoneClicked()
    }
}
