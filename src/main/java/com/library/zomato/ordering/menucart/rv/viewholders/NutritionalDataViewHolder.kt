/*
 * Card for nutritional information with a tappable header that expands or collapses a child
 * section. init draws the rounded white card, sets the state icon and wires the header click.
 * setExpandedState rotates the icon and shows or hides the children, with or without animation.
 * The expanded flag lives in the bound NutritionalInfoViewData, which the click toggles before
 * calling setExpandedState.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.data.groupTemplateTypes.NutritionalInfoViewData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.utils.ViewStyleUtils

class NutritionalDataViewHolder(
    itemView: View,
    val listener: ExpandListener?
) : RecyclerView.ViewHolder(itemView) {

    interface ExpandListener {
        fun onItemExpanded(id: String?, animate: Boolean)
        fun onItemCollapsed(id: String?, animate: Boolean)
    }

    val childSection: LinearLayout? = itemView.findViewById(R.id.child_section)
    val stateIcon: ZIconFontTextView? = itemView.findViewById(R.id.state_icon)
    val headerTitle: ZTextView = itemView.findViewById(R.id.header_title)
    val calorificContainer: LinearLayout = itemView.findViewById(R.id.calorific_container)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val tagLayout: FlexboxLayout = itemView.findViewById(R.id.tagLayout)
    var visibilityState = 2L
    /**
     * Icon rotation for the collapsed state; the expanded state uses 0 degrees.
     */
    val rotation = 180f
    /**
     * Duration of the icon rotation, in milliseconds.
     */
    val animationDuration = 200L
    val spacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    var data: NutritionalInfoViewData? = null

    init {
        val headerSection: LinearLayout? = itemView.findViewById(R.id.header_section)
        itemView.apply {
            // The same radius is repeated eight times, one x and one y radius for each corner, so
            // all four corners round equally.
            val cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16).toFloat()
            setStrokedRoundedBackground(
                this,
                ResourceHelper.getColor(R.color.sushi_white),
                floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                ),
                ResourceHelper.getColor(R.color.sushi_grey_300),
                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_point_five)
            )
        }

        headerSection?.setOnClickListener {
            // With no bound data the toggle is skipped, and the call below collapses the section.
            data?.isExpanded = !(data?.isExpanded ?: false)
            setExpandedState(
                data?.isExpanded ?: false,
                isAnimateNeeded = true
            )
        }

        stateIcon?.let {
            it.setIconDataWithFallback(
                IconData(
                    code = "e873"
                )
            )
        }
    }

    /**
     * Icon rotation and child visibility are handled separately; each is either set at once or
     * animated over 200 ms, depending on isAnimateNeeded.
     */
    fun setExpandedState(toNewExpandedState: Boolean, isAnimateNeeded: Boolean) {
        if (!toNewExpandedState) {
            if (isAnimateNeeded) {
                stateIcon?.animate()?.rotation(rotation)?.setDuration(animationDuration)
            } else {
                stateIcon?.rotation = rotation
            }
        } else {
            if (isAnimateNeeded) {
                stateIcon?.animate()?.rotation(0f)?.setDuration(animationDuration)
            } else {
                stateIcon?.rotation = 0f
            }
        }

        if (toNewExpandedState) {
            // The section is made visible before the height expand animation starts on it.
            childSection?.visibility = View.VISIBLE
            if (isAnimateNeeded) {
                childSection?.let {
                    ViewStyleUtils.animateHeightExpand(it) {}
                }
            }
        } else {
            if (isAnimateNeeded) {
                // Only the non-animated path sets GONE directly; the animated path does not touch
                // visibility here.
                childSection?.let { ViewStyleUtils.animateHeightCollapse(it) {} }
            } else {
                childSection?.visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
