package com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1

import com.library.zomato.ordering.dine.commons.DineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.DineCheckoutCartPopupData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One bill line of a dine cart or order (title, subtitle, up to two buttons and the popup its tap
 * opens), as drawn by CheckoutCartBillItemType1View. bgRounded 1 draws it on a rounded card.
 */
class ZDineCheckoutBillItemType1Data(
    override val id: String? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null,
    var bgRounded: Int? = null,
    val buttonOneData: ButtonData? = null,
    val buttonTwoData: ButtonData? = null,
    val popupData: DineCheckoutCartPopupData? = null,
    var layoutConfigData: LayoutConfigData? = null
) : UniversalRvData, Identifiable {

    companion object {
        /** The row for a bill item the server sent; a null item gives an empty row. */
        fun fromDineCheckoutBillItemType1(data: DineCheckoutBillItemType1Data?) = ZDineCheckoutBillItemType1Data(
            id = data?.id,
            title = data?.title,
            subtitle = data?.subtitle,
            bgColor = data?.bgColor,
            borderColor = data?.borderColor,
            bgRounded = data?.bgRounded,
            buttonOneData = data?.buttonOne,
            buttonTwoData = data?.buttonTwo,
            popupData = data?.popupData
        )
    }
}
