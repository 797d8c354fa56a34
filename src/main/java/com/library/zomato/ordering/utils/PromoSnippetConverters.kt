package com.library.zomato.ordering.utils

import com.library.zomato.ordering.data.OrderPromo
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11

/**
 * Turns a promo snippet (image-text type 11) into the OrderPromo the promo details sheet shows.
 * The snippet's title heads the sheet, its tag button carries the promo code, and its background
 * colour tints the tile. A snippet with neither a title nor a code gives null, and no sheet opens.
 */
fun ImageTextSnippetDataType11.toOrderPromo(): OrderPromo? {
    val code = tagButton?.tagText?.text
    if (title?.text == null && code == null) return null
    return OrderPromo().also { promo ->
        promo.heading = title
        promo.titleObj = title
        promo.title = title?.text
        promo.image = imageData?.url
        promo.displayCodeTagData = tagButton
        promo.voucherCode = code
        promo.codeAvailable = code != null
        promo.tileBgColor = promoBackgroundColor
    }
}
