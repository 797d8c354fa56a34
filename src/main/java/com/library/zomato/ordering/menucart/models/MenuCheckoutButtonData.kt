/*
 * Holds what the menu checkout button shows: prices, item count, tax text, message, visibility and
 * enabled flags, plus optional snackbar and saved-cart data.
 */
package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.helpers.MovSnackBarMessage
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * Open so subclasses can override message, show, enabled and positiveMessage; every other field is
 * fixed at construction, and prices arrive as strings rather than numbers.
 */
open class MenuCheckoutButtonData(
    val unitPrice: String,
    val discountPrice: String,
    val count: Int,
    val taxDisplayableText: String?,
    open val message: String?,
    val taxes: String?,
    open val show: Boolean,
    open val enabled: Boolean,
    open val positiveMessage: Boolean,
    val extraText: String,
    val rightCenterText: ZTextData? = null,
    val includeDot: Boolean = true,
    val movSnackBarMessage: MovSnackBarMessage? = null,
    val shouldAnimate: Boolean = true,
    val snackBarData: OfferSnackBarData? = null,
    val showSnackbarUpdateAnimation : Boolean = false,
    val bottomTitle: TextData?= null,
    val mrpPrice: String? = null,
    val savedCartId: SavedCartIdentifier? = null
) {
    /** Row the EDV review list scrolls to; nothing sets it yet, so the list scrolls to the top. */
    var index: Int? = null
}
