/*
 * Wraps a list of recycler items as one horizontal-list row, together with background colour, list
 * type, snapping, spacing and load-more state, which its implemented interfaces expose.
 */
package com.zomato.library.editiontsp.misc.models

import androidx.recyclerview.widget.SnapHelper
import com.zomato.library.editiontsp.misc.interfaces.EditionFormRVData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every constructor value except items defaults to null, so only the list is needed to build one.
 */
class EditionRvGridData(
  items: List<UniversalRvData>?,
  override var bgColor: ColorData? = null,
  override var listType: String? = null,
  var snapHelperObject: SnapHelper? = null,
  override var spacingConfiguration: SpacingConfiguration? = null,
  override var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState? = null,
  override var loadMoreConfig: LoadMoreConfig? = null
) : UniversalRvData,
  BgColorAware, SpacingConfigurationHolder, Serializable, EditionFormRVData, HorizontalListData {
  /**
   * items is a plain parameter with no property of its own; it only seeds this mutable list.
   */
  override var horizontalListItems: List<UniversalRvData>? = items
  override var groupID: String? = null
  override var isChild: Boolean = false
  override var parentGroupID: String? = null
  /**
   * Starts false and is internal, so only code in this module can read or set it.
   */
  internal var isTracked = false
}
