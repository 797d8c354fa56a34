/*
 * Holds the views of an info tooltip row and wires its two taps to an optional
 * NitroToolTipListener. Binding and animation are driven from outside through the mutable
 * tooltipAlertData and animator fields.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.renderers.NitroToolTipAlertRenderer.NitroToolTipListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.atom.NitroToolTipAlertData
import com.zomato.ui.lib.snippets.ZTriangle

class InfoToolTipViewHolder(itemView: View, val listener: NitroToolTipListener?) : RecyclerView.ViewHolder(itemView) {

    val titleView: ZTextView
    val subtitleView: ZTextView
    val dismissIcon: ZIconFontTextView
    val tooltipContainer: ConstraintLayout
    val topTriangle: ZTriangle
    val animationView: View?
    val backgroundGradient: GradientDrawable

    /**
     * Set by whoever binds the row. The row click reads it at tap time, so it must reflect the
     * tooltip currently shown.
     */
    var tooltipAlertData: NitroToolTipAlertData? = null
    var animator: ObjectAnimator? = null

    init {
        titleView = itemView.findViewById(R.id.info_tool_tip_title)
        subtitleView = itemView.findViewById(R.id.info_tool_tip_subtitle)
        dismissIcon = itemView.findViewById(R.id.icon_dismiss_info_tooltip)
        topTriangle = itemView.findViewById(R.id.top_triangle)
        tooltipContainer = itemView.findViewById(R.id.info_tool_tip_container)
        animationView = itemView.findViewById(R.id.tool_tip_animation)

        // Horizontal gradient that fades from transparent through white back to transparent, built
        // once per holder.
        backgroundGradient = GradientDrawable().apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ResourceHelper.getColor(R.color.color_transparent),
                ResourceHelper.getColor(R.color.sushi_white),
                ResourceHelper.getColor(R.color.color_transparent),
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
        // The dismiss tap reaches the listener whenever one exists, with no data attached.
        dismissIcon.setOnClickListener {
            listener?.onTooltipDismissed()
        }
        // A tap on the row is forwarded only after tooltipAlertData has been set, so clicks before
        // binding do nothing.
        itemView.setOnClickListener {
            tooltipAlertData?.let { listener?.onTooltipClicked(it) }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
