/*
 * Lists the three visual states a tab view can be put in.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views

enum class OOSTabState {
    SELECTED,
    DISABLED,
    NORMAL
}
