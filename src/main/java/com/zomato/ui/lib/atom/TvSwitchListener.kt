/*
 * Callbacks for a switch: a position change with its old index, new index and data, and a
 * right-text tap with its action.
 */
package com.zomato.ui.lib.atom

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText

interface TvSwitchListener {
  fun onPositionSelected(oldPosition: Int, newPosition: Int, data: ZTvSwitchDataWithEndText)

  fun onRightTextTapped(clickAction: ActionItemData)
}
