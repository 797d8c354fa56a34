/*
 * Builds and displays one markdown tooltip above an anchor text view, replacing any tooltip
 * already showing. A delay and an auto-dismiss time from the config, both in seconds, drive a
 * DelayedTooltipDismisser posted on the anchor. That dismisser later shows the tooltip and may
 * queue dismissal on this controller's handler. Taps on the tooltip and its own dismiss callback
 * both route back to dismissTooltip. The tooltip is held only weakly and shared through
 * tooltipRef.
 */
package com.zomato.library.editiontsp

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.snippets.ZTriangle
import java.lang.ref.WeakReference

internal class EditionTooltipController {
    /**
     * Weak so the controller never keeps a dismissed tooltip alive. DelayedTooltipDismisser reads
     * it to show the tooltip, and dismissTooltip reads it to close it.
     */
    var tooltipRef: WeakReference<NitroTooltip>? = null
    /**
     * Holds only the auto-dismiss callbacks; dismissTooltip clears every callback on it.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    fun showTooltip(
        activityRef: WeakReference<Activity>,
        anchorView: ZTextView?,
        config: TooltipActionData?
    ) {
        val activity = activityRef.get()
        // Any missing piece or a finishing activity makes this a no-op, so nothing is built or
        // scheduled.
        if (activity == null || activity.isFinishing || activity.isDestroyed || anchorView == null || config == null) {
            return
        }

        // Dismiss any currently showing tooltip
        tooltipRef?.get()?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // Seconds become milliseconds: a delayInSec of 2 gives 2000. A null delay gives 0, so the
        // tooltip appears on the anchor's next message loop.
        val displayDuration = ((config.delayInSec ?: 0) * 1000).toLong()
        val autoDismissAfter = ((config.autoDismissAfter ?: 0) * 1000).toLong()
        val inflater =
            anchorView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val tooltipView = inflater.inflate(R.layout.layout_edition_tooltip, null)
        val tooltip = NitroTooltip.Builder(anchorView.context)
            .setAnchorView(anchorView)
            .setGravity(Gravity.TOP)
            .setIsFocusable(true)
            .setIsOutsideTouchable(false)
            .setDismissOnTouchOutside(true)
            .setIsShadowVisible(false)
            .setIsAnimated(false)
            .setContentView(tooltipView)
            .setMarginDp(0)
            .setIsClippingEnabled(false)
            .setDismissListener(TooltipDismissListener(this))
            .setOffsetX(ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side) * -1)
            .build()
        // Stored before the show is posted, so the delayed runnable and dismissTooltip find this
        // tooltip.
        tooltipRef = WeakReference<NitroTooltip>(tooltip)
        val rootContainer = tooltipView.findViewById<FrameLayout>(R.id.root_tooltip_container)
        val messageTextView = tooltipView.findViewById<ZTextView>(com.appsflyer.R.id.message)
        val triangleViewBottom = tooltipView.findViewById<ZTriangle>(R.id.triangle_view_bottom)
        val triangleViewTop = tooltipView.findViewById<ZTriangle>(R.id.triangle_view_top)
        // Only the bottom triangle is shown, so a single pointer is drawn.
        triangleViewBottom?.visibility = View.VISIBLE
        triangleViewTop?.visibility = View.GONE
        setMarkdownTextDataWithDefaults(
            messageTextView, ZTextData.create(
                12,
                config.title,
                textColorRes = R.color.sushi_color_white
            )
        )
        // Falls back to black when the config colour is absent or cannot be resolved.
        val bgColour = resolveColorData(anchorView.context, config.bgColor)
            ?: ResourceHelper.getColor(R.color.sushi_color_black)
        // The pointer and the rounded body share one colour, so they read as one shape.
        triangleViewBottom.setColor(bgColour)
        ViewUtils.setCornerBackground(ResourceHelper.getDimension(R.dimen.sushi_corner_radius), bgColour, rootContainer)
        rootContainer.setOnClickListener(TooltipClickListener(this))
        // Posted on the anchor view rather than on handler, so this pending show is not among the
        // callbacks dismissTooltip clears.
        anchorView.postDelayed(
            DelayedTooltipDismisser(
                activityRef, this, autoDismissAfter),
            displayDuration
        )
    }

    /**
     * Closes the tooltip if it is still showing, then clears every queued handler callback,
     * including any pending auto-dismiss. Both listeners and the auto-dismiss callback call it.
     */
    fun dismissTooltip() {
        val tooltip = tooltipRef?.get()
        if (tooltip != null && tooltip.isShowing) {
            tooltip.dismiss()
        }
        handler.removeCallbacksAndMessages(null)
    }
}
