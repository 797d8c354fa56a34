/*
 * Nullable colour, image, text and cart-enabled flag carried inside MenuCheckoutMessageModel;
 * toString labels it MovSnackBarMessageModel.
 */
package com.library.zomato.ordering.menucart.helpers

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData

data class MovSnackBarMessage(
    val color: ColorData?,
    val isCartEnabled: Boolean?,
    val img: ZImageData?,
    val textData: ZTextData?
) {
    override fun toString(): String {
        return "MovSnackBarMessageModel(color=$color, isCartEnabled=$isCartEnabled, img=$img, textData=$textData)"
    }
}
