/*
 * Lays out one voucher row in code as four stacked text views and fills them from a PromoVHData. A
 * tap on the apply view goes through onPromoClicked to the listener, carrying whichever promo was
 * rendered last.
 */
package com.library.zomato.ordering.newpromos.view.viewrender

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.newpromos.view.PromoItemClickListener
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.zomato.commons.helpers.ResourceHelper

/**
 * One voucher row of the promo page: code, title, subtitle and the apply action. Rows of an
 * invalid section are dimmed and have no apply action.
 */
class PromoViewRenderer(context: Context, private val listener: PromoItemClickListener?) : LinearLayout(context) {

    private val codeView = TextView(context)
    private val titleView = TextView(context)
    private val subtitleView = TextView(context)
    private val applyView = TextView(context)
    /**
     * Holds the promo from the latest renderPromo, so the click handler set once in init reports
     * the row's current voucher after the view is recycled. Before the first render it is null.
     */
    private var data: PromoVHData? = null

    init {
        orientation = VERTICAL
        val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        addView(codeView)
        addView(titleView)
        addView(subtitleView)
        addView(applyView)
        applyView.setOnClickListener { onPromoClicked(data) }
    }

    fun renderPromo(promo: PromoVHData) {
        data = promo
        val voucher = promo.voucher
        codeView.text = voucher.voucherCode
        titleView.text = voucher.title
        subtitleView.text = voucher.subTitle
        // A voucher without its own apply text shows the generic apply string resource.
        applyView.text = voucher.applyText ?: ResourceHelper.getString(R.string.apply)
        alpha = if (promo.isValid) 1f else 0.5f
        applyView.visibility = if (promo.isValid) VISIBLE else GONE
    }

    fun onPromoClicked(promo: PromoVHData?) {
        // With no listener the tap does nothing, and PromoItemClickListener also ignores promos
        // that are not valid.
        listener?.onPromoClicked(promo)
    }
}
