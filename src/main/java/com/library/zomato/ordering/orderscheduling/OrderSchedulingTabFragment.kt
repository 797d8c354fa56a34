/*
 * Shows one tab's scheduling time slots in a snapping list and treats the item nearest the list's
 * vertical middle as the selected one. On each scroll the fragment finds the visible child closest
 * to the middle. It then restyles the old and new items through the companion's applySelectedStyle
 * and applyUnselectedStyle, rebinds the adapter and reports the adapter position through
 * onPosChanged. Styling replaces textData and the animation lambda on the
 * SchedulingTimeSelectorData items held in rvList, so selection lives in the item data itself. The
 * scroll listener and ScrollToSelectedRunnable share one Ref holding the last selected position,
 * and the runnable seeds it with initialItemPosition.
 */
package com.library.zomato.ordering.orderscheduling

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.application.zomato.R
import com.application.zomato.login.v2.AnimatorUpdateDispatcher
import com.application.zomato.tabbed.fragment.MultiTargetAnimatorUpdateListener
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatchListener
import com.library.zomato.ordering.orderscheduling.data.SchedulingItemConfig
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeSelectorData
import com.library.zomato.ordering.orderscheduling.views.SchedulingTimeSelectorRenderer
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import kotlin.jvm.internal.Ref

class OrderSchedulingTabFragment(
    val rvList: List<UniversalRvData>,
    val onPosChanged: (Int) -> Unit,
    config: SchedulingItemConfig?,
    position: Int
) :

    BaseFragment() {

    /**
     * Only the page whose index equals config.defaultTabPosition starts at
     * config.defaultItemPosition, or at 0 if that is null. Every other page, and every page when
     * config or defaultTabPosition is null, starts at 0. E.g. defaultTabPosition 1 and
     * defaultItemPosition 3 give page 1 the value 3 and page 0 the value 0.
     */
    val initialItemPosition =
        if (config?.defaultTabPosition != null && position == config.defaultTabPosition) config.defaultItemPosition
            ?: 0 else 0

    /**
     * Fallback colors apply when config gives none; the same values set item textData and the
     * endpoints of the color animation.
     */
    val selectedTitleColor: ColorData = config?.selectedTitleColor
        ?: ColorData("black", "500")
    val unselectedTitleColor: ColorData = config?.unselectedTitleColor
        ?: ColorData("grey", "500")

    companion object {

        // Changes only item data: it keeps the text, swaps in a type 35 text in selectedTitleColor
        // and installs an animation lambda, so callers must notify the adapter afterwards. Slots
        // that are not SchedulingTimeSelectorData are left untouched. When invoked with a
        // TextView, the lambda first resets both neighbours to unselected. It then runs, together
        // for 100 ms, a color animation from the unselected to the selected color and a float
        // animation between two text-size dimensions. If the fragment has no context, fixed sushi
        // colors are used instead.
        fun applySelectedStyle(fragment: OrderSchedulingTabFragment, position: Int) {

            (getOrNull(
                position,
                fragment.rvList
            ) as? SchedulingTimeSelectorData)?.textData =
                ZTextData.Companion.create(
                    type = 35,
                    text = (getOrNull(position, fragment.rvList) as? SchedulingTimeSelectorData)?.textData?.text?.toString(),
                    colorData = fragment.selectedTitleColor
                )

            (getOrNull(
                position,
                fragment.rvList
            ) as? SchedulingTimeSelectorData)?.animation =
                { textView ->
                    applyUnselectedStyle(fragment, position - 1)
                    applyUnselectedStyle(fragment, position + 1)

                    val initialColor = fragment.context?.resolveColorData(fragment.unselectedTitleColor)
                        ?: ResourceHelper.getColor(R.color.sushi_grey_500)
                    val finalColor = fragment.context?.resolveColorData(fragment.selectedTitleColor)
                        ?: ResourceHelper.getColor(R.color.sushi_black)
                    val valueAnimator1 = ValueAnimator.ofArgb(initialColor, finalColor)
                    valueAnimator1.addUpdateListener(
                        MultiTargetAnimatorUpdateListener(
                            textView,
                            2
                        )
                    )
                    val valueAnimator2 = ValueAnimator.ofFloat(
                        ResourceHelper.getDimension(R.dimen.sushi_textsize_400),
                        ResourceHelper.getDimension(R.dimen.sushi_textsize_500)
                    )
                    valueAnimator2.addUpdateListener(
                        AnimatorUpdateDispatcher(
                            textView,
                            5
                        )
                    )
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(valueAnimator2, valueAnimator1)
                    animatorSet.setDuration(100)
                    animatorSet.start()
                }
        }

        // Undoes applySelectedStyle for one slot by setting a type 24 text in
        // unselectedTitleColor. It also installs an empty animation, so a rebound row no longer
        // runs the selection animation.
        fun applyUnselectedStyle(fragment: OrderSchedulingTabFragment, position: Int) {
            (getOrNull(
                position,
                fragment.rvList
            ) as? SchedulingTimeSelectorData)?.textData =
                ZTextData.Companion.create(
                    type = 24,
                    text = (getOrNull(position, fragment.rvList) as? SchedulingTimeSelectorData)?.textData?.text?.toString(),
                    colorData = fragment.unselectedTitleColor
                )

            (getOrNull(
                position,
                fragment.rvList
            ) as? SchedulingTimeSelectorData)?.animation =
                {
                }
        }
    }

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rvTimeSlots: ZTouchInterceptRecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pager_order_scheduling, container, false)
    }

    /**
     * Every item is reset to the unselected text in data only; the adapter is not notified, so
     * rows show this style when they next rebind.
     */
    override fun onPause() {
        super.onPause()
        rvList.forEach {
            (it as? SchedulingTimeSelectorData)?.textData =
                ZTextData.Companion.create(
                    type = 24,
                    text = (it as? SchedulingTimeSelectorData)?.textData?.text?.toString(),
                    colorData = unselectedTitleColor
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        rvTimeSlots = view.findViewById(R.id.rvTimeSlots)

        // Registers a single renderer for SchedulingTimeSelectorData rows, with a
        // ClickDispatchListener bound to this fragment.
        val adapter = UniversalAdapter(
            mutableListOf(
                SchedulingTimeSelectorRenderer(
                    ClickDispatchListener(this, 7)
                )
            )
        )

        // The snap helper settles scrolling with a child centered, and the scroll listener below
        // then reads that child as the selection.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(rvTimeSlots)

        rvTimeSlots.layoutManager = LinearLayoutManager(context)
        adapter.appendAll(rvList)
        rvTimeSlots.adapter = adapter
        // Without an item animator, the scroll listener's repeated notifyDataSetChanged calls
        // rebind rows without change animations.
        rvTimeSlots.itemAnimator = null
        // The padding math needs the measured height, so this block waits for layout.
        rvTimeSlots.runAfterLayout {
            // Example: with height 800 and size_30 of 30 px, halfRecyclerHeight is 400 - 30 = 370
            // px at both top and bottom.
            val horizontalPadding = ResourceHelper.getDimensionPixelSize(R.dimen.size_30)
            if (rvList.size > 1) {
                // Pad so that the first and last items can reach the middle of the list
                val halfRecyclerHeight = (rvTimeSlots.height / 2) - horizontalPadding
                rvTimeSlots.setPadding(
                    0,
                    halfRecyclerHeight,
                    0,
                    halfRecyclerHeight
                )
            } else if (rvList.size == 1) {
                // A single item gets no padding and is selected directly here: report 0, style it,
                // rebind row 0. An empty list gets neither padding nor a selection.
                onPosChanged(0)
                applySelectedStyle(this, 0)
                adapter.notifyItemChanged(0)
            }

            // Holds the last selected adapter position and is null until the runnable or the first
            // scroll sets it. It tells the listener which item to unselect next.
            val oldPos = Ref.ObjectRef<Int?>()
            rvTimeSlots.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // top and bottom are the list's edges within its parent, so only their
                    // difference is used.
                    val top = rvTimeSlots.top

                    val bottom = rvTimeSlots.bottom

                    // With top 100 and bottom 900 the center is 400, relative to the list.
                    val recyclerViewCenter = (bottom - top) / 2

                    // Pick the child whose center is closest to the center of the list
                    var minDifference = Integer.MAX_VALUE
                    // Stays 0 when no children are attached.
                    var selectedPos = 0
                    for (i in 0 until rvTimeSlots.childCount) {
                        val view = rvTimeSlots.getChildAt(i)

                        // Decorated edges include item decorations. The type check matches the
                        // LinearLayoutManager set above; any other manager would give 0 for both
                        // edges.
                        val childStart =
                            if (rvTimeSlots.layoutManager is LinearLayoutManager) rvTimeSlots.layoutManager!!.getDecoratedTop(
                                view
                            ) else 0

                        val childEnd =
                            if (rvTimeSlots.layoutManager is LinearLayoutManager) rvTimeSlots.layoutManager!!.getDecoratedBottom(
                                view
                            ) else 0

                        // E.g. a child with top 350 and bottom 450 has center 400, so its
                        // difference from a 400 middle is 0.
                        val childCenter = childStart + ((childEnd - childStart) / 2)
                        val difference = Math.abs(recyclerViewCenter - childCenter)

                        // Strict less-than keeps the first of equally close children.
                        if (difference < minDifference) {
                            minDifference = difference
                            selectedPos = rvTimeSlots.getChildAdapterPosition(view)
                        }
                    }

                    // Acts only when the centered item changes, so scrolling within one item fires
                    // no restyle or callback. Order: unselect the previous item, select the new
                    // one, rebind, report, record.
                    if (oldPos.element != selectedPos) {
                        oldPos.element?.let {
                            applyUnselectedStyle(this@OrderSchedulingTabFragment, it)
                        }

                        applySelectedStyle(this@OrderSchedulingTabFragment, selectedPos)

                        // Rebinding every row lets both the old and new items pick up their
                        // replaced textData and animation.
                        adapter.notifyDataSetChanged()

                        onPosChanged(selectedPos)

                        oldPos.element = selectedPos
                    }
                }
            })
            // Posted so it runs on a later main-loop pass. It selects initialItemPosition and
            // records it in oldPos, so the first scroll that centers another item unselects it.
            rvTimeSlots.post(
                ScrollToSelectedRunnable(
                    this,
                    adapter,
                    oldPos
                )
            )
            // Scrolls toward the initial item; the scroll listener then selects whatever lands in
            // the middle.
            rvTimeSlots.smoothScrollToPosition(initialItemPosition)
        }
    }
}
