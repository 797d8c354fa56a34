/*
 * Extends CheckableGroup without adding state; its listener turns the generic group callback into
 * one typed to ZCheckBoxGroup.
 */
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet

/**
 * A [CheckableGroup] whose listener receives the group as a [ZCheckBoxGroup].
 */
open class ZCheckBoxGroup @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckableGroup(ctx, attrs, defStyleAttr) {

    interface OnCheckedChangeListener : CheckableGroup.OnCheckedChangeListener {
        fun onCheckedChanged(zCheckBoxGroup: ZCheckBoxGroup, position: Int, selected: Boolean)

        /**
         * Default bridge: passes on only calls from a ZCheckBoxGroup, handing id over as position;
         * calls from any other group are dropped.
         */
        override fun onCheckedChanged(group: CheckableGroup, id: Int, checked: Boolean) {
            if (group is ZCheckBoxGroup) onCheckedChanged(group, id, checked)
        }
    }
}
