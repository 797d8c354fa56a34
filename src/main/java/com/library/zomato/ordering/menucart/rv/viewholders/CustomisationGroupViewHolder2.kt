/*
 * Holds the view references for one customisation-group row, and the callback interface a host
 * implements to hear when a group is selected or deselected. The row combines title and subtitle
 * text, price and tag labels, and an image shown in selected and unselected variants. Nothing here
 * binds data or sets listeners, so the code that binds the row must fill these views and call the
 * communicator itself.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Every lookup runs once at construction, and the lines that use an `as` cast throw if the id is
 * missing from the inflated layout or points to a view of another type.
 */
class CustomisationGroupViewHolder2(itemView: View, val communicator: CustomisationCommunicator): RecyclerView.ViewHolder(itemView) {
    val titleView = itemView.findViewById(R.id.title) as ZTextView
    val subtitleView = itemView.findViewById(R.id.subtitle) as ZTextView
    val discountedPriceView: ZTextView = itemView.findViewById(R.id.discountedPrice)
    val originalPriceTagView: ZTextView = itemView.findViewById(R.id.originalPriceTag)
    val currentPriceTagView: ZTextView = itemView.findViewById(R.id.currentPriceTag)
    val rootContainer: ConstraintLayout = itemView.findViewById(R.id.rootContainer)
    val selectedImageContainer = itemView.findViewById(R.id.selectedImageContainer) as ZRoundedImageView
    val unselectedImageContainer = itemView.findViewById(R.id.unselectedImageContainer) as ZRoundedImageView
    val imageDummyContainer: View = itemView.findViewById(R.id.imageDummyContainer)
    val tagView = itemView.findViewById<ZTextView>(R.id.tagview)

    /**
     * Selection and deselection arrive through separate callbacks, and each receives the row's
     * data object, so the host can tell which group changed.
     */
    interface CustomisationCommunicator {
        fun onGroupSelected(data: MenuCustomisationGroupTemplateWithImage1Data)
        fun onGroupDeselected(data: MenuCustomisationGroupTemplateWithImage1Data)
    }
}
