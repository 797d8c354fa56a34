/*
 * Holds references to the views of a fee row: two fee entries, each with an original price, a
 * discounted price and a description, plus top and bottom divider lines and a guideline. It binds
 * nothing itself; whoever uses it sets text and visibility through these fields.
 */
package com.zomato.edition.onboarding.views.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

class EditionFeeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rootView = view
    val originalFeeFirstView: ZTextView = view.findViewById(R.id.tv_edition_fee_first_original)
    val discountFeeFirstView: ZTextView = view.findViewById(R.id.tv_edition_fee_first_discount)
    val descriptionFeeFirstView: ZTextView = view.findViewById(R.id.tv_edition_fee_first_description)
    val originalFeeSecondView: ZTextView = view.findViewById(R.id.tv_edition_fee_second_original)
    val discountFeeSecondView: ZTextView = view.findViewById(R.id.tv_edition_fee_second_discount)
    val descriptionFeeSecondView: ZTextView = view.findViewById(R.id.tv_edition_fee_second_description)
    val topLineView: View = view.findViewById(R.id.line_edition_fee_top)
    val bottomLineView: View = view.findViewById(R.id.line_edition_fee_bottom)
    val guidelineView: View = view.findViewById(R.id.gl_edition_fee)
}
