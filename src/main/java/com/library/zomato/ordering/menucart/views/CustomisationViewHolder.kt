/*
 * Holds direct references to the child views of a customisation item layout, each looked up by id
 * from itemView once when the holder is built, plus an optional cross-button callback.
 * MenuCustomizationClickListener, built with type 2 and this holder as target, forwards a click to
 * listener's onCrossClick.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView

class CustomisationViewHolder(
    val itemView: View,
    val listener: CrossClickCallback?
) {
    /**
     * Each field has a non-null Kotlin type, so building the holder throws if itemView's layout
     * lacks that id.
     */
    val header: ZTextView = itemView.findViewById(R.id.header)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val subtitle2: ZTextView = itemView.findViewById(R.id.subtitle2)
    val actionButton: ZButton = itemView.findViewById(R.id.actionButton)
    val image: ZRoundedImageView = itemView.findViewById(R.id.image)
    val topImage: ZRoundedImageView = itemView.findViewById(R.id.topImage)
    val successImage: ZLottieAnimationView = itemView.findViewById(R.id.success_image)
    val tag: ZTag = itemView.findViewById(R.id.tag)
    val dataContainer: ConstraintLayout = itemView.findViewById(R.id.dataContainer)
    val crossButton: ZIconFontTextView = itemView.findViewById(R.id.crossButton)
    val bgImage: ZRoundedImageView = itemView.findViewById(R.id.bgImage)
    val llContainer: LinearLayout = itemView.findViewById(R.id.ll_container)

    /**
     * When listener is null, the safe call drops a type 2 click.
     */
    interface CrossClickCallback {
        fun onCrossClick()
    }
}
