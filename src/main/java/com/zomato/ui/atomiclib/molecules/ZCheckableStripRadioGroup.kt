package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.molecules.inputfields.SushiCheckable
import com.zomato.sushilib.molecules.inputfields.ZCheckBoxGroup

/**
 * A single-choice group of checkable strips: checking one row unchecks the others (each change is
 * reported to the listener, the unchecks first).
 */
class ZCheckableStripRadioGroup @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZCheckBoxGroup(ctx, attrs, defStyleAttr) {

    override fun onChildCheckedChanged(checkable: SushiCheckable, checked: Boolean) {
        if (checked) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child !== checkable && child is SushiCheckable && child.isChecked) {
                    child.isChecked = false
                }
            }
        }
        super.onChildCheckedChanged(checkable, checked)
    }
}
