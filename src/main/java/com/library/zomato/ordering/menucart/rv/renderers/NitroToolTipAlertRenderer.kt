/*
 * Renders NitroToolTipAlertData as a tooltip card and forwards its events through
 * NitroToolTipListener. bindView styles the title, the subtitle, the background, the dismiss icon
 * and the top arrow. It then may sweep a shimmer view across the card. The animation's progress is
 * written back into the data item, so the shimmer plays at most once for each item, however often
 * that item is rebound.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.InfoToolTipViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.NutritionalAnimatorListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.atom.NitroToolTipAlertData
import unnamed.CommonHelpers

class NitroToolTipAlertRenderer(var listener: NitroToolTipListener) :
    ScalableViewRenderer<NitroToolTipAlertData, InfoToolTipViewHolder>(NitroToolTipAlertData::class.java) {

    /**
     * The listener is passed into each InfoToolTipViewHolder, which fires these shown, clicked and
     * dismissed callbacks.
     */
    interface NitroToolTipListener {
        fun onTooltipShown()
        fun onTooltipClicked(data: NitroToolTipAlertData)
        fun onTooltipDismissed()
    }

    override fun createViewHolder(parent: ViewGroup): InfoToolTipViewHolder {
        val view = CommonHelpers.inflateCheckedView(
            parent,
            R.layout.layout_info_tool_tip,
            parent,
            false,
            "from(parent.context).inf\u2026      false\n            )",
        )
        return InfoToolTipViewHolder(view, listener)
    }

    override fun bindView(item: NitroToolTipAlertData, holder: InfoToolTipViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            this.tooltipAlertData = item
            titleView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    textSize = 34,
                    textData = item.title,
                    customBlue = R.color.sushi_orange_700
                )
            )
            subtitleView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    textSize = 12,
                    textData = item.subtitle1,
                    customBlue = R.color.sushi_orange_700
                )
            )
            // Uses the item's colour when it resolves, and otherwise the sushi_orange_100 colour.
            // The same value paints the container and the top triangle, so the arrow blends into
            // the card.
            val bgColor = this.tooltipContainer.context.resolveColorData(item.bgColor)
                ?: ResourceHelper.getColor(R.color.sushi_orange_100)
            if (item.shouldShowDismissIcon == true) {
                dismissIcon.visibility = View.VISIBLE
            } else {
                dismissIcon.visibility = View.GONE
            }
            // The match ignores case, so "Top" also shows the arrow. Any other value, or null,
            // hides it.
            if (item.tooltipPosition.equals("top", ignoreCase = true)) {
                topTriangle.visibility = View.VISIBLE
                topTriangle.setColor(bgColor)
            } else {
                topTriangle.visibility = View.GONE
            }
            tooltipContainer.setRectBackgroundWithDefaults(
                bgColor,
                ResourceHelper.getDimension(R.dimen.sushi_spacing_base),
                bgColor,
                0,
            )
            // Holders are recycled, so any animator left from an earlier bind is cancelled before
            // a new one may start.
            animator?.cancel()
            if (tooltipAlertData?.shouldShowAnimation == true &&
                (tooltipAlertData?.animationCurrentCount ?: 0) < (tooltipAlertData?.animationRepeatCount
                    ?: 1)
            ) {
                animationView?.background =
                    tooltipAlertData?.shimmerColor?.getLinearGradientColorDrawable(itemView.context)
                        ?: backgroundGradient
                val totalRepeat = tooltipAlertData?.animationRepeatCount ?: 1
                try {
                    // Before layout the container's width is 0, so the screen width is used as the
                    // distance of the sweep.
                    val width = if (tooltipContainer.width == 0) {
                        ViewUtils.getScreenWidth()
                    } else tooltipContainer.width

                    animator = ObjectAnimator.ofFloat(
                        animationView, "translationX",
                        0f, width.toFloat()
                    )
                    animator?.duration = 1800
                    animator?.interpolator = AccelerateInterpolator()
                    // ObjectAnimator counts the extra runs after the first, so a repeat count of 3
                    // gives 3 passes of 1800 ms each.
                    animator?.repeatCount = totalRepeat - 1
                    animator?.startDelay = 50
                    animator?.addListener(NutritionalAnimatorListener(this))
                    animator?.start()
                } catch (e: Exception) {
                    // An exception while the animator is built or started is logged and not
                    // rethrown, so binding still finishes.
                    CrashReporter.logException(e)
                }
                // The data is marked as fully played as soon as the animation starts, not when it
                // ends.
                tooltipAlertData?.animationCurrentCount =
                    tooltipAlertData?.animationRepeatCount ?: 1
            } else {
                // Hiding the view also covers a recycled holder whose shimmer was shown for an
                // earlier item.
                animationView?.visibility = View.GONE
            }
        }
    }
}
