/*
 * Defines what a screen's view model exposes to its host: a trigger for the initial fetch, an
 * optional shimmer id and overlay size, the screen type, and observable overlay state. A
 * BaseViewModel subclass already meets the last of these through its same-named property.
 */
package com.calvizo.calvizoCommonsKit.base.viewmodel.interfaces

import androidx.lifecycle.LiveData
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType

interface ScreenViewModelContract<out T> {
  val shimmerId: Int?

  fun fetchInitialData()

  val screenType: ScreenType

  val overlaySizeType: LoadingErrorOverlaySizeType?

  val loadingErrorOverlayDataType: LiveData<LoadingErrorOverlayDataType>
}
