/*
 * Holds the button of one list row together with a click callback. The holder sets no listener
 * itself, so the binding code decides when onButtonClicked runs and with which position.
 */
package com.zomato.library.editiontsp.misc.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionButtonData
import com.zomato.ui.atomiclib.atom.ZButton

class EditionButtonViewHolder(
    view: View,
    val interaction: ButtonInteraction
) : RecyclerView.ViewHolder(view) {

    val button: ZButton = view.findViewById(R.id.btn_edition_item)

    interface ButtonInteraction {
        fun onButtonClicked(data: EditionButtonData, position: Int)
    }
}
