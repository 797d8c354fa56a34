/*
 * Holds the title text view of a section-header row, taken from its binding, which the adapter
 * sets to the section name.
 */
package com.daldelia.analyticsnotifier.eventdetail.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.analyticsnotifier.databinding.RowSectionHeaderBinding

class SectionHeaderViewHolder(view: RowSectionHeaderBinding) : RecyclerView.ViewHolder(view.root) {
    val title: TextView = view.tvSectionTitle
}
