/*
 * Defines the RecyclerView holder for the thank-you page's content row. It inflates
 * layout_gold_thank_you_content and exposes the profile image, the text views and two buttons for
 * whoever binds the row.
 */
package com.application.zomato.red.thankyoupage.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.red.thankyoupage.ThankYouView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Every view is looked up once, when the holder is built. The callback can be null, so any caller
 * must handle a missing ThankYouView.
 */
class GoldThankYouContentViewHolder(
    viewGroup: ViewGroup,
    val callback: ThankYouView? = null
) : RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_gold_thank_you_content, viewGroup, false)) {

    val profileImage: ZCircularImageView = itemView.findViewById(R.id.profileImage)
    val labelText: ZTextView = itemView.findViewById(R.id.labelText)
    val titleText: ZTextView = itemView.findViewById(R.id.titleText)
    val membershipText: ZTextView = itemView.findViewById(R.id.membershipText)
    val validityText: ZTextView = itemView.findViewById(R.id.validityText)
    val footerText: ZTextView = itemView.findViewById(R.id.footerText)
    val primaryButton: ZButton = itemView.findViewById(R.id.button)
    val secondaryButton: ZButton = itemView.findViewById(R.id.button2)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
