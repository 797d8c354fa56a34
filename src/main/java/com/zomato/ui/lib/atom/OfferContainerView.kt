package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet

/**
 * Container for an offer tag: a ticket shape (notched left and right edges) without the dashed
 * divider. setOfferViewBackgroundColor sets the ticket fill; subclasses add their own content.
 */
open class OfferContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZTicketBackground(context, attrs, defStyleAttr) {

    init {
        showDivider = false
    }

    fun setOfferViewBackgroundColor(color: Int) {
        setTicketBackgroundColor(color)
    }
}
