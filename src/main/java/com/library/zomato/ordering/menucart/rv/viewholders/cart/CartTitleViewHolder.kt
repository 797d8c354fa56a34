/*
 * Holds the title text, container layout and rounded image of a cart title row. They are found
 * once when the holder is created, so binding code can reuse them across recycled rows.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class CartTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var title: ZTextView = itemView.findViewById(R.id.title)
    var container: LinearLayout = itemView.findViewById(com.application.zomato.R.id.container)
    var image: ZRoundedImageView = itemView.findViewById(R.id.image)
}
