/*
 * Holds the views of a tab page header row in a RecyclerView, together with the listener that row
 * reacts through. Each child view is looked up once, when the holder is built, and kept as a
 * nullable field.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.interactions.ActionListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class ResTabHeaderViewHolder(itemView: View, resTabHeaderInteraction: ActionListener) : RecyclerView.ViewHolder(itemView) {
    val interaction: ActionListener = resTabHeaderInteraction
    /**
     * findViewById yields null when the inflated layout lacks that id, so each of these fields
     * must be null-checked before binding.
     */
    val titleView: ZTextView? = itemView.findViewById<ZTextView>(R.id.tabPageTitle)
    val subtitleView: ZTextView? = itemView.findViewById<ZTextView>(R.id.tabPageSubTitle)
    val actionButton: ZButton? = itemView.findViewById<ZButton>(R.id.headerTitleAction)
    val rightIconView: ZIconFontTextView? = itemView.findViewById<ZIconFontTextView>(R.id.right_icon)
    val leftImageView: ZRoundedImageView? = itemView.findViewById<ZRoundedImageView>(R.id.leftImage)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
