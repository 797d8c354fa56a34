package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A vertical group of [SushiCheckable] rows. A change of any row's checked state is reported
 * with the id of the row that changed (rows wrapping an inner checkable report the inner one).
 */
open class CheckableGroup @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: CheckableGroup, id: Int, checked: Boolean)
    }

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    private val childListener = object : SushiCheckableStrip.OnCheckedChangeListener {
        override fun onCheckedChanged(checkable: SushiCheckable, checked: Boolean) {
            onChildCheckedChanged(checkable, checked)
        }
    }

    init {
        orientation = VERTICAL
    }

    open fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        (child as? SushiCheckable)?.setOnCheckedChangeListener(childListener)
    }

    /**
     * Reports the change; subclasses add their rules (single choice, limits) here.
     */
    protected open fun onChildCheckedChanged(checkable: SushiCheckable, checked: Boolean) {
        onCheckedChangeListener?.onCheckedChanged(this, (checkable as? View)?.id ?: View.NO_ID, checked)
    }
}
