/*
 * Holds the views of a payment error card and connects its retry and change buttons to click
 * handlers. It is a plain class, not a RecyclerView view holder, and it accepts a null itemView.
 * PaymentErrorListener declares the callbacks for retry, change, dismiss and a general payment
 * action.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import com.appsflyer.R
import com.daldelia.quickdelivery.ui.screens.cancelorder.DispatchingClickListener
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.application.zomato.R as ZomatoR

class PaymentErrorViewHolder(
    val itemView: View?,
    val listener: PaymentErrorListener?
) {
    /**
     * Each lookup uses a safe cast, so a field is null when itemView is null, when the id is
     * absent or when the view has another type; the title id comes from com.appsflyer.R and the
     * rest come from ZomatoR.
     */
    val titleView: ZTextView? = itemView?.findViewById<View>(R.id.title) as? ZTextView
    val descriptionView: ZTextView? = itemView?.findViewById<View>(ZomatoR.id.description) as? ZTextView
    val crossImageView: ZRoundedImageView? = itemView?.findViewById<View>(ZomatoR.id.cross_image) as? ZRoundedImageView
    val containerLayout: LinearLayout? = itemView?.findViewById<View>(ZomatoR.id.container) as? LinearLayout
    val spacing = ResourceHelper.getDimensionPixelSize(ZomatoR.dimen.sushi_spacing_extra)
    val hardcodedCrossImage: ZIconFontTextView? = itemView?.findViewById<View>(ZomatoR.id.hardcoded_cross_image) as? ZIconFontTextView
    val retryButton: ZButton? = itemView?.findViewById<View>(ZomatoR.id.hardcoded_retry_button) as? ZButton
    val changeButton: ZButton? = itemView?.findViewById<View>(ZomatoR.id.hardcoded_change_button) as? ZButton

    init {
        // A button that is missing gets no listener.
        retryButton?.setOnClickListener(ViewHolderClickListener(this, 1))

        changeButton?.setOnClickListener(DispatchingClickListener(this, 24))
    }

    interface PaymentErrorListener {
        fun onRetryClicked(button: ButtonData?)
        fun onChangeClicked(button: ButtonData?)
        fun onDismissClicked(button: ButtonData?)
        fun onPaymentAction(payment: PaymentsDataWrapper?, action: ButtonData?)
    }
}
