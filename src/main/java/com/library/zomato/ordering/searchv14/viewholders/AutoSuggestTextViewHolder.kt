/*
 * A RecyclerView holder that inflates the auto-suggest text card layout without attaching it to
 * the parent, and looks up its title and subtitle text views once so binding code can set them
 * directly.
 */
package com.library.zomato.ordering.searchv14.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.library.zomato.ordering.searchv14.SearchActionCallback
import com.zomato.ui.atomiclib.atom.ZTextView

class AutoSuggestTextViewHolder(
    viewGroup: ViewGroup,
    interaction: SearchActionCallback? = null
) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(viewGroup.context).inflate(
            com.application.zomato.R.layout.layout_auto_suggest_text_card_v14,
            viewGroup,
            false
        )
    ) {

    val title: ZTextView = itemView.findViewById(R.id.title)
    val subTitle: ZTextView = itemView.findViewById(com.application.zomato.R.id.subTitle)
}
