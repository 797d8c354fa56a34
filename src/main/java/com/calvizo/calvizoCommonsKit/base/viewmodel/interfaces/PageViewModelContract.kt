/*
 * Extends the screen contract with pagination and page lifecycle. It adds a more-data flag and a
 * load-more request, LiveData for list updates and for render and transformation completion, and
 * callbacks for token refresh, logout, address change and ETA updates.
 */
package com.calvizo.calvizoCommonsKit.base.viewmodel.interfaces

import androidx.lifecycle.LiveData
import com.calvizo.calvizoCommonsKit.base.ActionExecutor
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterAware

interface PageViewModelContract<out T> : ScreenViewModelContract<T> {
  val hasMoreData: Boolean

  fun callLoadMoreRequest()

  val universalListUpdateEvent: LiveData<AdapterAware?>
  val contextProviderEvent: LiveData<ActionExecutor?>
  /**
   * Holds Boolean?, so observers see null as a third state besides true and false.
   */
  val isPageRenderComplete: LiveData<Boolean?>
  val isDataTransformationOrErrorComplete: LiveData<Boolean?>
  /**
   * Either list may be null. Callers must check before rendering.
   */
  val pageLevelHeaders: List<UniversalRvData>?
  val pageLevelFooters: List<UniversalRvData>?

  fun onPageRenderComplete()

  fun onUserAccessTokenRefresh()

  fun onUserLogout()

  fun onAddressChange(locationAndAddress: LocationAndAddress?)

  fun onExpressEtaUpdated()
}
