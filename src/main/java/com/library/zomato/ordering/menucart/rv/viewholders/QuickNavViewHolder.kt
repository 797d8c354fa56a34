/*
 * Holds the views of one quick-navigation strip row and a nullable slot for the strip data bound
 * to it, and defines the callback contract through which section clicks and strip impressions are
 * reported.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavStripData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class QuickNavViewHolder(itemView: View, val listener: QuickNavListener) : RecyclerView.ViewHolder(itemView) {
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(com.application.zomato.R.id.subtitle)
    val rightIconView: ZIconFontTextView = itemView.findViewById(R.id.right_icon)

    var stripData: QuickNavStripData? = null

    /**
     * Clicks report only the chosen section's action, while impressions report the whole strip
     * data, which may be null.
     */
    interface QuickNavListener {
        fun onQuickNavSectionClicked(action: ActionItemData)
        fun onQuickNavSectionImpression(stripData: QuickNavStripData?)
    }

    companion object {
        const val NO_FLAG = 0
    }
}
