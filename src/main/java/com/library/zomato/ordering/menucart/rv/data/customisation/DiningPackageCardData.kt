package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A dining package card of the packages customisation sheet; the sheet sets the currency symbol its prices are shown with. */
interface DiningPackageCardData : UniversalRvData {
    var currencySymbol: String?
}
