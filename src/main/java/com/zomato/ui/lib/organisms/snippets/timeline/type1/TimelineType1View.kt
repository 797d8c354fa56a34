/*
 * Renders a timeline snippet as a vertical stack of inflated item rows, plus a right icon that
 * switches between showing every row and showing only the rows flagged isCollapsedState. setData
 * rebuilds the rows from TimelineDataType1 and delegates per-row binding and connecting-link setup
 * to TimelineBinder. toggleExpanded flips the data's isExpanded flag, rotates the icon and starts
 * an animated transition. It then hides or shows rows through setCollapsedView or setExpandedView
 * and reports the new state to the interaction. Both helpers rely on child i of timelineContainer
 * matching item i of data.timeline, which setData establishes by adding one child per item in
 * order.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type1

import android.content.Context
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineBinder

class TimelineType1View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: TimelineInteraction? = null,
    val rvType: String? = null
) : FrameLayout(ctx, attrs, defStyle), DataSetter<TimelineDataType1> {
    
    /**
     * Last bound data; toggleExpanded mutates its isExpanded in place, so the caller's object sees
     * the change too.
     */
    private var data: TimelineDataType1? = null
    /**
     * Pixel sizes read once in init and passed to TimelineBinder.bindTimeline for every row.
     */
    private val rightIconSize: Int
    private val rightIconContainerSize: Int
    
    var rightIcon : ZIconFontTextView? = null
    
    var rightIconContainer : FrameLayout? = null
    
    var timelineContainer : LinearLayout? = null

    init {
        val view = View.inflate(context, R.layout.layout_timeline_type_1, this)
        rightIcon = view.findViewById(R.id.right_icon)
        rightIconContainer = view.findViewById(R.id.right_icon_container)
        timelineContainer = view.findViewById(R.id.timeline_container)
        rightIconSize = resources.getDimensionPixelSize(R.dimen.size_28)
        rightIconContainerSize = resources.getDimensionPixelSize(R.dimen.size_50)
        setOnClickListener(SnippetClickDispatcher(this, 20))
    }
    
    /**
     * Hides every row except the last flagged one, then hides its bottom link and makes its top
     * link invisible. If no item is flagged the index stays -1, so every row is hidden.
     * getChildAt(-1) then returns null and the link step is skipped.
     */
    private fun setCollapsedView(data: TimelineDataType1?) {
        var collapsedStateIndex = -1
        // With several flagged items the last one wins; for example, flags at 1 and 3 leave only
        // row 3 visible.
        data?.timeline?.forEachIndexed { index, item -> 
            if (item.isCollapsedState == true)
                collapsedStateIndex = index
        }
        val size = timelineContainer?.childCount ?: 0
        for (i in 0 until size) {
            val view = timelineContainer?.getChildAt(i)
            if (i != collapsedStateIndex && view != null && view.visibility != View.GONE) {
                view.visibility = View.GONE
            }
        }
        val collapsedTimelineItem = timelineContainer?.getChildAt(collapsedStateIndex) 
        if (collapsedTimelineItem is ConstraintLayout) {
            val linkBottom = collapsedTimelineItem.findViewById<View>(R.id.bottom_connecting_link)
            val linkTop = collapsedTimelineItem.findViewById<View>(R.id.top_connecting_link)
            linkBottom?.visibility = View.GONE
            linkTop?.visibility = View.INVISIBLE
        }
    }

    /**
     * Restores the links of each flagged row, then makes every row visible. The bottom link shows
     * only if the item has a connectingLink and is not last. The top link shows only if it has one
     * and is not at DEFAULT_INDEX. For example, in a three-item list a flagged item at index 2
     * gets a top link but no bottom link.
     */
    private fun setExpandedView(data: TimelineDataType1?) {
        var collapsedStateIndex = 0
        data?.timeline?.forEachIndexed { index, item ->
            if (item.isCollapsedState == true) {
                collapsedStateIndex = index
                val collapsedTimelineItem = timelineContainer?.getChildAt(collapsedStateIndex) as? ConstraintLayout
                val linkBottom = collapsedTimelineItem?.findViewById<View>(R.id.bottom_connecting_link)
                val linkTop = collapsedTimelineItem?.findViewById<View>(R.id.top_connecting_link)
                linkBottom?.visibility = if (item.connectingLink != null && collapsedStateIndex != data.timeline.size - 1) View.VISIBLE else View.GONE
                linkTop?.visibility = if (item.connectingLink != null && collapsedStateIndex != DEFAULT_INDEX) View.VISIBLE else View.INVISIBLE
            }
        }
        val size = timelineContainer?.childCount ?: 0
        for (i in 0 until size) {
            val view = timelineContainer?.getChildAt(i)
            if (view != null && view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Null isExpanded becomes false rather than true, so a first toggle from an unset flag stays
     * collapsed. The transition starts before the visibility changes so TransitionManager can
     * capture the layout before and after them.
     */
    fun toggleExpanded() {
        data?.let {
            val isExpanded = it.isExpanded
            it.isExpanded = isExpanded?.let { value -> !value } ?: false
        }
        
        rightIcon?.let { TimelineBinder.rotateIcon(it, data?.isExpanded ?: false) }
        val transitionSet = android.transition.TransitionSet()
        val changeBounds = ChangeBounds()
        transitionSet
            .addTransition(changeBounds)
            .addTransition(if (data?.isExpanded == true) Fade(Fade.IN).setStartDelay(200L) else Fade(Fade.OUT))
            .setOrdering(TransitionSet.ORDERING_TOGETHER)
            .setInterpolator(if (data?.isExpanded == true) LinearInterpolator() else androidx.interpolator.view.animation.FastOutSlowInInterpolator())
            .setDuration(300L)
        // The transition starts only when the root view is a FrameLayout; otherwise the visibility
        // changes below apply without animation.
        rootView?.let { (it as? FrameLayout)?.let { frameLayout -> TransitionManager.beginDelayedTransition(frameLayout, transitionSet) } }

        if (data?.isExpanded == true) {
            setExpandedView(data)
        } else {
            setCollapsedView(data)
        }
        val action = data?.rightIcon?.clickAction
        val currentData = data
        // The listener receives the state after the toggle, not before it.
        interaction?.onTimelineType1RightIconClicked(action, currentData, currentData?.isExpanded ?: false, rvType)
    }

    /**
     * Sets the bound data.
     *
     * @param data The data to set.
     */
    override fun setData(data: TimelineDataType1?) {
        this.data = data
        val list = data?.timeline
        val isExpanded = data?.isExpanded ?: false
        // Rows are rebuilt on every bind, which keeps child indices aligned with list indices for
        // the collapse and expand helpers.
        timelineContainer?.removeAllViews()
        // Called on the whole list before any row is bound, even when the list is null or empty.
        TimelineBinder.equalizeTimelineWidths(list)
        if (list?.isNotEmpty() == true) {
            list.forEachIndexed { index, item ->
                // Inflate the timeline item
                val itemView = LayoutInflater.from(context).inflate(R.layout.layout_timeline_type_1_item, null, false) as ConstraintLayout
                val isLastItemInTimeline = index == list.size - 1
                TimelineBinder.bindTimeline(context, item, itemView, index, isLastItemInTimeline, interaction, rightIconContainerSize, rightIconSize)
                // Unlike setCollapsedView, which keeps only the last flagged row, this shows every
                // flagged row while collapsed.
                itemView.visibility = if (isExpanded || item.isCollapsedState == true) View.VISIBLE else View.GONE
                // Add it to the timeline container
                timelineContainer?.addView(itemView)

                // post defers the read until the row has been laid out, since its height is 0
                // before then. The right icon container then takes the collapsed row's measured
                // height.
                if (item.isCollapsedState == true && !isExpanded) {
                    itemView.post {
                        val rootContainerHeight = itemView.height
                        this@TimelineType1View.rightIconContainer?.let { iconContainer ->
                            iconContainer.layoutParams?.let { lp ->
                                lp.height = rootContainerHeight
                                iconContainer.layoutParams = lp
                            }
                        }
                    }
                }
                // Links are set up for flagged rows and for unflagged rows with exactly one entry
                // in items; other rows get no link setup here.
                if (item.isCollapsedState != true) {
                    if (item.items != null && item.items.size == 1) {
                        TimelineBinder.setupConnectingLinks(context, itemView)
                    }
                } else {
                    TimelineBinder.setupConnectingLinks(context, itemView)
                }
                // Matches setCollapsedView: the collapsed row shows no bottom link, and its top
                // link is made invisible while still taking up space.
                if (!isExpanded && item.isCollapsedState == true) {
                    itemView.findViewById<View>(R.id.bottom_connecting_link)?.visibility = View.GONE
                    itemView.findViewById<View>(R.id.top_connecting_link)?.visibility = View.INVISIBLE
                }
            }
        }
        val iconData = data?.rightIcon
        // The icon's clicks go through the SnippetClickDispatcher from the v3type1 package, not
        // the v3type3 one used for the whole view in init.
        TimelineBinder.bindIcon(context, iconData, rightIcon, com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.SnippetClickDispatcher(this, 22))
    }

    /**
     * The host's callbacks: the interaction is handed to TimelineBinder.bindTimeline for each row
     * and is called directly by toggleExpanded.
     */
    interface TimelineInteraction {
        fun onTimelineContainerButtonClicked(item: ButtonData?)
        fun onTimelineType1RightIconClicked(
            clickAction: ActionItemData?,
            timelineData: TimelineDataType1?,
            isExpanded: Boolean,
            rvType: String?
        )
    }

    companion object {
        /**
         * Index of the first row; a flagged row at this index gets no visible top link when
         * expanded.
         */
        const val DEFAULT_INDEX = 0
    }
}
