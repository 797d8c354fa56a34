/*
 * Sides of the anchor view that TooltipWrapper.showAt can target.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.tooltip

enum class TooltipWrapperPosition {
    ABOVE,
    BELOW,
    LEFT,
    RIGHT
}
