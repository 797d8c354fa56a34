/*
 * Wraps a list of horizontal items, such as EventCtl tiles, into a single row holder with zero top
 * and bottom spacing.
 */
package com.application.zomato.search.events.model

import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData
import com.zomato.ui.android.mvvm.data.RvDataHolder
import com.zomato.ui.android.mvvm.recyclerview.DataIdentifiable
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.SpacingProvider

class EventCtlHorizontalRvData(
  items: List<HorizontalRvListItemData>,
  viewType: Int)
  : RvDataHolder<HorizontalRvListItemData>(items, viewType), DataIdentifiable,
    SpacingProvider {

  override fun getLeftSpacing(): Int {
    return -2147483647
  }

  override fun getRightSpacing(): Int {
    return  -2147483647
  }

  override fun getTopSpacing(): Int {
    return  0
  }

  override fun getBottomSpacing(): Int {
    return  0
  }

  /**
   * Both dataId and content are the constant CTL_RV, so every instance has the same identity and
   * content whatever items it holds.
   */
  override val dataId: String
    get() = CTL_ID

  override val content: String
    get() = CTL_ID

  companion object {
    const val CTL_ID = "CTL_RV"
  }
}
