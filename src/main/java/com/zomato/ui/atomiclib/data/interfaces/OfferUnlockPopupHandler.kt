package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/**
 * Data shown in an offer-unlock item, which may carry its own border colour and corner radius (none unless the data has them).
 */
interface OfferUnlockPopupHandler {
    val borderColor: ColorData?
        get() = null
    val cornerRadius: Int?
        get() = null
}
