/*
 * Enumerates the four overlay states: error, loading, empty and none.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants

enum class LoadingErrorState {
    ERROR,
    LOADING,
    EMPTY,
    NONE
}
