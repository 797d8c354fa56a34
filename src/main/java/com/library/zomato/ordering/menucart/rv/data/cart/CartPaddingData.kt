package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An empty spacer row; height and colour fall back to the renderer's defaults when null.
 */
class CartPaddingData(
    val height: Float? = null,
    val bgColor: ZColorData? = null,
    val backgroundColor: Int? = null
) : UniversalRvData
