/*
 * LinearLayout that sets weight 1 on each child added through addView or addViewInLayout, so that
 * equally weighted children split the leftover space evenly along the orientation.
 */
package com.zomato.ui.android.customViewGroups

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class WeightedLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // The weight is written only when the given params are LinearLayout.LayoutParams; params
        // of other types are left unchanged.
        super.addView(child, index, params)
        (params as? LinearLayout.LayoutParams)?.weight = 1f
    }

    override fun addViewInLayout(child: View?, index: Int, params: ViewGroup.LayoutParams?, preventRequestLayout: Boolean): Boolean {
        // Applied only when the base call reports that the child was added.
        return super.addViewInLayout(child, index, params, preventRequestLayout).also { if (it) (params as? LinearLayout.LayoutParams)?.weight = 1f }
    }
}
