/*
 * Holds the title, subtitle and checkbox views of one cart checkbox row. They are looked up once
 * per inflated item view, and the holder declares the callback that reports a checked change by
 * integer id.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView

class CartCheckBoxViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var title: ZTextView = itemView.findViewById(R.id.title)
    var subtitle: ZTextView = itemView.findViewById(com.application.zomato.R.id.subtitle)
    var checkBox: ZCheckBox = itemView.findViewById(R.id.checkbox)

    /**
     * Receives the row's id and its new state. CartCheckedChangeListener in mode 0 forwards
     * CartExtraData.id here.
     */
    interface CheckedListener {
        fun onItemChecked(
            id: Int,
            isChecked: Boolean,
        )
    }
}
