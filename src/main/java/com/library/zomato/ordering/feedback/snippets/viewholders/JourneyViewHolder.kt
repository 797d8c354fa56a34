/*
 * Lays out one journey-style row: an icon column with optional lines above and below it, next to a
 * child view held in childContainer. bind works in stages: it sets the row's visibility, then
 * picks, shows and colors the icon and lines from journeyConfig, then anchors the icon column
 * vertically by iconPosition, and finally applies the child margins from the layout config. Each
 * stage writes the hidden state as well as the shown one, because the holder is reused for other
 * rows.
 */
package com.library.zomato.ordering.feedback.snippets.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.feedback.data.JourneyConfigHolder
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarginsWithDefaults

open class JourneyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each view is looked up once and is null when the layout lacks that id. Every use goes
     * through ?., so a missing view is simply skipped.
     */
    val topLine = view.findViewById<View?>(R.id.top_line)
    val bottomLine = view.findViewById<View?>(R.id.bottom_line)
    val iconContainer = view.findViewById<View?>(R.id.icon_container)
    val leftIcon = view.findViewById<ZIconFontTextView?>(R.id.left_icon)
    val journeyLeftImage = view.findViewById<ZRoundedImageView?>(R.id.journeyLeftImage)
    val dotIcon = view.findViewById<ZIconFontTextView?>(R.id.dot_icon)
    val childContainer = view.findViewById<FrameLayout?>(R.id.child_container)
    val startGuideline = view.findViewById<Guideline?>(R.id.start_guideline)
    val parentContainer = view.findViewById<ConstraintLayout?>(R.id.parent_container)

    /**
     * Only data that also implements VisibilityHolder gets the visibility step, and only data that
     * implements HasLayoutConfig gets the margin step; for other data, those views keep whatever
     * the previous bind set.
     */
    fun bind(data: JourneyConfigHolder) {

        // Safe cast of data to VisibilityHolder
        (data as? VisibilityHolder)?.let { safeData ->
            val isVisible = safeData.isVisible

            // Retrieve the layout params and cast them safely
            val layoutParams = itemView.layoutParams as? RecyclerView.LayoutParams

            if (isVisible) {
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                itemView.visibility = View.VISIBLE
            } else {
                // Zeroing width and height together with GONE collapses the row to no size. The
                // visible branch restores wrap-content height and full width.
                itemView.visibility = View.GONE
                layoutParams?.height = 0
                layoutParams?.width = 0
            }
            // Set the updated layout params
            layoutParams?.let { itemView.layoutParams = it }
        }

        val journeyConfig = data.journeyConfig

        if (journeyConfig != null) {

            iconContainer?.visibility = View.VISIBLE

            // First, hide all icon views
            leftIcon?.visibility = View.GONE
            journeyLeftImage?.visibility = View.GONE
            dotIcon?.visibility = View.GONE

            val leftImage = data.journeyLeftImage
            val leftIconData = data.leftConfigIcon

            // The order of priority is image, then icon, then dot, and the dot shows only when
            // iconPosition is set. Nothing here makes journeyLeftImage or leftIcon visible again,
            // so their visibility is left to loadImageAndToggleVisibilityDefault and
            // setIconDataWithFallback.
            when {
                leftImage != null -> {
                    // Show the image view if left image exists
                    journeyLeftImage?.apply {
                        loadImageAndToggleVisibilityDefault(leftImage, null)
                    }
                }

                leftIconData != null -> {
                    // Show the icon view if left icon exists but no image
                    leftIcon?.apply {
                        setIconDataWithFallback(leftIconData)
                    }
                }

                else -> {
                    // If neither leftImage nor leftIcon exists, show the dot
                    dotIcon?.visibility =
                        if (data.journeyConfig?.iconPosition != null) View.VISIBLE else View.GONE
                }
            }

            // A null flag counts as false. INVISIBLE, rather than GONE, keeps a hidden line's
            // space in the layout.
            topLine?.visibility = if (journeyConfig.showTopLine == true) View.VISIBLE else View.INVISIBLE
            bottomLine?.visibility =
                if (journeyConfig.showBottomLine == true) View.VISIBLE else View.INVISIBLE

            // Set dot/icon color or default color
            dotIcon?.setTextColor(itemView.context.resolveColorData(journeyConfig.iconColor)
                    ?: ResourceHelper.getColor(R.color.sushi_grey_500))

            // Set bottom/top line color or default color
            bottomLine?.setBackgroundColor(itemView.context.resolveColorData(journeyConfig.lineColor)
                    ?: ResourceHelper.getColor(R.color.sushi_grey_300))

            // This uses the same lineColor and the same grey fallback as the bottom line, so both
            // lines always get the same color.
            topLine?.setBackgroundColor(itemView.context.resolveColorData(journeyConfig.lineColor)
                    ?: ResourceHelper.getColor(R.color.sushi_grey_300))

            // Set guideline margin
            startGuideline?.setGuidelineBegin(itemView.resources.getDimensionPixelOffset(R.dimen.size_8))

            // Set margin for child container
            childContainer?.getChildAt(0)?.setMarginsWithDefaults(itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base))

        } else {
            // Hide the icon container and lines if journeyConfig is null
            iconContainer?.visibility = View.GONE
            // GONE is used here, unlike the INVISIBLE above, so no space is reserved for lines
            // when the row has no journey config.
            bottomLine?.visibility = View.GONE
            topLine?.visibility = View.GONE

            // Set smaller guideline and child container margins
            startGuideline?.setGuidelineBegin(itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
            // Only the first child of childContainer gets this margin. An empty container skips
            // the step, because getChildAt returns null.
            childContainer?.getChildAt(0)?.setMarginsWithDefaults(itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
        }

        // This also runs when journeyConfig is null, which falls to the centered case. Each branch
        // clones the current constraints and rewrites only the icon column's vertical anchors, so
        // a holder last bound as "top" or "bottom" gets its anchors corrected on rebind.
        when (data.journeyConfig?.iconPosition) {
            "top" -> {
                // takeIf skips the constraint work entirely when the layout has no
                // parent_container.
                ConstraintSet().takeIf { parentContainer != null }?.apply {
                    clone(parentContainer)
                    // Clear bottom constraint
                    clear(R.id.icon_container, ConstraintSet.BOTTOM)
                    // Set top of icon container to top of child container
                    connect(R.id.icon_container, ConstraintSet.TOP, R.id.child_container, ConstraintSet.TOP, 0)
                    applyTo(parentContainer)
                }
                // Adjust padding for leftIcon and dotIcon
                leftIcon?.setPadding(
                    leftIcon.paddingLeft,
                    ResourceHelper.getDimensionPixelSize(R.dimen.dimen_0),
                    leftIcon.paddingRight,
                    leftIcon.paddingBottom
                )
                // For "top", the dot gets equal micro padding above and below, while leftIcon
                // loses its top padding. resetPadding undoes both for the other positions.
                dotIcon?.setPadding(
                    dotIcon.paddingLeft,
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                    dotIcon.paddingRight,
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                )
            }
            "bottom" -> {
                ConstraintSet().takeIf { parentContainer != null }?.apply {
                    clone(parentContainer)
                    // Clear top constraint
                    clear(R.id.icon_container, ConstraintSet.TOP)
                    // Set bottom of icon container to bottom of child container
                    connect(R.id.icon_container, ConstraintSet.BOTTOM, R.id.child_container, ConstraintSet.BOTTOM, 0)
                    applyTo(parentContainer)
                }
                resetPadding()
            }
            else -> {
                // Setting both anchors replaces whichever single anchor a previous "top" or
                // "bottom" bind left in place.
                ConstraintSet().takeIf { parentContainer != null }?.apply {
                    clone(parentContainer)
                    // Center icon container vertically on the child container
                    connect(R.id.icon_container, ConstraintSet.TOP, R.id.child_container, ConstraintSet.TOP, 0)
                    connect(R.id.icon_container, ConstraintSet.BOTTOM, R.id.child_container, ConstraintSet.BOTTOM, 0)
                    applyTo(parentContainer)
                }
                resetPadding()
            }
        }

        (data as? HasLayoutConfig)?.layoutConfigData?.let { layoutConfigData ->
            childContainer?.setMarginsFromDimens(
                layoutConfigData.marginStart,
                layoutConfigData.marginTop,
                layoutConfigData.marginEnd,
                layoutConfigData.marginBottom
            )
        }
    }

    /**
     * Restores the padding used for every position other than "top": leftIcon gets a between_large
     * top inset and the dot gets no top or bottom inset. Left and right padding, and leftIcon's
     * bottom padding, are kept as they were.
     */
    fun resetPadding() {
        leftIcon?.setPadding(
            leftIcon.paddingLeft,
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_between_large),
            leftIcon.paddingRight,
            leftIcon.paddingBottom
        )
        dotIcon?.setPadding(
            dotIcon.paddingLeft,
            ResourceHelper.getDimensionPixelSize(R.dimen.dimen_0),
            dotIcon.paddingRight,
            ResourceHelper.getDimensionPixelSize(R.dimen.dimen_0)
        )
    }
}
