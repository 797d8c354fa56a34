package com.library.zomato.ordering.home.data

import com.library.zomato.ordering.data.OrderPromo
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A bank offer opened from a click action. ClickActionHandler shows it on the promo details sheet,
 * so it is read with OrderPromo's keys; the sheet's title is the promo's header_title.
 */
open class BankOfferData : OrderPromo(), ActionData {
    val headerTitle: TextData?
        get() = heading
}
