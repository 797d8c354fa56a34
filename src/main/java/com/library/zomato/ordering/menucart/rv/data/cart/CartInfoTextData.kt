package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.InfoData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A line of information in the cart, optionally boxed (infoData's colours) with a leading image;
 * zTitle, when set, wins over title.
 */
class CartInfoTextData(
    val title: TextData? = null,
    val zTitle: ZTextData? = null,
    val infoData: InfoData? = null
) : UniversalRvData
