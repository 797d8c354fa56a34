/*
 * Holds an auto-suggest section header row, inflated from its layout, and exposes its header and
 * section title text views. The action listener argument is accepted but never stored or used.
 */
package com.library.zomato.ordering.searchv14.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.SearchActionCallback
import com.zomato.ui.atomiclib.atom.ZTextView

class AutoSuggestSectionHeaderViewHolder(
        viewGroup: ViewGroup,
        actionListener: SearchActionCallback? = null
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_auto_suggest_section_header_v14, viewGroup, false)
    ) {

    val header = itemView.findViewById<ZTextView>(R.id.header)
    val sectionHeaderTitle = itemView.findViewById<ZTextView>(R.id.sectionHeaderTitle)

}
