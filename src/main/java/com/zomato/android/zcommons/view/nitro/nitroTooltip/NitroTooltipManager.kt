/*
 * Builds a single-message tooltip anchored to a view and keeps track of at most one such tooltip
 * at a time, through a weak reference and a main-thread handler. showSingleMessageTooltip first
 * dismisses any visible tooltip, then inflates the layout, builds a NitroTooltip and records it as
 * current. It then styles the message, background and pointer, and wires clicks that go through
 * dismissCurrent and report to the tracking helper. Last, it posts a runnable on the anchor after
 * the start delay. reset forgets the tracked tooltip; dismissCurrent closes it but keeps the
 * reference.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.camera.core.q
import com.application.zomato.R
import com.application.zomato.location.LocationHelpers
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DebouncedClickListener
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.snippets.ZTriangle
import java.lang.ref.WeakReference

object NitroTooltipManager {

    /**
     * Held weakly, so the singleton does not stop a closed tooltip and its context from being
     * collected; get() may return null at any time.
     */
    internal var currentTooltip: WeakReference<NitroTooltip>? = null
    /**
     * A null token in removeCallbacksAndMessages clears every callback and message queued on this
     * handler.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Calls dismiss only when the tooltip is still showing, so repeated calls do no harm, and the
     * handler queue is cleared either way.
     */
    fun dismissCurrent() {
        if (currentTooltip?.get()?.isShowing == true) {
            currentTooltip?.get()?.dismiss()
        }
        mainHandler.removeCallbacksAndMessages(null)
    }

    /** Forgets the tracked tooltip once it has closed and drops its pending callbacks. */
    fun reset() {
        currentTooltip = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun showSingleMessageTooltip(
        weakReference: WeakReference<Activity>,
        currentWidget: View?,
        tooltipData: TooltipActionData,
        trackingHelper: TooltipTrackingHelper,
    ) {
        // With no anchor, nothing is dismissed, built or scheduled.
        if (currentWidget == null) return

        currentTooltip?.get()?.let { if (it.isShowing) it.dismiss() }

        // Converts seconds to milliseconds and treats a missing value as zero, so a delayInSec of
        // 2 gives 2000 and null gives 0.
        val delayMs = ((tooltipData.delayInSec ?: 0) * 1000).toLong()
        val dismissMs = ((tooltipData.autoDismissAfter ?: 0) * 1000).toLong()

        val inflater = currentWidget.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val tooltipLayout = inflater.inflate(
            R.layout.layout_single_message_tooltip,
            null
        )

        val nitroTooltip = NitroTooltip.Builder(currentWidget.context).apply {
            anchorView = currentWidget
            popupGravity = Gravity.START
            showCloseIcon = true
            showArrow = false
            dismissOnOutsideTouch = false
            isFocusable = true
            shouldLock = false
            useTransparentOverlay = false
            contentView = tooltipLayout
            animStyleRes = 0
            dismissOnInsideTouch = false
            arrowPosition = 1
            cornerRadius = 0f
            // The page-side spacing is negated, so the tooltip is offset from the anchor by that
            // spacing in the opposite direction.
            marginFromAnchorView = currentWidget.context.resources.getDimension(R.dimen.sushi_spacing_page_side) * -1
            eventListener = LocationHelpers()
        }.build()

        // Replaces the earlier reference; any tooltip that was showing was already dismissed
        // above.
        currentTooltip = WeakReference(nitroTooltip)

        // Aligns the tooltip view to the start; params other than LinearLayout ones are replaced by null
        nitroTooltip.tooltipView?.let {
            it.layoutParams = (
                currentTooltip?.get()?.tooltipView?.layoutParams as? LinearLayout.LayoutParams
                )?.apply {
                    gravity = Gravity.START
                }
        }

        val container = tooltipLayout.findViewById<LinearLayout>(R.id.single_msg_tooltip_ll)
        val messageText = tooltipLayout.findViewById<ZTextView>(com.appsflyer.R.id.message)
        val closeIcon = tooltipLayout.findViewById<ZIconFontTextView>(R.id.dismiss_icon)
        val downTriangle = tooltipLayout.findViewById<ZTriangle>(R.id.triangle_view_bottom)
        val upTriangle = tooltipLayout.findViewById<ZTriangle>(R.id.triangle_view_top)

        // The builder has showArrow off, so the layout's bottom triangle serves as the pointer and
        // the top one is hidden.
        downTriangle?.visibility = View.VISIBLE
        upTriangle?.visibility = View.GONE

        messageText.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 12,
                data = tooltipData.title,
                color = R.color.sushi_color_white
            )
        )

        // Falls back to black when bgColor is missing or cannot be resolved. The same colour goes
        // to both the triangle and the container so that they match.
        val safeBgColor = resolveColorData(currentWidget.context, tooltipData.bgColor)
            ?: ResourceHelper.getColor(R.color.sushi_black)

        downTriangle.setColor(safeBgColor)

        container.apply {
            setSolidBackgroundWithRadius(
                ResourceHelper.context.resources.getDimension(R.dimen.sushi_corner_radius),
                safeBgColor,
                this
            )

            // A tap anywhere on the bubble closes it and is tracked as "message", with the text
            // read at the time of the click.
            setOnClickListener(
                object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View) {
                        dismissCurrent()
                        trackingHelper.trackClick(messageText.text?.toString(), "message")
                    }
                }
            )
        }

        closeIcon?.setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    dismissCurrent()
                    trackingHelper.trackClick(messageText.text?.toString(), "cross")
                }
            }
        )

        // This is posted on the anchor view, not on mainHandler, so dismissCurrent and reset do
        // not remove it.
        currentWidget.postDelayed(
            q(
                weakReference,
                dismissMs,
                trackingHelper,
                messageText,
            ),
            delayMs
        )
    }
}
