package com.zomato.ui.lib.data.tab

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * A home tab data which encapsulates the fields of a tab.
 */
interface HomeTabConfigProvider : BaseTabSnippetItem {
  /**
   * This uniquely identifies each tab.
   */
  override val id: String?

  /**
   * Null is a third state besides true and false, so callers must handle it rather than treat it
   * as false.
   */
  override var isSelected: Boolean?

  override val tabData: TabSnippetItemTabData?

  /**
   * A defining property of this tab. What is this tab about to the user ?
   */
  var pageType: String?

  /**
   * The type of this page.
   */
  val pageTypeEnum: PageTypeEnum?

  /**
   * Extra data for this tab.
   */
  var extraData: ExtraData?

  /**
   * An object for subtab parameters
   */
  var subTabParams : HashMap<String,String>?

  /**
   * Query parameters of this tab.
   */
  var queryParams: HashMap<String, String>?

  /**
   * This property gives information about the image to use along with the tab title to display in the tabs.
   */
  val pageImage: ImageData?

  /**
   * API action data which can contain post body and other API related values for this page.
   */
  var apiData: ApiCallActionData?

  /**
   * If in the case of a page type , if search bar needs to be hidden then shouldHideSearch enables the same
   * behavior.
   * */
  var shouldHideSearch: Boolean?


  val searchBarData: SearchBarData?

  override val snippets: List<SnippetResponseData>?

  /**
   * Post body params for search.
   * */
  val searchPostBodyParams : String?

  /**
   * Action Item data to handle tab click event
   * */
  override val clickAction: ActionItemData?

  /**
   * These lists are non-null, so a tab with nothing to track for a channel returns an empty list
   * rather than null.
   */
  override val trackingDataList: List<TrackingData>?

  override val cleverTapTrackingDataList: List<TrackingData>?

  override val appsFlyerTrackingDataList: List<TrackingData>?

  override val appsEventMetaDataList: List<TrackingData>?

  override val firestoreTrackingList: List<TrackingData>?

  /**
   * Unlike most members here, callers can change this after the tab is built.
   */
  override var isTracked: Boolean

  /**
   * These are functions rather than values, so the result can be worked out again at each call.
   */
  override fun disableClickTracking(): Boolean

  override fun disableImpressionTracking(): Boolean


  // For shimmer
  val shouldShowShimmerOnSearch: Boolean
}
