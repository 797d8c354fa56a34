package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A vertical multiple-choice group of [StripCheckable] rows that allows at most maxChecked checked
 * rows: a check past it is refused and the max-reached listener is called. minChecked is the
 * least number of rows the choice needs (kept for the group's owner). Changes are reported with
 * the row's checkableId.
 */
class ZCheckableStripGroupV2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: ZCheckableStripGroupV2, selectedId: Int, checked: Boolean)
    }

    private var maxChecked = Int.MAX_VALUE

    private var minChecked = 0

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    private var onMaxCheckedReachedListener: (() -> Unit)? = null

    private val childListener = object : ZCheckableStripV2.OnCheckedChangeListener {
        override fun onCheckedChanged(checkable: StripCheckable, checked: Boolean) {
            onCheckedChangeListener?.onCheckedChanged(this@ZCheckableStripGroupV2, checkable.checkableId, checked)
        }
    }

    init {
        orientation = VERTICAL
    }

    fun setMaxChecked(maxChecked: Int) {
        this.maxChecked = maxChecked
    }

    fun setMinChecked(minChecked: Int) {
        this.minChecked = minChecked
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    fun setOnMaxCheckedReachedListener(listener: (() -> Unit)?) {
        onMaxCheckedReachedListener = listener
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (child is StripCheckable) {
            child.setOnCheckedChangeListener(childListener)
            child.setCheckChangeAllowedListener { checked ->
                if (checked && checkedCount() >= maxChecked) {
                    onMaxCheckedReachedListener?.invoke()
                    false
                } else {
                    true
                }
            }
        }
    }

    private fun checkedCount(): Int {
        var count = 0
        for (i in 0 until childCount) {
            if ((getChildAt(i) as? StripCheckable)?.isChecked == true) count++
        }
        return count
    }
}
