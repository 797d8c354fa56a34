/*
 * A Tab that is also a RestaurantSectionItem and UniversalRvData, and adds no state.
 */
package com.library.zomato.ordering.data

import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class RestaurantTabData : Tab(), RestaurantSectionItem, UniversalRvData
