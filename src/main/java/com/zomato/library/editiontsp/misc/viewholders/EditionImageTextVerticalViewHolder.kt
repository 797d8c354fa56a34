package com.zomato.library.editiontsp.misc.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.restaurant.viewholder.RestaurantViewHolderClickListener
import com.zomato.library.editiontsp.misc.models.EditionImageTextVerticalModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Vertical image, title, subtitle and footer button item. The renderer binds the views; a footer
 * button tap is tracked and passed to [ButtonClickListener] with the bound model's button.
 */
class EditionImageTextVerticalViewHolder(
    view: View,
    interaction: ButtonClickListener?
) : RecyclerView.ViewHolder(view) {

    var model: EditionImageTextVerticalModel? = null

    val containerView: View = view
    val imageView: ImageView = view.findViewById(R.id.iv_edition_vertical)
    val titleView: ZTextView = view.findViewById(R.id.tv_edition_vertical_title)
    val subtitleView: ZTextView = view.findViewById(R.id.tv_edition_vertical_sub_title)
    val button: ZButton? = view.findViewById(R.id.btn_edition_vertical)

    /**
     * Corner radius of the item's rounded background.
     */
    val spacing: Float = view.resources.getDimension(R.dimen.corner_radius_base)

    init {
        // 14 is the dispatcher's image-text-vertical branch: it tracks the footer button and calls
        // the listener.
        button?.setOnClickListener(RestaurantViewHolderClickListener(this, 14, interaction))
    }

    interface ButtonClickListener {
        fun onButtonClick(buttonData: ButtonData?)
    }
}
