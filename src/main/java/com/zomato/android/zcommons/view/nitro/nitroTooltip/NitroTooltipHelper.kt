/*
 * Builds NitroTooltip popups anchored to a view and shows them after a delay posted on that view.
 * There are two forms: a message with one optional action, and a title with up to two buttons and
 * a close icon taken from a NitroTooltipV2Config. Each show call dismisses the tooltip held in the
 * tooltip field, then fills a NitroTooltip.Builder, widens the built view, wires its child views
 * and stores the result back in that field. Click handlers and posted show calls read the field
 * when they run, so they act on the latest tooltip built. Shown and closed events reach callers
 * through listener wrappers.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.android.zcommons.utils.ViewUtils2
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.SnackBarHelper
import com.zomato.ui.atomiclib.utils.DebouncedClickListener
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextData
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import kotlin.jvm.internal.Ref

class NitroTooltipHelper {
    /**
     * Holds the tooltip from the latest show call; each call dismisses the previous one before
     * replacing it.
     */
    var tooltip: NitroTooltip? = null

    /** The action listener of the tooltip shown last with actions; its close button dismisses through it. */
    var tooltipListener: NitroTooltip.TooltipListener? = null
    /**
     * Shows a message tooltip; margin is a dimension resource id, and delay is in milliseconds
     * before show runs.
     */
    fun showTooltip(
        context: Context,
        anchorView: View?,
        delay: Long,
        message: CharSequence?,
        actionText: String?,
        showArrow: Boolean,
        animateTooltip: Boolean,
        isFocusable: Boolean,
        shouldLock: Boolean,
        margin: Int,
        tooltipSidePadding: Float,
        listener: SnackBarHelper?,
        tooltipScreenWidthRatio: Float
    ) {
        // With no anchor or an empty message nothing is built, but the listener still gets
        // onTooltipClosed.
        if (anchorView == null || TextUtils.isEmpty(message)) {
            listener?.onTooltipClosed()
            return
        }
        tooltip?.dismiss()

        // When action text exists, touches inside or outside do not dismiss the tooltip, so the
        // action click or a later call must close it.
        val isActionTextAvailable = !TextUtils.isEmpty(actionText)
        val anchorViewRect = ViewUtils2.getRectOnScreen(anchorView)
        val backgroundColor = ResourceHelper.getColor(R.color.z_text_color)
        // Show above the anchor when it sits in the lower half of the screen
        val position =
            if ((getScreenHeight()) / 2 <= anchorViewRect.bottom) {
                Gravity.TOP
            } else {
                Gravity.BOTTOM
            }

        val builder = NitroTooltip.Builder(context)
        // Resolves the resource id to pixels.
        builder.margin = context.resources.getDimension(margin)
        builder.anchorView = anchorView
        builder.text = message
        builder.transparentOverlay = false
        builder.gravity = position
        builder.dismissOnOutsideTouch = !isActionTextAvailable
        builder.dismissOnInsideTouch = !isActionTextAvailable
        builder.shouldLock = shouldLock
        builder.animated = animateTooltip
        builder.showArrow = showArrow
        builder.backgroundColor = backgroundColor
        builder.animationDuration = 500L
        // Forwards shown and closed events to the optional SnackBarHelper.
        builder.listener = TooltipCallback(listener)
        builder.contentView = LayoutInflater.from(builder.context).inflate(R.layout.nitro_tooltip, null, false)
        builder.textViewId = R.id.message
        builder.focusable = isFocusable
        tooltip = builder.build()

        tooltip?.view?.let {
            val lp = it.layoutParams
            // Width is the screen width minus padding on both sides, times the ratio, truncated;
            // e.g. 1080, 24 and 0.8 give 1032 * 0.8 = 825.6, so 825.
            lp?.width = ((getScreenWidth() - 2 * tooltipSidePadding) * tooltipScreenWidthRatio).toInt()
            tooltip?.view?.layoutParams = lp
        }

        // The action view gets a click listener even when hidden for lack of action text.
        val tvAction = tooltip?.findViewById(R.id.action) as ZTextView?
        if (isActionTextAvailable) {
            tvAction?.text = actionText
        } else {
            tvAction?.visibility = View.GONE
        }
        tvAction?.setOnClickListener(TooltipActionClickListener(listener, this))

        // The lambda reads the tooltip field when it runs, so it shows whatever tooltip the field
        // holds after the delay; !! throws if the field is null by then.
        anchorView.postDelayed({
            tooltip!!.show(R.id.arrow_up, R.id.arrow_down)
        }, delay)
    }

    /**
     * Same as showTooltip with zero delay; note that the width ratio comes before margin here,
     * unlike showTooltip.
     */
    fun showTooltipImmediately(
        context: Context,
        anchorView: View?,
        message: CharSequence?,
        actionText: String?,
        showArrow: Boolean,
        animateTooltip: Boolean,
        isFocusable: Boolean,
        shouldLock: Boolean,
        tooltipScreenWidthRatio: Float,
        margin: Int,
        tooltipSidePadding: Float,
        listener: SnackBarHelper?
    ) {
        showTooltip(
            context,
            anchorView,
            0,
            message,
            actionText,
            showArrow,
            animateTooltip,
            isFocusable,
            shouldLock,
            margin,
            tooltipSidePadding,
            listener,
            tooltipScreenWidthRatio
        )
    }

    fun showSimpleTooltip(
        context: Context,
        anchorView: View?,
        message: String?,
        actionText: String?
    ) {
        // The nano spacing becomes the side padding; the fixed arguments give no arrow, animated,
        // focusable, unlocked, full-width ratio 1, micro margin and no listener.
        val spacingWide2 = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        showTooltipImmediately(
            context,
            anchorView,
            message,
            actionText,
            false,
            true,
            true,
            false,
            1f,
            R.dimen.sushi_spacing_micro,
            spacingWide2.toFloat(),
            null
        )
    }

    /**
     * Shows a titled tooltip with optional primary and secondary buttons and a close icon, all
     * described by the config. Events fan out to the config's SnackBarHelper, action listener and
     * tracker.
     */
    fun showNitroTooltipWithActions(context: Context, tooltipConfig: NitroTooltipV2Config) {
        val anchorView = tooltipConfig.anchorView
        val tooltipDelay = tooltipConfig.tooltipDelay
        val titleData = tooltipConfig.titleData
        val primaryAction = tooltipConfig.primaryAction
        val secondaryAction = tooltipConfig.secondaryAction
        val showCloseIcon = tooltipConfig.showCloseIcon
        val showArrow = tooltipConfig.showArrow
        val animateTooltip = tooltipConfig.animateTooltip
        val isFocusable = tooltipConfig.isFocusable
        val shouldLock = tooltipConfig.shouldLock
        val useTransparentOverlay = tooltipConfig.useTransparentOverlay
        val marginFromAnchorView = tooltipConfig.marginFromAnchorView
        val tooltipSidePadding = tooltipConfig.tooltipSidePadding
        val tooltipListener = tooltipConfig.tooltipListener
        val actionListener = tooltipConfig.actionListener
        val tooltipScreenWidthRatio = tooltipConfig.tooltipScreenWidthRatio
        val cornerRadius = tooltipConfig.cornerRadius
        val bgColorData = tooltipConfig.bgColorData
        val dismissOnInsideTouch = tooltipConfig.dismissOnInsideTouch
        val dismissOnOutsideTouch = tooltipConfig.dismissOnOutsideTouch
        val animStyleRes = tooltipConfig.animStyleRes
        var tooltipGravity = tooltipConfig.popupGravity

        // A missing anchor or empty title aborts, reporting onTooltipClosed to the config's
        // listener.
        if (anchorView == null || TextUtils.isEmpty(titleData.text)) {
            tooltipListener?.onTooltipClosed()
            return
        }
        tooltip?.dismiss()

        val isActionPerformed = Ref.BooleanRef()
        // Int.MIN_VALUE means no gravity was configured, so pick one from the anchor position
        // (a reference-less tooltip opens below the anchor instead).
        if (tooltipGravity == Int.MIN_VALUE && tooltipConfig.isAlwaysTooltipReferenceLess) {
            tooltipGravity = Gravity.BOTTOM
        }
        // No gravity configured: same half-screen rule as showTooltip, e.g. bottom 1200 on a
        // 2000-high screen gives TOP.
        if (tooltipGravity == Int.MIN_VALUE) {
            val anchorViewRect = ViewUtils2.getRectOnScreen(anchorView)
            tooltipGravity =
                if ((getScreenHeight()) / 2 <= anchorViewRect.bottom) {
                    Gravity.TOP
                } else {
                    Gravity.BOTTOM
                }
        }
        // bgColorData must resolve to a color; a null result throws here.
        val backgroundColor = resolveColorData(context, bgColorData)!!

        val builder = NitroTooltip.Builder(context)
        // Used as given, unlike showTooltip, which treats margin as a resource id.
        // The pointer offsets and yOffset shift the bubble from its place beside the anchor.
        builder.margin = marginFromAnchorView + tooltipConfig.pointerVerticalOffset + tooltipConfig.yOffset
        // Shifts the tooltip horizontally by the pointer margin.
        builder.xOffset = tooltipConfig.pointerHorizontalMargin
        builder.anchorView = anchorView
        builder.transparentOverlay = useTransparentOverlay
        builder.gravity = tooltipGravity
        builder.dismissOnOutsideTouch = dismissOnOutsideTouch
        builder.dismissOnInsideTouch = dismissOnInsideTouch
        builder.shouldLock = shouldLock
        builder.animated = animateTooltip
        builder.showArrow = showArrow
        builder.backgroundColor = backgroundColor
        builder.animationStyle = animStyleRes
        builder.animationDuration = 500L
        val eventListener = TooltipEventListener(tooltipListener)
        val tooltipActionListener = tooltipConfig.tooltipActionListener
        // Replaces the action listener of any earlier tooltip.
        this.tooltipListener = tooltipActionListener
        val trackerListener = tooltipConfig.tooltipV2TrackerListener
        // Sends each event to all three listeners, in a fixed order: SnackBarHelper, action
        // listener, then tracker with false on dismiss.
        builder.listener = object : NitroTooltip.Listener {
            override fun onTooltipClosed() {
                eventListener.onTooltipClosed()
                tooltipActionListener?.onDismiss()
                trackerListener?.onTooltipDismissed(false)
            }

            override fun onTooltipShown(tooltip: NitroTooltip) {
                eventListener.onTooltipShown(tooltip)
                tooltipActionListener?.onShow()
                trackerListener?.onTooltipShown()
            }
        }
        builder.contentView = LayoutInflater.from(builder.context).inflate(R.layout.nitro_tooltip_v2, null, false)
        builder.textViewId = R.id.message
        builder.focusable = isFocusable
        tooltip = builder.build()

        // Same width rule as showTooltip.
        tooltip?.view?.let {
            val lp = it.layoutParams
            lp?.width = ((getScreenWidth() - 2 * tooltipSidePadding) * tooltipScreenWidthRatio).toInt()
            tooltip?.view?.layoutParams = lp
        }

        // Looked up in the nitro_tooltip_v2 layout; a missing view leaves null and the calls below
        // are skipped.
        val tvPrimaryAction = tooltip?.findViewById(R.id.action) as ZButton?
        val tvSecondaryAction = tooltip?.findViewById(R.id.secondary_action) as ZButton?
        val tvTitle = tooltip?.findViewById(R.id.message) as ZTextView?
        tvTitle.setMarkdownTextData(
            titleData,
            8,
            false,
            1,
            null
        )

        // The close button dismisses through the tooltip field, which fires onTooltipClosed on
        // every listener.
        val closeButton = tooltip?.findViewById(R.id.close_button) as FrameLayout?
        if (showCloseIcon) {
            closeButton?.visibility = View.VISIBLE
            closeButton?.setOnClickListener {
                isActionPerformed.element = false
                tooltip?.dismiss()
            }
        } else {
            closeButton?.visibility = View.GONE
        }

        // A button is shown only when its action has non-empty text; a click reports the action
        // first, then dismisses the current tooltip.
        if (primaryAction != null && !TextUtils.isEmpty(primaryAction.text)) {
            tvPrimaryAction?.setButtonData(primaryAction, R.dimen.dimen_0)
            tvPrimaryAction?.setOnClickWithTracking(
                { primaryAction },
                {
                    actionListener?.onPrimaryClick()
                    tooltip?.dismiss()
                }
            )
        } else {
            tvPrimaryAction?.visibility = View.GONE
        }

        if (secondaryAction != null && !TextUtils.isEmpty(secondaryAction.text)) {
            tvSecondaryAction?.setButtonData(secondaryAction, R.dimen.dimen_0)
            tvSecondaryAction?.setOnClickWithTracking(
                { secondaryAction },
                {
                    actionListener?.onSecondaryClick()
                    tooltip?.dismiss()
                }
            )
        } else {
            tvSecondaryAction?.visibility = View.GONE
        }

        // The bubble layout gets the same color as the builder's background.
        tooltip?.findViewById(R.id.tooltip_layout)?.setBackgroundColor(
            backgroundColor
        )

        // The close icon is tinted with the background color.
        val closeIcon = tooltip?.findViewById(R.id.close_icon)
        if (closeIcon is ZIconFontTextView) {
            closeIcon.setTextColor(backgroundColor)
        }

        // A radius of 0 keeps the view's default outline.
        if (cornerRadius != 0f) {
            setOutlineWithRadius(cornerRadius, 0, tooltip?.view)
        }

        // Shows without arrow view ids, unlike showTooltip.
        anchorView.postDelayed({
            tooltip!!.show()
        }, tooltipDelay)
    }

    // Local Classes
    class TooltipCallback(private val listener: SnackBarHelper?) : NitroTooltip.Listener {
        /**
         * Relays events to the optional SnackBarHelper; onTooltipShown drops the tooltip argument.
         */
        override fun onTooltipClosed() {
            listener?.onTooltipClosed()
        }

        override fun onTooltipShown(tooltip: NitroTooltip) {
            listener?.onTooltipShown()
        }

    }

    /**
     * Debounced so rapid taps report the action once; it dismisses the helper's current tooltip
     * only while it is showing.
     */
    class TooltipActionClickListener(
        private val listener: SnackBarHelper?,
        private val helper: NitroTooltipHelper
    ) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View) {
            listener?.onActionClicked()
            val tooltip = helper.tooltip
            if (tooltip != null) {
                if (tooltip.isShowing) {
                    helper.tooltip?.dismiss()
                }
            }
        }
    }
}
