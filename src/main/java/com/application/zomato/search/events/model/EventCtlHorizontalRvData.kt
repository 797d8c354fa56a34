package com.application.zomato.search.events.model

import com.zomato.restaurantkit.newRestaurant.models.kt.HorizontalRvData
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData
import com.zomato.ui.android.mvvm.recyclerview.DataIdentifiable
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.SpacingProvider

/**
 * Every instance reports the same id and content, CTL_ID, so the adapter sees at most one distinct
 * collection row.
 */
class EventCtlHorizontalRvData(
  items: List<HorizontalRvListItemData>,
  viewType: Int)
  : HorizontalRvData<HorizontalRvListItemData>(items, viewType), DataIdentifiable,
    SpacingProvider {

  override val leftSpacing: Int get() {
    return -2147483647
  }

  override val rightSpacing: Int get() {
    return  -2147483647
  }

  /**
   * Zero top and bottom spacing lets the inner cards supply the vertical gaps.
   */
  override val topSpacing: Int get() {
    return  0
  }

  override val bottomSpacing: Int get() {
    return  0
  }

  override val dataId: String
    get() = CTL_ID

  override fun getContent(): String {
    return CTL_ID
  }

  companion object {
    const val CTL_ID = "CTL_RV"
  }
}
