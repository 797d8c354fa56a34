/*
 * Builds a horizontal timeline of step circles joined by connecting lines from
 * ZTimelineProgressStepperData, and rebuilds every child on each setData call. Steps and links are
 * visited in index order and chained through prevProgressViewId. Each link is constrained at once
 * to the view before it. Each circle and its subtitle are placed later by a ProgressLabelRunnable,
 * which runs before the subtitle's first draw, once its width is known. Line widths come from the
 * data or are shared out of the view's current width, and one chosen link can grow from zero width
 * through a ValueAnimator driving ProgressAnimatorListener.
 */
package com.zomato.ui.atomiclib.snippets.timelineprogressstepper

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.OneShotPreDrawListener
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setRectBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import kotlin.math.max

class ZTimelineProgressStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), DataSetter<ZTimelineProgressStepperData> {

    private val picoSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    private val nanoSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    /**
     * Public so that ProgressLabelRunnable can use it as the gap between a circle and its label.
     */
    val microSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val baseSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    private val defaultProgressViewSize =
        context.resources.getDimensionPixelSize(R.dimen.size_40)

    companion object {
        // Used as a view id of zero, as the index of the first child and as the width mode of
        // ProgressAnimatorListener.
        const val TIMELINE_TAG_ZERO = 0
    }

    init {
        // Full width matters because line widths may be derived from this view's width.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setData(item: ZTimelineProgressStepperData?) {
        // Null data leaves the previous children in place; any other data clears them first.
        item ?: return
        removeAllViews()
        // The longer of the two lists sets how many indices are visited. If getItemAt yields null
        // for a list at some index, that index adds nothing from that list.
        val maxIndex = max(
            item.timelineProgressStepperData?.size ?: 0,
            item.connectingLink?.size ?: 0
        )
        if (maxIndex == 0) return

        val progressViewSize = item.progressViewSize ?: defaultProgressViewSize
        // A connectingViewSize of 0 is treated like null. Example of the computed width: a width
        // of 1000 px, progressViewSize 40 and 5 indices give (1000 - 200) / 4 = 200 px per line.
        val connectionViewWidth = item.connectingViewSize.let {
            if (it != null && it != 0) {
                it
            } else {
                // A single step has no gap to share the width with
                (width - (progressViewSize * maxIndex)) / (maxIndex - 1).coerceAtLeast(1)
            }
        }
        // Id of the circle or line added last; the next link and the next circle's runnable attach
        // to it.
        var prevProgressViewId: Int? = null
        for (index in 0..maxIndex) {
            val progressItem = item.timelineProgressStepperData?.let { getItemAt(index, it) }
            val connectionItem = item.connectingLink?.let { getItemAt(index, it) }

            if (progressItem != null) {
                val areSubtitlesCenterAligned = item.areSubtitlesCenterAligned
                val marginStartForProgressView = item.marginStartForProgressView

                val progressContainer = FrameLayout(context)
                // The start margin applies only to the first circle, and only when subtitles are
                // center aligned.
                if (index == 0 && areSubtitlesCenterAligned && marginStartForProgressView != null) {
                    progressContainer.layoutParams = LayoutParams(progressViewSize, progressViewSize).apply {
                        leftMargin = marginStartForProgressView
                    }
                } else {
                    progressContainer.layoutParams = LayoutParams(progressViewSize, progressViewSize)
                }
                // A radius of half the size turns the square container into a circle. The border
                // uses the first border color and is dashed only for border_type "dashed".
                setRectBackground(
                    progressContainer,
                    ZColorData.create(colorData = progressItem.bg_color).getColor(context),
                    radius = (progressViewSize / 2).toFloat(),
                    strokeColor = ZColorData.create(colorData = progressItem.border?.colors?.firstOrNull()).getColor(context),
                    strokeWidth = picoSpacing,
                    dashWidth = if (progressItem.border_type == "dashed") nanoSpacing.toFloat() else null,
                    dashGap = if (progressItem.border_type == "dashed") microSpacing.toFloat() else null
                )

                // Title text, image and icon are stacked in the same circle in that order, and the
                // image is inset by microSpacing on every side.
                val progressText = ZTextView(context)
                progressText.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
                progressText.gravity = Gravity.CENTER
                progressText.bindTextDataWithDefaults(ZTextData.create(23, progressItem.title))
                progressContainer.addView(progressText)

                val progressImage = ZRoundedImageView(context)
                progressImage.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                ).apply {
                    rightMargin = microSpacing
                    leftMargin = microSpacing
                    topMargin = microSpacing
                    bottomMargin = microSpacing
                }
                progressImage.loadImageAndToggleVisibilityDefault(progressItem.image, null)
                progressContainer.addView(progressImage)

                val progressIcon = ZIconFontTextView(context)
                progressIcon.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
                progressIcon.setIconDataWithFallback(progressItem.icon)
                progressIcon.gravity = Gravity.CENTER
                progressContainer.addView(progressIcon)
                // Generated ids let ConstraintSet refer to these views.
                progressContainer.id = View.generateViewId()
                // subtitle
                val maxTextWidth = (connectionViewWidth + progressViewSize) - baseSpacing
                val progressLabel = ZTextView(context)
                progressLabel.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                )
                progressLabel.bindTextDataWithDefaults(ZTextData.create(23, progressItem.subtitle))
                progressLabel.gravity = Gravity.CENTER
                progressLabel.maxWidth = maxTextWidth
                progressLabel.id = View.generateViewId()
                // subtitle ends

                val areSubtitlesCenterAlignedLocal = item.areSubtitlesCenterAligned
                // Both views are added without constraints; the runnable below places them.
                addView(progressContainer)
                addView(progressLabel)

                // Runs once before the label is drawn, when its measured width is available. Here
                // the runnable's overflow test uses progressViewSize, so on the first or last step
                // a label wider than its circle is anchored to one edge.
                OneShotPreDrawListener.add(progressLabel, ProgressLabelRunnable(
                        progressText = progressLabel,
                        stepperView = this,
                        progressView = progressContainer,
                        previousViewId = prevProgressViewId,
                        maxTextWidth = progressViewSize,
                        index = index,
                        lastIndex = maxIndex,
                        centerAligned = areSubtitlesCenterAlignedLocal
                    ))

                // The next link chains after this circle.
                prevProgressViewId = progressContainer.id
            }

