/*
 * Dismisses the tooltip held in a shared reference when the view is clicked.
 */
package com.library.zomato.ordering.feed.snippet.util

import android.view.View
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import kotlin.jvm.internal.Ref

/**
 * The tooltip is read from the ref at click time, not at construction, so the ref may be filled in
 * after this listener is attached.
 */
class TooltipFeedbackClickListener(private val toolTip : Ref.ObjectRef<NitroTooltip?>, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // type selects the call site this listener was created for
        when(type) {
            0 -> {
                toolTip.element?.dismiss()
            }
            else -> {
                toolTip.element!!.dismiss()
            }
        }
    }
}
