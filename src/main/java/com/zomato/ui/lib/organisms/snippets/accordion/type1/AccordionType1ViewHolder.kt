/*
 * Holds the views of one accordion card and the data last bound to it. The renderer sets
 * snippetData during bindView, and a header tap passes that data to the AccordionInteraction
 * listener. updateExpandedState switches the chevron glyph, top separator and timeline between the
 * expanded and collapsed looks. The holder never changes its expanded state by itself and only
 * reacts when updateExpandedState is called.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class AccordionType1ViewHolder(
    itemView: View,
    val interaction: AccordionInteraction
) : RecyclerView.ViewHolder(itemView) {

    val imageView: ZRoundedImageView = itemView.findViewById(com.appsflyer.R.id.image)
    val chevronIcon: ZIconFontTextView = itemView.findViewById(com.appsflyer.R.id.icon)
    val titleText: ZTextView = itemView.findViewById(R.id.subtitle1)
    val subtitleText: ZTextView = itemView.findViewById(R.id.subtitle2)
    val timelineContainer: LinearLayout = itemView.findViewById(R.id.container)
    val bottomSeparator: View = itemView.findViewById(R.id.bottomSeperator)
    val topSeparator: View = itemView.findViewById(R.id.topSeperator)
    val footerTitle: ZTextView = itemView.findViewById(R.id.bottomContainerTitle)
    val headerGroup: Group = itemView.findViewById(R.id.group)
    /**
     * Null until the first bind, so a tap before then does nothing.
     */
    var snippetData: AccordionSnippetDataType1? = null

    init {
        // Tapping the header asks the listener to toggle the expanded state
        itemView.findViewById<View>(R.id.topContainer).setOnClickListener {
            snippetData?.let { interaction.onAccordionSnippetType1ExpandClicked(it) }
        }
    }

    /**
     * Expanded shows the chevron up and the timeline, plus the top separator only when the bound
     * data has a header. Collapsed shows the chevron down and hides the separator and timeline.
     * This reads snippetData, so that field must be set first.
     */
    fun updateExpandedState(isExpanded: Boolean) {
        if (isExpanded) {
            if (snippetData?.header != null) {
                topSeparator.visibility = View.VISIBLE
            } else {
                topSeparator.visibility = View.GONE
            }
            chevronIcon.setText(R.string.icon_font_chevron_up)
            timelineContainer.visibility = View.VISIBLE
        } else {
            chevronIcon.setText(R.string.icon_font_chevron_down)
            topSeparator.visibility = View.GONE
            timelineContainer.visibility = View.GONE
        }
    }

    interface AccordionInteraction {
        fun onAccordionSnippetType1ExpandClicked(snippetData: AccordionSnippetDataType1)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
