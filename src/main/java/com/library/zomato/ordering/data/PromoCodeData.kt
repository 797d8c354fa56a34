package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The promo shown on the cancel-order sheet: the applied voucher's title, subtitle and code, its
 * state ("applied" shows it), and the popup to show instead when the promo cannot be applied.
 */
class PromoCodeData : Serializable {
    var title: TextData? = null
    var subtitle: TextData? = null
    var code: String? = null
    var state: String? = null
    var applyPopupObj: PopupObject? = null
}
