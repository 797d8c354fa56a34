/*
 * Defines the RecyclerView holder for the thank-you header, sizing its image to a fixed share of
 * the screen height.
 */
package com.application.zomato.red.thankyoupage.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.android.utils.ViewUtils

class GoldThankYouHeaderViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_gold_thank_you_header, viewGroup, false)) {

    // View
    val imageView = itemView as? ImageView

    init {
        // Multiplying before dividing keeps the integer math from truncating 35/100 to zero; a
        // 2000 px screen gives 700 px.
        imageView?.layoutParams?.height = ViewUtils.getScreenHeight() * 35 / 100
    }
}
