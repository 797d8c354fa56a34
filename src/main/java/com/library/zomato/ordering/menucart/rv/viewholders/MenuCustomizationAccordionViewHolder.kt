/*
 * Binds one expandable customization group in a RecyclerView: a header with a title and an arrow
 * icon, a separator, and a container of child rows. A header tap flips currentlyExpanded on the
 * bound groupData and then calls setExpanded with animation, so the model and the views change
 * together. Binding code must assign groupData before taps do anything. It can also call
 * setExpanded without animation to show the stored state.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomizationGroupTemplateWithAccordianData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.lib.utils.ViewStyleUtils

class MenuCustomizationAccordionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val separator: ZSeparator? = itemView.findViewById(R.id.separator)
    val titleView: ZTextView?
    val iconView: ZIconFontTextView?
    var groupData: MenuCustomizationGroupTemplateWithAccordianData? = null
    companion object {
        const val DEFAULT_VALUE = 0
    }
    val childContainer: LinearLayout?
    val animationDuration: Long = 100
    val expandedRotation: Float = 180f
    init {
        val sectionsHeader = itemView.findViewById<LinearLayout>(R.id.sections_header)
        titleView = sectionsHeader.findViewById(R.id.title)
        iconView = sectionsHeader.findViewById(R.id.icon)
        childContainer = itemView.findViewById(R.id.ll_items)
        val rootContainer = itemView.findViewById<ConstraintLayout>(R.id.root_container)
        // Shadow colors are set once per holder because they do not depend on the bound data.
        rootContainer.setShadowColors(
            ResourceHelper.getColor(R.color.color_transparent),
            ResourceHelper.getColor(R.color.sushi_grey_500)
        )

        // A tap does nothing while groupData or its currentlyExpanded is null. Otherwise the new
        // value is written to the model first, so a later rebind of this group shows the same
        // state.
        sectionsHeader.setOnClickListener {
            groupData?.currentlyExpanded?.let {
                groupData?.currentlyExpanded = !it
                setExpanded(!it, true)
            }
        }

    }

    fun setExpanded(expanded: Boolean?, animate: Boolean) {
        // The icon is turned by expandedRotation only while the group is collapsed
        if (expanded == false) {
            if (animate) {
                iconView?.animate()?.rotation(expandedRotation)?.setDuration(animationDuration)
            } else {
                iconView?.rotation = expandedRotation
            }
        } else {
            if (animate) {
                iconView?.animate()?.rotation(0f)?.setDuration(animationDuration)
            } else {
                iconView?.rotation = 0f
            }
        }
        // The container and separator become visible before any expand animation starts, and the
        // callback sets the container visible again when the animation ends.
        if (expanded == true) {
            childContainer?.visibility = View.VISIBLE
            separator?.visibility = View.VISIBLE
            if (animate) {
                childContainer?.let {
                    ViewStyleUtils.animateHeightExpand(it, { childContainer.visibility = View.VISIBLE })
                }
            }
        } else {
            separator?.visibility = View.GONE
            // With animation, the container stays on screen while it shrinks and only the callback
            // sets it to GONE. Without animation it is hidden at once. The separator is hidden
            // immediately in both cases.
            if (animate) {
                childContainer?.let {
                    ViewStyleUtils.animateHeightCollapse(it, { childContainer.visibility = View.GONE })
                }
            } else {
                childContainer?.visibility = View.GONE
            }
        }
    }

}
