package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.sushilib.molecules.inputfields.CheckableGroup
import com.zomato.sushilib.molecules.inputfields.SushiCheckable

/**
 * A multiple-choice group of checkable strips that allows at most [maxChecked] checked rows: a
 * check past it is refused and the max-reached listener is called. [minChecked] is the least
 * number of rows the choice needs (kept for the group's owner).
 */
class ZCheckableStripGroup @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckableGroup(ctx, attrs, defStyleAttr) {

    var maxChecked: Int = Int.MAX_VALUE

    var minChecked: Int = 0

    private var onMaxCheckedReachedListener: (() -> Unit)? = null

    fun setOnMaxCheckedReachedListener(listener: (() -> Unit)?) {
        onMaxCheckedReachedListener = listener
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        (child as? SushiCheckable)?.setCheckChangeAllowedListener { checked ->
            if (checked && checkedCount() >= maxChecked) {
                onMaxCheckedReachedListener?.invoke()
                false
            } else {
                true
            }
        }
    }

    private fun checkedCount(): Int {
        var count = 0
        for (i in 0 until childCount) {
            if ((getChildAt(i) as? SushiCheckable)?.isChecked == true) count++
        }
        return count
    }
}
