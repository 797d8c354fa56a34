/*
 * Closed set of button events: either a typed event with a label, or an enabled flag alone.
 */
package com.zomato.ui.lib.data.button

sealed class ButtonEvent {
    class TypedEvent(val label: String?, val enabled: Boolean, val type: String) : ButtonEvent()

    class BooleanEvent(val enabled: Boolean) : ButtonEvent()
}
