/*
 * Holds an optional tour, the recycler view items and the cart data for one cart update.
 */
package com.library.zomato.ordering.menucart.repo

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tour.TourData

data class UpdateCartData(val tourData: TourData?, val list: ArrayList<UniversalRvData>, val cartData : CartData)
