/*
 * Holder for a header row. At construction it looks up the back-button icon and the title text
 * view once, and it keeps the BackButtonInteraction passed in.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

class HeaderViewHolder(view: View, val interaction: BackButtonInteraction) : RecyclerView.ViewHolder(view) {
    val backButton: ZIconFontTextView = view.findViewById(R.id.backButton)
    val titleHeader: ZTextView = view.findViewById(R.id.titleHeader)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
