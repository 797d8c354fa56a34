/*
 * Lists the three overlay sizes a screen reports through overlaySizeType.
 */
package com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay

enum class LoadingErrorOverlaySizeType {
  FULL_SCREEN,
  FULL_SCREEN_NO_BOUNDS,
  MINI
}
