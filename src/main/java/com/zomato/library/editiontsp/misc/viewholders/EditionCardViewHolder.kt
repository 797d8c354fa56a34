/*
 * Caches the views of one card row, looked up once by id from the inflated layout, and carries a
 * card-click callback for the binder. The holder sets no content and no listener itself, so the
 * binding code decides what each view shows and when onCardClicked fires.
 */
package com.zomato.library.editiontsp.misc.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionCardDisplayModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

class EditionCardViewHolder(view: View, val interaction: CardInteraction) : RecyclerView.ViewHolder(view) {

    /**
     * Same object as itemView, kept under a name the binder can use.
     */
    val rootView: View = view
    val ribbonContainer: LinearLayout = view.findViewById(R.id.ll_ribbon_container)
    val ribbonOverlayText: ZTextView = view.findViewById(R.id.tv_ribbon_overlay)

    // Content views
    val cardImage: ImageView = view.findViewById(R.id.iv_edition_card)
    val titleText: ZTextView = view.findViewById(R.id.tv_title_edition_card)
    val subtitleText: ZTextView = view.findViewById(R.id.tv_subtitle_edition_card)
    val subtitleImage: ImageView = view.findViewById(R.id.iv_subtitle_image)
    val descriptionText: ZTextView = view.findViewById(R.id.tv_description_edition_card)
    val button: ZButton = view.findViewById(R.id.btn_edition_card)


    interface CardInteraction {
        fun onCardClicked(model: EditionCardDisplayModel)
    }
}
