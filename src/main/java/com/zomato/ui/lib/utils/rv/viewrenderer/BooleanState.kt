/*
 * Holds a nullable Boolean inside a sealed class whose only subtype is BooleanStateValue.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

sealed class BooleanState {
    class BooleanStateValue(val value: Boolean?) : BooleanState()
}
