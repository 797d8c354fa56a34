package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CarIconTextSectionData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A cart row of an icon, a text and an end icon (e.g. "Add more items"); a tap on the row reports
 * the bound section.
 */
class CarIconTextSectionViewHolder(
    itemView: View,
    private val listener: CartTextButtonClickListener?
) : RecyclerView.ViewHolder(itemView) {

    val textView: ZTextView = itemView.findViewById(R.id.text)
    val leftIconView: ZIconFontTextView = itemView.findViewById(R.id.left_icon)
    val rightIconView: ZIconFontTextView = itemView.findViewById(R.id.right_icon)

    /** Set by the renderer on each bind. */
    var sectionData: CarIconTextSectionData? = null

    init {
        itemView.setOnClickListener { listener?.onClick(sectionData) }
    }

    interface CartTextButtonClickListener {
        fun onClick(data: CarIconTextSectionData?)
    }
}
