/*
 * Binds a promo row in a list. The binder sets menuPromoData; a tap on the row reports a click and
 * onShow reports a view, both through the optional listener, and nothing is reported while the
 * data is null.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.atom.ZTicketBackground

class MenuPromoViewHolder(
    itemView: View,
    val listener: MenuPromoListener? = null
) : RecyclerView.ViewHolder(itemView), ActionListener {

    /**
     * Read when each event happens, not at construction, so reassigning it on every rebind keeps
     * the click and view reports pointing at the current promo.
     */
    var menuPromoData: MenuPromoData? = null
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val imageView: ZRoundedImageView = itemView.findViewById(R.id.image)
    val ticketBackground: ZTicketBackground = itemView.findViewById(R.id.ticketView)

    init {
        itemView.setOnClickListener {
            menuPromoData?.let {
                listener?.onPromoClicked(it)
            }
        }
    }

    override fun onShow() {
        menuPromoData?.let {
            listener?.onPromoViewed(it)
        }
    }

    override fun onHide() {

    }

    /**
     * Receives view and click events, always with the current non-null promo data.
     */
    interface MenuPromoListener {
        fun onPromoViewed(menuPromoData: MenuPromoData)
        fun onPromoClicked(menuPromoData: MenuPromoData)
    }
}