            if (connectionItem != null) {
                val connectingLinkContainer = FrameLayout(context)
                // Dashed lines get picoSpacing height and all others get microSpacing.
                connectingLinkContainer.layoutParams = LayoutParams(
                    connectionViewWidth,
                    if (connectionItem.type == "dashed") picoSpacing else microSpacing,
                )
                val progressLine = ZSeparator(context)
                progressLine.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                )
                progressLine.setZSeparatorType(if (connectionItem.type == "dashed") 4 else 0)
                progressLine.setSeparatorColor(ZColorData.create(colorData = connectionItem.color).getColor(context))
                connectingLinkContainer.addView(progressLine)

                connectingLinkContainer.id = View.generateViewId()

                addView(connectingLinkContainer)
                // Cloning this layout's current constraints keeps those set earlier for other
                // children when the set is applied.
                val constraintSet = ConstraintSet()
                constraintSet.clone(this)
                constraintSet.connect(
                    connectingLinkContainer.id, ConstraintSet.START,
                    prevProgressViewId ?: ConstraintSet.PARENT_ID,
                    if (prevProgressViewId != null) ConstraintSet.END else ConstraintSet.START
                )

                // Constraining top and bottom to the previous view centres the line vertically on
                // it; a first link with no previous view is centred in the parent.
                constraintSet.connect(
                    connectingLinkContainer.id, ConstraintSet.TOP,
                    prevProgressViewId ?: ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    connectingLinkContainer.id, ConstraintSet.BOTTOM,
                    prevProgressViewId ?: ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                constraintSet.applyTo(this)
                // The following circle chains after this line, so circles and lines alternate
                // along the row.
                prevProgressViewId = connectingLinkContainer.id

                val animatedConnectedLinkIndex = item.animatedConnectedLinkIndex
                // Example: an animatedConnectedLinkIndex of 2 animates the link at index 1. A null
                // value turns the animation off.
                if (animatedConnectedLinkIndex != null && index == animatedConnectedLinkIndex - 1) {
                    val progressLine = connectingLinkContainer.getChildAt(TIMELINE_TAG_ZERO)
                    // Posting waits for layout, so the line's full width is known before it
                    // animates from 0 up to that width.
                    progressLine?.post {
                        // Grows the connecting line to its full width
                        ValueAnimator.ofFloat(0f, progressLine.width.toFloat()).apply {
                            addUpdateListener(ProgressAnimatorListener(progressLine, TIMELINE_TAG_ZERO))
                            start()
                        }
                    }
                }
            }
        }
    }
}
