package com.daldelia.quickdelivery.common

/**
 * Taps on a bar with two actions, such as a toolbar's back (primary) and search (secondary).
 */
interface ClickActionsListener {
    fun onPrimaryClick()
    fun onSecondaryClick()
}
