/*
 * Turns a vertical LinearLayout into a radio group. Each StripCheckable child gets the shared
 * childListener when it is added. That listener unchecks the other checked rows and then passes
 * the change on to the one outside listener set through setOnCheckedChangeListener.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A vertical single-choice group of [StripCheckable] rows: checking one row unchecks the others.
 * Every change is reported with the row's checkableId (the unchecks first).
 */
class ZCheckableStripRadioGroupV2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    /**
     * The index parameter receives the row's checkableId, not the row's position in the layout.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(checkableStrip: ZCheckableStripRadioGroupV2, index: Int, isChecked: Boolean)
    }

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * One instance serves every row, and the loop below skips children that are not
     * StripCheckable.
     */
    private val childListener = object : ZCheckableStripV2.OnCheckedChangeListener {
        override fun onCheckedChanged(checkable: StripCheckable, checked: Boolean) {
            if (checked) {
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child !== checkable && child is StripCheckable && child.isChecked) {
                        child.isChecked = false
                    }
                }
            }
            // This also runs for unchecks (checked is false), so the outside listener sees both
            // edges of a switch; with no listener set, the event is dropped.
            onCheckedChangeListener?.onCheckedChanged(this@ZCheckableStripRadioGroupV2, checkable.checkableId, checked)
        }
    }

    init {
        orientation = VERTICAL
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    /**
     * Wiring rows here also covers rows added in code after inflation; a child that is not a
     * StripCheckable is added without a listener.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        (child as? StripCheckable)?.setOnCheckedChangeListener(childListener)
    }
}
