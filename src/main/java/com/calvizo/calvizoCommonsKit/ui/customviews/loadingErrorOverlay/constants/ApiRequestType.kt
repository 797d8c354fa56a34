/*
 * Names the request kinds an overlay state can be tagged with.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants

enum class ApiRequestType {
    DEFAULT,
    PAGINATED,
    REFRESH
}
