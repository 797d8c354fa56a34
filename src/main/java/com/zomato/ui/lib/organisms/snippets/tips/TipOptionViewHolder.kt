/*
 * Shows a horizontally scrolling row of tip pills built from a list of ZTipPillViewData and tracks
 * which single pill is selected. setTipOptions must run first: it rebuilds the pills, sets each
 * item's viewindex to its position and restores the selection from the isSelected flags. The pill
 * callbacks onTipSelected and onTipCleared later look up pills by that viewindex. Selection state
 * lives in lastSelectedChildIndex and in the isSelected flags of currentData, and selectPill keeps
 * the two in step. After a change, a delayed TipOptionScrollRunnable is posted on a shared handler
 * to scroll toward the affected pill, and any scroll still pending is dropped first.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import com.application.zomato.R
import com.library.zomato.ordering.utils.ViewGroupUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.molecules.TipPillView

class TipOptionViewHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0,
) : HorizontalScrollView(context, attrs, defStyle), TipPillView.TipToggleListener {

    /**
     * The scroll view's only child; pills are added here in list order, so after setTipOptions a
     * child's index equals its item's viewindex.
     */
    @JvmField
    val layout: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }
    var listener: Listener? = null
    /**
     * The list last passed to setTipOptions; selectPill clears isSelected on its items by index.
     */
    var currentData: List<ZTipPillViewData>? = null
    /**
     * Index of the selected pill, or -1 when no pill is selected.
     */
    var lastSelectedChildIndex: Int = -1
    /**
     * When true, tapping the pill that is already selected keeps it selected instead of toggling
     * it off.
     */
    private var keepSelection: Boolean = false

    /**
     * Posts the delayed scroll runnables; callers clear it first so only the latest scroll stays
     * pending.
     */
    private val handler = Handler()

    /**
     * Colours are applied when a pill is styled, so changing them later does not restyle pills
     * already drawn.
     */
    var selectedBgColor: ColorData = ColorData("red", "050")

    var selectedBgBorderColour: ColorData = ColorData("red", "400")

    var defaultBgColor: ColorData = ColorData("white", "500")

    var defaultBorderColor: ColorData = ColorData("grey", "200")

    companion object {
        // Position of the first pill, and also the child index used when callback data is null.
        private const val INITIAL_INDEX: Int = 0

        @JvmStatic
        fun setTipOptions(
            holder: TipOptionViewHolder,
            tipButtons: List<ZTipPillViewData>,
            keepSelection: Boolean,
        ) {
            holder.keepSelection = keepSelection
            holder.currentData = tipButtons
            // Selection is reset here and rebuilt from the isSelected flags below; if several
            // items are flagged, the last one wins.
            holder.lastSelectedChildIndex = -1

            // Old pills are removed, so repeated calls never stack rows.
            holder.layout.removeAllViews()

            if (tipButtons.isNotEmpty()) {
                tipButtons.forEachIndexed { index, tipButtonData ->
                    tipButtonData.viewindex = index
                    // Example: three items get start margins of page side, macro and macro, and
                    // only the last gets a page side end margin; a single item gets page side
                    // margins on both ends.
                    val startMargin = when {
                        index == INITIAL_INDEX -> R.dimen.sushi_spacing_page_side
                        index > INITIAL_INDEX -> R.dimen.sushi_spacing_macro
                        else -> null
                    }
                    val endMargin = when {
                        index == tipButtons.size - 1 -> R.dimen.sushi_spacing_page_side
                        else -> null
                    }
                    val pillView = TipPillView(holder.context).apply {
                        setData(tipButtonData)
                        setTipToggleClickListener(holder)
                        setAsEnlarged(tipButtonData.isEnlarged ?: false)
                    }
                    holder.layout.addView(pillView)
                    when (tipButtonData.isSelected) {
                        true -> {
                            holder.lastSelectedChildIndex = tipButtonData.viewindex

                            pillView.applyBackgroundColors(
                                holder.selectedBgColor,
                                holder.selectedBgBorderColour,
                            )
                        }
                        else -> {
                            holder.lastSelectedChildIndex =
                                if (holder.lastSelectedChildIndex == tipButtonData.viewindex) -1 else holder.lastSelectedChildIndex
                            pillView.applyBackgroundColors(
                                holder.defaultBgColor,
                                holder.defaultBorderColor,
                            )
                        }
                    }
                    pillView.setMarginsFromDimensWithDefaults(start = startMargin, end = endMargin)
                }
            }
            val currentSelectedIndex = -1
            // Pill positions and sizes are only valid after layout, so choosing the scroll target
            // waits for it.
            holder.runAfterLayout {
                var selectedChild: View? = null
                if (currentSelectedIndex != -1) {
                    val selectedData = tipButtons.get(currentSelectedIndex)
                    val selectedPill = holder.layout.getChildAt(currentSelectedIndex) as? TipPillView
                    if (selectedData.textfield != null && !selectedData.amount.isNonZero()) {
                        selectedPill?.setPillVisibility(true)
                    }
                    selectedChild = selectedPill
                }

                // The first item with a visible text field is styled as selected, has its pill
                // shown and becomes the scroll target; -1 from indexOfFirst becomes null, so
                // nothing happens when no such item exists.
                val editTextVisibilityIndex = tipButtons.indexOfFirst { it.textfield?.isVisible == true }
                    .takeIf { it >= 0 }
                editTextVisibilityIndex?.let {
                    val tipPillView = (holder.layout.getChildAt(it) as? TipPillView)
                    tipPillView?.applyBackgroundColors(holder.selectedBgColor, holder.selectedBgBorderColour)
                    tipPillView?.setPillVisibility(true)
                    selectedChild = tipPillView
                }

                // A second wait lets x and measuredWidth reflect the pill just shown before the
                // scroll runnable reads them.
                holder.runAfterLayout {
                    selectedChild?.let { childView ->
                        val currentScrollPosition = childView.x.toInt()
                        val currentScrollPositionWidth = childView.measuredWidth
                        holder.handler.removeCallbacksAndMessages(null)
                        // The scroll runs 100 ms later and uses the child's left edge and width.
                        holder.handler.postDelayed(
                            TipOptionScrollRunnable(holder, currentScrollPosition,
                                currentScrollPositionWidth),
                            100,
                        )
                    }
                }
            }
        }
    }

    init {
        // HorizontalScrollView holds one direct child, so every pill goes into layout.
        addView(layout)
        isHorizontalScrollBarEnabled = false
    }

    override fun onTipSelected(data: ZTipPillViewData?) {
        val child = layout.getChildAt(data?.viewindex ?: INITIAL_INDEX)
        val pillView = (child as? TipPillView)
        // If the text field's right button has dismiss set, the pill is hidden, reset to default
        // colours if it is not selected, and reported as toggled off. Otherwise its selection is
        // toggled and the listener is told, with this row passed as the toggled view.
        if (data?.textfield?.rightButton?.dismiss == true && pillView != null) {
            pillView.setPillVisibility(false)
            if (data?.isSelected == false) pillView.applyBackgroundColors(defaultBgColor, defaultBorderColor)
            listener?.onPillToggled(pillView, false)
        } else {
            selectPill(data)
            // This runs after selectPill, so every pill ends with its pill visibility off, the one
            // just selected included; the colours set by selectPill stay.
            deselectAllPills()
            listener?.onPillSelected(data)
            listener?.onPillToggled(this, false)
        }
    }

    override fun onTipCleared(data: ZTipPillViewData?) {
        // Null data is ignored.
        if (data == null) return
        val tipView = layout.getChildAt(data.viewindex) as? TipPillView
        // A pill without a text field acts as a plain option. The listener hears of the click
        // before selectPill runs, so it still sees the previous isSelected flag.
        if (data.textfield == null) {
            deselectAllPills()
            listener?.let { pillListener ->
                if (lastSelectedChildIndex == data.viewindex) data.viewindex
                pillListener.onPillClicked(data)
            }
            selectPill(data)
        } else {
            tipView?.let {
                // A pill with a text field toggles its pill visibility. Showing it applies the
                // selected colours. Hiding it resets the colours to default only if the amount is
                // zero or absent; otherwise the pill keeps its current colours.
                val visible = !it.isPillVisible()
                it.setPillVisibility(visible)
                visible.let { visibleSelection ->
                    if (visibleSelection) {
                        it.applyBackgroundColors(
                            selectedBgColor,
                            selectedBgBorderColour,
                        )
                    } else if (!data.amount.isNonZero()) {
                        it.applyBackgroundColors(
                            defaultBgColor,
                            defaultBorderColor,
                        )
                    }
                }
                it.getFocusOnTextField()
                listener?.onPillToggled(it, visible)
            }
        }

        // After layout, scrolls toward this pill; with no pill at viewindex, it scrolls using
        // position 0 and width 0.
        runAfterLayout {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(
                TipOptionScrollRunnable(this, tipView?.x?.toInt() ?: 0, tipView?.measuredWidth ?: 0),
                100,
            )
        }
    }

    /** Starts a shimmer on every pill in the row. */
    fun shimmerOnPills() = TipOptionShimmerAction(this).invoke()

    /**
     * Only pill visibility changes; colours, isSelected flags and lastSelectedChildIndex stay as
     * they are.
     */
    fun deselectAllPills() {
        ViewGroupUtils.getChildren(layout).forEach { view ->
            val pillView = (view as? TipPillView)
            pillView?.setPillVisibility(false)
        }
    }

    /**
     * Receives row events: onPillSelected from onTipSelected, onPillClicked from onTipCleared for
     * pills without a text field, and onPillToggled with the affected view and whether it is now
     * on.
     */
    interface Listener {
        fun onPillSelected(data: ZTipPillViewData?)

        fun onPillClicked(data: ZTipPillViewData?)

        fun onPillToggled(
            view: View,
            isToggledOn: Boolean,
        )
    }

    /**
     * Toggles selection. Example with keepSelection false and pill 1 selected: tapping 1 resets
     * pill 1 to default colours, clears its flag and sets the index to -1; tapping 2 resets pill
     * 1, colours pill 2 as selected, sets its flag and stores 2. With keepSelection true, tapping
     * 1 returns early and changes nothing.
     */
    private fun selectPill(data: ZTipPillViewData?) {
        if (keepSelection && lastSelectedChildIndex != -1 && data != null && lastSelectedChildIndex == data.viewindex)
            return
        else if (lastSelectedChildIndex != -1) {
            val lastSelectChild = layout.getChildAt(lastSelectedChildIndex) as? TipPillView
            lastSelectChild?.applyBackgroundColors(defaultBgColor, defaultBorderColor)
            getItemAt(lastSelectedChildIndex, currentData)?.isSelected = false
        }

        // A viewindex of -1 also ends with no pill selected once the previous pill has been
        // cleared.
        if (lastSelectedChildIndex == data?.viewindex ||
            data?.viewindex == -1
        ) {
            lastSelectedChildIndex = -1
        } else {
            val child = layout.getChildAt(data?.viewindex ?: INITIAL_INDEX) as? TipPillView
            child?.applyBackgroundColors(selectedBgColor, selectedBgBorderColour)
            data?.isSelected = true
            lastSelectedChildIndex = data?.viewindex ?: -1
        }
    }

    override fun onDetachedFromWindow() {
        // Pending scrolls are dropped so none runs after the view leaves the window.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
}
