/*
 * List row holding an optional title and popup, both reassignable, plus a fixed selected flag.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartCreditsData(var title: TextData?, var popupObject: PopupObject?, val selected: Boolean) : UniversalRvData
