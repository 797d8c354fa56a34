/*
 * Keeps the views of a promo header and the bound PromoHeaderDataWrapper in promoHeaderData. Each
 * view is looked up once, when the holder is built. Action taps are reported through
 * PromoHeaderListener.onActionClicked. The listener is optional and defaults to null.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ShimmerLayout

class PromoHeaderViewHolder(
    itemView: View,
    val listener: PromoHeaderListener? = null
) : RecyclerView.ViewHolder(itemView) {

    var promoHeaderData: PromoHeaderDataWrapper? = null
    /**
     * The safe cast as? turns a missing id, or a view of another class, into null rather than a
     * ClassCastException. The same pattern is used for every view below.
     */
    val titleView: ZTextView? = itemView.findViewById<View>(R.id.promo_header_title) as? ZTextView
    val subtitleView: ZTextView? = itemView.findViewById<View>(R.id.promo_header_subtitle) as? ZTextView

    val shimmerLayout: ShimmerLayout? = itemView.findViewById<View>(R.id.shimmer) as? ShimmerLayout
    val tagView: ZTag? = itemView.findViewById<View>(R.id.promo_header_tag) as? ZTag

    val iconFontView: ZIconFontTextView? = itemView.findViewById<View>(R.id.iconFont) as? ZIconFontTextView
    val rightButton: ZButton? = itemView.findViewById<View>(R.id.rightButton) as? ZButton

    val rightIconView: ZIconFontTextView? = itemView.findViewById<View>(com.appsflyer.R.id.right_icon) as? ZIconFontTextView

    companion object {
        const val DEFAULT_INT = 0
    }

    interface PromoHeaderListener {
        fun onActionClicked(actionItemData: ActionItemData?)
    }
}
