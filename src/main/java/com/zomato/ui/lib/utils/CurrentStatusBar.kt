/*
 * Two choices for status bar appearance: light or dark.
 */
package com.zomato.ui.lib.utils

enum class CurrentStatusBar {
    LIGHT, DARK
}
