/*
 * Holds the promo strip views, looked up once by id when the holder is built, together with the
 * row last bound and the listener passed in by the renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView

class CartPromoStripViewHolder(itemView: View, val listener: CartPromoStripListener? = null) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Set by the renderer at the start of each bind.
     */
    var currentData: CartPromoStripData? = null
    /**
     * Each lookup uses a safe cast, so a missing id or a view of another type yields null, and the
     * renderer's safe calls then skip it.
     */
    val titleView: ZTextView? = itemView.findViewById<View>(R.id.promo_header_title) as? ZTextView
    val subtitleView: ZTextView? = itemView.findViewById<View>(R.id.promo_header_subtitle) as? ZTextView
    val tagView: ZTag? = itemView.findViewById<View>(R.id.promo_header_tag) as? ZTag
    val iconView: ZIconFontTextView? = itemView.findViewById<View>(R.id.iconFont) as? ZIconFontTextView
    val buttonView: ZButton? = itemView.findViewById<View>(R.id.rightButton) as? ZButton
    interface CartPromoStripListener {
        fun onPromoRemoveClicked(data: CartPromoStripData?)
        fun onCartPromoStripClicked(data: CartPromoStripData?)
    }
}
