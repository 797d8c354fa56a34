/*
 * Builds an optional tooltip inside a RecyclerView row for linked-dish customisation, with a
 * shimmer that sweeps across it. showTooltip reads the data field, which the caller must set
 * first. It inflates the tooltip layout, styles the text, arrows and background from the tooltip
 * data, and adds the view to the container it is given. The animator field carries over between
 * calls, so a running shimmer is cancelled before a new one starts. Writing animationCurrentCount
 * back into the tooltip data makes the shimmer play only once per data object.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.linkeddish.ChooseLinkedDishCustomisationData
import com.library.zomato.ordering.menucart.rv.renderers.ChooseLinkedDishCustomisationRenderer.ChooseLinkedDishCustomisationListener
import com.library.zomato.ordering.menucart.rv.renderers.NitroToolTipAlertRenderer.NitroToolTipListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZCheckableStripRadioGroup
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.snippets.ZTriangle

class ChooseLinkedDishCustomisationVH(
    itemView: View,
    val listener: ChooseLinkedDishCustomisationListener?,
    val stripListener: NitroToolTipListener?
) : RecyclerView.ViewHolder(itemView) {

    val radioGroup: ZCheckableStripRadioGroup = itemView.findViewById(R.id.radio_group)

    val rootContainer: LinearLayout? = itemView.findViewById(R.id.root_container)

    /**
     * When this is null, or has no tooltipData, showTooltip adds nothing to the container and
     * clears tooltipView.
     */
    var data: ChooseLinkedDishCustomisationData? = null

    /**
     * Holds the view from the latest showTooltip call, or null if that call had no tooltip data.
     */
    var tooltipView: View? = null

    /**
     * Kept between calls so the next showTooltip can cancel a shimmer that is still running.
     */
    var animator: ObjectAnimator? = null

    /**
     * Fallback shimmer when the data gives no shimmer color: a white band fading to transparent on
     * both sides, running left to right. Being lazy, it is built only the first time it is needed.
     */
    val defaultGradientDrawable: GradientDrawable by lazy {
        GradientDrawable().apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors =
                intArrayOf(
                    ResourceHelper.getColor(R.color.color_transparent),
                    ResourceHelper.getColor(R.color.sushi_white),
                    ResourceHelper.getColor(R.color.color_transparent)
                )
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    fun showTooltip(container: LinearLayout) {
        // This local hides the field of the same name. It stays null unless tooltipData exists,
        // and it is copied into the field after the block.
        var tooltipView: View? = null
        data?.tooltipData?.let { tooltipData ->
            val view = LayoutInflater.from(itemView.context).inflate(
                R.layout.layout_info_tool_tip,
                null
            )
            tooltipView = view
            val infoTooltipTitle: ZTextView? = view.findViewById(R.id.info_tool_tip_title)
            val infoTooltipSubtitle: ZTextView? =
                view.findViewById(R.id.info_tool_tip_subtitle)
            val topTriangle: ZTriangle = view.findViewById(R.id.top_triangle)
            val bottomTriangle: ZTriangle = view.findViewById(R.id.bottom_triangle)
            val infoTooltipContainer: ConstraintLayout =
                view.findViewById(R.id.info_tool_tip_container)
            infoTooltipTitle.setMarkdownTextDataWithDefaults(ZTextData.create(
                type = 34,
                color = R.color.sushi_orange_700,
                textData = tooltipData.title
            ))
            infoTooltipSubtitle.setMarkdownTextDataWithDefaults(ZTextData.create(
                type = 12,
                color = R.color.sushi_orange_700,
                textData = tooltipData.subtitle1
            ))
            val bgColor = resolveColorData(
                itemView.context,
                tooltipData.bgColor
            )
                ?: ResourceHelper.getColor(R.color.sushi_blue_200)
            // A TOP position shows only the bottom arrow and a BOTTOM position only the top arrow,
            // tinted with the background color. Any other value hides both arrows.
            if (tooltipData.tooltipPosition.equals("TOP", ignoreCase = true)) {
                topTriangle.visibility = View.GONE
                bottomTriangle.visibility = View.VISIBLE
                bottomTriangle.setColor(bgColor)
            } else if (tooltipData.tooltipPosition.equals("BOTTOM", ignoreCase = true)) {
                topTriangle.visibility = View.VISIBLE
                bottomTriangle.visibility = View.GONE
                topTriangle.setColor(bgColor)
            } else {
                topTriangle.visibility = View.GONE
                bottomTriangle.visibility = View.GONE
            }
            // The stroke uses the fill color so the outline blends in. The dp width becomes
            // pixels, and a missing width gives no stroke.
            infoTooltipContainer.setRectBackgroundWithDefaults(bgColor,
                cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_base),
                strokeColor = bgColor,
                strokeWidth = tooltipData.strokeWidth?.getDensityPixels() ?: 0
            )
        }
        this.tooltipView = tooltipView
        tooltipView?.let {
            val shimmerView: View = it.findViewById(R.id.tool_tip_animation)
            val infoTooltipContainer: ConstraintLayout =
                this.tooltipView!!.findViewById(R.id.info_tool_tip_container)
            container.addView(it)
            val tooltipData = data?.tooltipData
            // Without this cancel, a shimmer from an earlier call could keep running alongside the
            // new one.
            animator?.cancel()
            if (tooltipData?.shouldShowAnimation == true) {
                val animationCurrentCount = tooltipData?.animationCurrentCount ?: 0
                val animationRepeatCount = tooltipData?.animationRepeatCount ?: 1
                // Example: current 0 and repeat 3 gives a shimmer that plays three times, and
                // current is then set to 3. A later call sees 3 < 3 as false and hides the
                // shimmer.
                if (animationCurrentCount < animationRepeatCount) {
                    val drawable = tooltipData?.shimmerColor?.getLinearGradientColorDrawable(
                        itemView.context
                    ) ?: defaultGradientDrawable
                    shimmerView.background = drawable
                    try {
                        val width: Int =
                            if (infoTooltipContainer.width == 0) ViewUtils.getScreenWidth() else infoTooltipContainer.width
                        animator = ObjectAnimator.ofFloat(
                            shimmerView,
                            "translationX",
                            0f,
                            width.toFloat()
                        )
                        animator?.apply {
                            duration = 1800
                            interpolator = AccelerateInterpolator()
                            // repeatCount counts extra runs after the first, so the total number
                            // of runs equals animationRepeatCount.
                            repeatCount = animationRepeatCount - 1
                            startDelay = 50L
                            addListener(
                                ChooseLinkedDishAnimatorListener(
                                    shimmerView,
                                    this@ChooseLinkedDishCustomisationVH,
                                    tooltipData
                                )
                            )
                        }
                        animator?.start()
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                    }
                    // The shimmer is marked as used up even if starting it failed.
                    tooltipData?.animationCurrentCount =
                        tooltipData?.animationRepeatCount ?: 1
                } else {
                    shimmerView.visibility = View.GONE
                }
            } else {
                shimmerView.visibility = View.GONE
            }
            // The bottom margin is applied after the view is added, once it has layout params from
            // the container.
            it.setMarginsIfChangedWithDefaults(bottom = ResourceHelper.getDimensionPixelSize(
                R.dimen.sushi_spacing_base
            ))
        }
    }


}
