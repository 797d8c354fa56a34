/*
 * A RecyclerView holder that inflates the deeplink auto-suggest layout without attaching it, since
 * RecyclerView attaches item views itself. It exposes the layout's button.
 * AutoSuggestClickListener reads interaction from this holder when clickType is 0.
 */
package com.library.zomato.ordering.searchv14.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.SearchActionCallback
import com.zomato.ui.atomiclib.atom.ZButton

class AutoSuggestDeeplinkViewHolder(
    viewGroup: ViewGroup,
    val interaction: SearchActionCallback? = null
) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(viewGroup.context).inflate(
            R.layout.layout_auto_suggest_deeplink_v14,
            viewGroup,
            false
        )
    ) {

    val deeplinkButton: ZButton = itemView.findViewById(R.id.deeplink_button)
}
