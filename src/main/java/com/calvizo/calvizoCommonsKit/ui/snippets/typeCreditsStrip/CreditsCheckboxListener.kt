package com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip

/**
 * A listener interface for tracking the state of a credits checkbox.
 *
 * This interface defines a callback that is triggered when the state of the credits checkbox changes.
 *
 * ### Usage
 * To receive the state of a credits checkbox, implement this interface and override the [onCreditsCheckboxClicked] method.
 * This method will be called whenever the checkbox is toggled.
 *
 * ### Example
 * ```kotlin
 * override fun onCreditsCheckboxClicked(isChecked: Boolean) {
 *     // Handle the checkbox state change here
 *     if (isChecked) {
 *         // Logic for when the checkbox is checked
 *     } else {
 *         // Logic for when the checkbox is unchecked
 *     }
 * }
 * ```
 */
interface CreditsCheckboxListener {
    /**
     * Called with the checkbox's new state on every change, whether from a tap on the strip, the
     * box itself, or CreditsStripView.setData changing it from bound data.
     */
    fun onCreditsCheckboxClicked(isChecked: Boolean)
}
