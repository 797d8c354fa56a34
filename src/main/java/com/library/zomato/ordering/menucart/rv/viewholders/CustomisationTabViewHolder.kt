/*
 * A RecyclerView holder for one customisation tab row. It looks up the title, end icon and
 * triangle views once, when it is built. It wires a row click to a SwitchingClickListener that is
 * given this holder. The bound tab data is kept in tabData so that
 * CustomisationTabCommunicator.onTabClicked can be handed the row's data.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.SwitchingClickListener
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.snippets.ZTriangle

class CustomisationTabViewHolder(
    itemView: View,
    val communicator: CustomisationTabCommunicator
) : RecyclerView.ViewHolder(itemView) {
    val title: ZTextView
    val endIcon: ZIconFontTextView
    val triangle: ZTriangle
    /**
     * Null until the holder is bound, so any click handling that reads it has to allow for an
     * unbound row.
     */
    var tabData: MenuCustomisationTabRvData? = null

    init {
        // The listener is given the holder itself rather than a copy of tabData, so a click sees
        // whatever data is bound at the time of the click.
        itemView.setOnClickListener(SwitchingClickListener(this, 23))
        title = itemView.findViewById(R.id.title)
        endIcon = itemView.findViewById(com.application.zomato.R.id.end_icon)
        triangle = itemView.findViewById(com.application.zomato.R.id.triangle)
    }

    interface CustomisationTabCommunicator {
        fun onTabClicked(data: MenuCustomisationTabRvData)
    }
}
