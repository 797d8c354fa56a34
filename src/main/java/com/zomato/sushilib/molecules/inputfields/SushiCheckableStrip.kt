/*
 * Adds no behaviour to CompoundInputField; its nested listener is the type that
 * SushiCheckable.setOnCheckedChangeListener accepts.
 */
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet

/**
 * A [CompoundInputField] row; its [OnCheckedChangeListener] is the listener type of every
 * [SushiCheckable].
 */
open class SushiCheckableStrip @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    controlType: Int = 0,
    reverseLayout: Boolean = false,
    compoundButtonStyle: Int = 0
) : CompoundInputField(ctx, attrs, defStyleAttr, defStyleRes, controlType, reverseLayout, compoundButtonStyle) {

    interface OnCheckedChangeListener {
        /**
         * Receives the changed checkable itself along with its new state, so one listener can tell
         * several rows apart.
         */
        fun onCheckedChanged(checkable: SushiCheckable, checked: Boolean)
    }
}
