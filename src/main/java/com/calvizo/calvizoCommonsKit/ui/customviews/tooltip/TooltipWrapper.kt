/*
 * Wraps any popup view in a tooltip frame with an arrow and shows it in a focusable PopupWindow
 * next to an anchor view. The constructor inflates the frame, binds its arrow and container views,
 * puts the popup view inside, and makes a tap on it dismiss the window. showAt shows the top or
 * left arrow and measures the anchor, arrow and wrapper. From the anchor's screen position it then
 * computes popupX, popupY and arrowOffset. The helper methods may rotate or reorder the arrow,
 * change margins and remeasure before the window is shown. Those changes stay on the shared
 * binding across calls.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.tooltip

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.Dimension
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.QdTooltipWrapperBinding
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import kotlin.math.max

class TooltipWrapper @JvmOverloads constructor(
    popupView: View,
    private val anchorView: View,
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    private val binding: QdTooltipWrapperBinding
    val popupWindow: PopupWindow

    /**
     * Reused buffer filled by getLocationOnScreen: index 0 is the anchor's x and index 1 its y, in
     * screen pixels.
     */
    private val anchorPos = IntArray(2)

    /**
     * Keeps the arrow at least this far in from the popup's edge when the popup is pinned to a
     * screen edge.
     */
    private val arrowMinMargin = ResourceHelper.getDimensionPixelSize(R.dimen.dimen_20)
    private val verticalSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.dimen_20)
    private val horizontalSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.dimen_20)
    /**
     * Added to the arrow offset only in the above/below cases that pin the popup to a screen edge.
     */
    private val arrowInset = ResourceHelper.getDimensionPixelSize(R.dimen.size_3)

    private val screenMetrics: DisplayMetrics = ResourceHelper.getDisplayMetrics()

    /**
     * popupX and popupY are recomputed on every showAt call and passed to showAtLocation.
     */
    @Dimension
    private var popupX: Int = ZERO_OFFSET

    @Dimension
    private var popupY: Int = ZERO_OFFSET

    /**
     * Used as the arrow's left margin for above/below, or its top margin for left/right.
     */
    @Dimension
    private var arrowOffset: Int = ZERO_OFFSET

    init {
        val wrapperView = LayoutInflater.from(ctx).inflate(R.layout.qd_tooltip_wrapper, this, false)
        addView(wrapperView)
        // Binds the inflated layout, remembering the first child id that could not be found
        var missingId = R.id.arrow
        var boundViews: QdTooltipWrapperBinding? = null
        val arrow = ViewFinder.findChildViewById(R.id.arrow, wrapperView) as LinearLayout?
        if (arrow != null) {
            missingId = R.id.left_arrow
            val leftArrow = ViewFinder.findChildViewById(R.id.left_arrow, wrapperView) as FrameLayout?
            if (leftArrow != null) {
                missingId = R.id.tooltip_container
                val tooltipContainer = ViewFinder.findChildViewById(R.id.tooltip_container, wrapperView) as LinearLayout?
                if (tooltipContainer != null) {
                    val tooltipWrapper = wrapperView as LinearLayout
                    missingId = R.id.top_arrow
                    val topArrow = ViewFinder.findChildViewById(R.id.top_arrow, wrapperView) as FrameLayout?
                    if (topArrow != null) {
                        boundViews = QdTooltipWrapperBinding(
                            tooltipWrapper,
                            arrow,
                            leftArrow,
                            tooltipContainer,
                            tooltipWrapper,
                            topArrow
                        )
                    }
                }
            }
        }
        // Construction fails if any lookup failed, naming missingId's resource. For example, if
        // arrow is found but left_arrow is not, the message names left_arrow.
        binding = boundViews ?: throw NullPointerException(
            "Missing required view with ID: " + wrapperView.resources.getResourceName(missingId)
        )

        binding.tooltipContainer.addView(popupView)

        // The window's content is this wrapper, not popupView, and it is sized to its content.
        popupWindow = PopupWindow(
            this,
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            true
        )
        popupView.setOnClickListener { popupWindow.dismiss() }
    }

    private fun setTooltipArrowPosition(position: TooltipWrapperPosition) = when (position) {
        TooltipWrapperPosition.ABOVE, TooltipWrapperPosition.BELOW -> binding.arrow.setMargins(
            arrowOffset, 0, 0, 0
        )

        TooltipWrapperPosition.LEFT, TooltipWrapperPosition.RIGHT -> binding.arrow.setMargins(
            0, arrowOffset, 0, 0
        )
    }

    /**
     * The first `when` yields Unit. Inside `.run`, names such as measuredWidth therefore resolve
     * to this TooltipWrapper, not the receiver.
     */
    fun showAt(tooltipPosition: TooltipWrapperPosition) = when (tooltipPosition) {
        TooltipWrapperPosition.ABOVE, TooltipWrapperPosition.BELOW -> {
            binding.topArrow.setVisibility(View.VISIBLE)
            binding.leftArrow.setVisibility(View.GONE)
        }

        TooltipWrapperPosition.LEFT, TooltipWrapperPosition.RIGHT -> {
            binding.topArrow.setVisibility(View.GONE)
            binding.leftArrow.setVisibility(View.VISIBLE)
        }
    }.run {
        anchorView.getLocationOnScreen(anchorPos)
        // UNSPECIFIED measuring gives natural sizes before any layout pass. Those sizes are needed
        // because the popup is not yet attached.
        anchorView.measure(
            MeasureSpec.UNSPECIFIED,
            MeasureSpec.UNSPECIFIED
        )
        binding.arrow.measure(
            MeasureSpec.UNSPECIFIED,
            MeasureSpec.UNSPECIFIED
        )
        this@TooltipWrapper.measure(
            MeasureSpec.UNSPECIFIED,
            MeasureSpec.UNSPECIFIED
        )

        when (tooltipPosition) {
            TooltipWrapperPosition.ABOVE, TooltipWrapperPosition.BELOW -> {
                // The popup is pinned to the left edge when its half-width exceeds the room left
                // of the anchor. For example, width 400 and anchor x 150 give 200 > 150, so popupX
                // is 0 and arrowOffset is max(150 + arrowInset, arrowMinMargin).
                if ((measuredWidth / 2) > anchorPos[0]) {
                    popupX = 0
                    arrowOffset = max(
                        anchorPos[0] + arrowInset,
                        arrowMinMargin
                    )
                } else if ((measuredWidth / 2) > screenMetrics.widthPixels - anchorPos[0]) {
                    popupX = screenMetrics.widthPixels - measuredWidth
                    arrowOffset =
                        measuredWidth - max(
                            (screenMetrics.widthPixels - anchorPos[0]),
                            (binding.arrow.measuredWidth + arrowMinMargin)
                        ) + arrowInset
                } else {
                    // Otherwise the popup's center lines up with the anchor's center, and the
                    // arrow is centered in the popup.
                    popupX = (anchorPos[0] - measuredWidth / 2) + anchorView.measuredWidth / 2
                    arrowOffset =
                        (measuredWidth / 2) - (binding.arrow.measuredWidth / 2)
                }
            }

            TooltipWrapperPosition.LEFT -> {
                setHorizontalLayout()
                // If the popup is wider than the room left of the anchor, it goes to the anchor's
                // right instead. Otherwise the arrow moves to the end, and the popup ends at the
                // anchor's x.
                if (measuredWidth > anchorPos[0]) {
                    popupX = anchorPos[0] + horizontalSpacing
                } else {
                    setArrowAtEnd()
                    popupX = anchorPos[0] - measuredWidth
                }
            }

            TooltipWrapperPosition.RIGHT -> {
                setHorizontalLayout()
                // If the popup plus spacing does not fit right of the anchor, it flips to end at
                // the anchor's x, with the arrow at the end.
                if (measuredWidth + horizontalSpacing > screenMetrics.widthPixels - anchorPos[0]) {
                    setArrowAtEnd()
                    popupX = anchorPos[0] - measuredWidth
                } else {
                    popupX = anchorPos[0] + horizontalSpacing
                }
            }
        }

        when (tooltipPosition) {
            TooltipWrapperPosition.ABOVE -> {
                // If height plus spacing exceeds the anchor's y, the popup drops below at anchor y
                // + spacing. Otherwise the arrow moves to the bottom. setArrowBelowPopup
                // remeasures first, so measuredHeight already includes the new margins.
                if ((measuredHeight + verticalSpacing) > anchorPos[1]) {
                    popupY = anchorPos[1] + verticalSpacing
                } else {
                    setArrowBelowPopup()
                    popupY = anchorPos[1] - measuredHeight
                }
            }

            TooltipWrapperPosition.BELOW -> {
                // If the popup is taller than the room from the anchor's top to the screen bottom,
                // it flips above the anchor.
                if (measuredHeight > screenMetrics.heightPixels - anchorPos[1]) {
                    setArrowBelowPopup()
                    popupY = anchorPos[1] - measuredHeight
                } else {
                    popupY = anchorPos[1] + verticalSpacing
                }
            }

            TooltipWrapperPosition.LEFT, TooltipWrapperPosition.RIGHT -> {
                // Vertical pinning mirrors the horizontal case for side tooltips, without
                // arrowInset.
                if ((measuredHeight / 2) > anchorPos[1]) {
                    popupY = 0
                    arrowOffset = max(
                        anchorPos[1],
                        arrowMinMargin
                    )
                } else if ((measuredHeight / 2) > screenMetrics.heightPixels - anchorPos[1]) {
                    popupY = screenMetrics.heightPixels - measuredHeight
                    arrowOffset = measuredHeight -
                            max(
                                (screenMetrics.heightPixels - anchorPos[1]),
                                (binding.arrow.measuredHeight + arrowMinMargin)
                            )
                } else {
                    popupY = (anchorPos[1] - measuredHeight / 2) + anchorView.measuredHeight / 2
                    arrowOffset =
                        (measuredHeight / 2) - (binding.arrow.measuredHeight / 2)
                }
            }
        }

        // The arrow margin is applied only after arrowOffset is final for this position.
        setTooltipArrowPosition(tooltipPosition)

        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popupX, popupY)
    }

    /**
     * Removing and re-adding the arrow makes it the container's last child. The 180° rotation
     * flips it. The remeasure refreshes measuredHeight, which showAt reads right after this call.
     */
    fun setArrowBelowPopup() {
        binding.arrow.rotation = 180F
        binding.container.removeView(binding.arrow)
        binding.container.addView(binding.arrow)
        binding.tooltipContainer.setMarginsFromDimens(R.dimen.qd_margin_16, R.dimen.qd_margin_0, R.dimen.qd_margin_16, R.dimen.qd_margin_0)

        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
    }

    /**
     * Switches the container to a row so the arrow sits beside the content. The arrow is
     * remeasured too, because its measured height feeds the vertical offset computed later.
     */
    fun setHorizontalLayout() {
        binding.container.orientation = LinearLayout.HORIZONTAL
        binding.tooltipContainer.setMarginsFromDimens(R.dimen.qd_margin_0, R.dimen.qd_margin_16, R.dimen.qd_margin_16, R.dimen.qd_margin_16)
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        binding.arrow.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
    }

    /**
     * Same move as setArrowBelowPopup, but in the horizontal row this puts the arrow after the
     * content, and the end margin is zeroed instead.
     */
    fun setArrowAtEnd() {
        binding.tooltipContainer.setMarginsFromDimens(R.dimen.qd_margin_16, R.dimen.qd_margin_16, R.dimen.qd_margin_0, R.dimen.qd_margin_16)
        binding.arrow.rotation = 180F
        binding.container.removeView(binding.arrow)
        binding.container.addView(binding.arrow)
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
    }

    companion object {
        const val ZERO_OFFSET = 0
    }
}
