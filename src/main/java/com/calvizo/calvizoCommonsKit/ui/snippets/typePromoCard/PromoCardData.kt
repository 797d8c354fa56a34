/*
 * List item for one promo voucher, with an optional nested card for a bottom sheet.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class PromoCardData(
    val voucher: Voucher,
    val bottomSheetData: PromoCardData? = null,
) : BaseTrackingData(), UniversalRvData {
    /**
     * position and mode are mutable, so each can be set after the card is built.
     */
    var position: Int = 0
    var mode: String = ""
}
