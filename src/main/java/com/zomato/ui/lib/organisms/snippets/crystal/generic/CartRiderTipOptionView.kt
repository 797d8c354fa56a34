package com.zomato.ui.lib.organisms.snippets.crystal.generic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.molecules.TipPillView

/**
 * Horizontally scrolling row of tip pills for the cart and the rider tip snippets. Like
 * TipOptionViewHolder, it is each pill's toggle listener; it reports a chosen or cleared pill to
 * whichever listener the caller set.
 */
class CartRiderTipOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr), TipPillView.TipToggleListener {

    /** Used by the cart's tip list. */
    interface TipOptionListener {
        fun onTipOptionFocusChanged(view: View, hasFocus: Boolean)
        fun onTipPillSelected(data: ZTipPillViewData?, resetTotal: Boolean)
        fun onSaveTipChanged(isCheckBoxChecked: Boolean, isSaveInListActive: Boolean, title: String?, amount: Double?)
    }

    /** Used by the cart tip and rider tip snippets; each overrides only the calls it needs. */
    interface CartRiderTipOptionViewListener {
        fun onFocusChanged(view: View, hasFocus: Boolean) {}
        fun onTipPillSelected(pill: ZTipPillViewData?, isCustom: Boolean) {}
        fun onCustomTipTapped(flag1: Boolean, flag2: Boolean) {}
        fun onTipAmountSelected(tipPillViewData: ZTipPillViewData?, shouldUpdate: Boolean) {}
        fun onCustomTipChanged(isRemoved: Boolean, isValidCustomAmount: Boolean, tipAmount: String?, tipPercent: Double?) {}
        fun onTipOptionBound(view: View, isRemoved: Boolean) {}
    }

    /** Used by the rider tip renderer. */
    interface Listener {
        fun onTipPillClicked(data: ZTipPillViewData?)
        fun onTipCleared()
        fun onTipViewClicked(view: View)
    }

    /** The row's only child; the pills are its children, at their viewindex. */
    val tipPillsContainer: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }
    val optionsContainer: LinearLayout
        get() = tipPillsContainer

    private var tipOptionListener: TipOptionListener? = null
    private var optionViewListener: CartRiderTipOptionViewListener? = null
    private var listener: Listener? = null

    private var currentData: List<ZTipPillViewData>? = null
    /** -1 when no pill is selected. */
    private var selectedIndex: Int = -1
    /** In increment mode every tap adds the pill's amount, so a tapped pill stays selected. */
    private var isIncrementTipLogicEnabled: Boolean = false
    private var pendingScroll: Runnable? = null

    private val selectedBgColor = ColorData("red", "050")
    private val selectedBorderColor = ColorData("red", "400")
    private val defaultBgColor = ColorData("white", "500")
    private val defaultBorderColor = ColorData("grey", "200")

    init {
        addView(tipPillsContainer)
        isHorizontalScrollBarEnabled = false
    }

    fun setCartRiderTipOptionViewListener(listener: TipOptionListener?) {
        tipOptionListener = listener
    }

    fun setCartRiderTipOptionViewListener(listener: CartRiderTipOptionViewListener?) {
        optionViewListener = listener
    }

    fun setCartRiderTipOptionViewListener(listener: Listener?) {
        this.listener = listener
    }

    fun setIsIncrementTipLogicEnabled(enabled: Boolean) {
        isIncrementTipLogicEnabled = enabled
    }

    fun setTipOptions(tipButtons: List<ZTipPillViewData>?) = setupTipView(tipButtons, null)

    fun setTipButtons(tipButtons: List<ZTipPillViewData>?) = setupTipView(tipButtons, null)

    fun setPills(pills: List<ZTipPillViewData>?, selectedPosition: Int?) = setupTipView(pills, selectedPosition)

    /**
     * Rebuilds the row. The pill at selectedPosition, or else the last pill flagged isSelected, is
     * shown selected.
     */
    fun setupTipView(items: List<ZTipPillViewData>?, selectedPosition: Int?) {
        currentData = items
        selectedIndex = -1
        tipPillsContainer.removeAllViews()
        items?.forEachIndexed { index, pill ->
            // The callbacks find a pill's view with getChildAt(viewindex).
            pill.viewindex = index
            val pillView = TipPillView(context).apply {
                setData(pill)
                setTipToggleClickListener(this@CartRiderTipOptionView)
                setAsEnlarged(pill.isEnlarged ?: false)
            }
            tipPillsContainer.addView(pillView)
            pillView.setMarginsFromDimensWithDefaults(
                start = if (index == 0) R.dimen.sushi_spacing_page_side else R.dimen.sushi_spacing_macro,
                end = if (index == items.size - 1) R.dimen.sushi_spacing_page_side else null,
            )
            if (selectedPosition == index || (selectedPosition == null && pill.isSelected == true)) {
                selectedIndex = index
            }
        }
        items?.forEachIndexed { index, pill ->
            pill.isSelected = index == selectedIndex
            applyColors(index, index == selectedIndex)
        }
    }

    override fun onTipSelected(tipPillViewData: ZTipPillViewData?) {
        tipPillViewData ?: return
        val pillView = tipPillsContainer.getChildAt(tipPillViewData.viewindex) as? TipPillView
        // The pill's dismiss button only closes its field.
        if (tipPillViewData.textfield?.rightButton?.dismiss == true && pillView != null) {
            pillView.setPillVisibility(false)
            if (tipPillViewData.isSelected != true) applyColors(tipPillViewData.viewindex, false)
            reportFocus(pillView, false)
            return
        }
        choosePill(tipPillViewData)
    }

    override fun onTipCleared(tipPillViewData: ZTipPillViewData?) {
        tipPillViewData ?: return
        val pillView = tipPillsContainer.getChildAt(tipPillViewData.viewindex) as? TipPillView
        if (tipPillViewData.textfield == null || pillView == null) {
            choosePill(tipPillViewData)
            return
        }
        // A pill with a field opens or closes it, and the field takes the focus.
        val open = !pillView.isPillVisible()
        pillView.setPillVisibility(open)
        applyColors(tipPillViewData.viewindex, open || tipPillViewData.isSelected == true)
        if (open) pillView.getFocusOnTextField()
        optionViewListener?.onCustomTipTapped(open, tipPillViewData.isSelected == true)
        reportFocus(pillView, open)
        scrollToPill(pillView)
    }

    /** Selects the pill, or clears it when the selected pill is tapped again outside increment mode. */
    private fun choosePill(data: ZTipPillViewData) {
        val cleared = !isIncrementTipLogicEnabled && selectedIndex == data.viewindex
        if (selectedIndex != -1 && selectedIndex != data.viewindex || cleared) {
            currentData?.getOrNull(selectedIndex)?.isSelected = false
            applyColors(selectedIndex, false)
        }
        if (cleared) {
            selectedIndex = -1
        } else {
            selectedIndex = data.viewindex
            data.isSelected = true
            applyColors(selectedIndex, true)
        }
        val isCustom = data.textfield != null
        tipOptionListener?.onTipPillSelected(data, cleared)
        optionViewListener?.onTipPillSelected(data, isCustom)
        optionViewListener?.onTipAmountSelected(data, !cleared)
        if (cleared) listener?.onTipCleared() else listener?.onTipPillClicked(data)
        tipPillsContainer.getChildAt(data.viewindex)?.let { scrollToPill(it) }
    }

    private fun reportFocus(view: View, hasFocus: Boolean) {
        tipOptionListener?.onTipOptionFocusChanged(view, hasFocus)
        optionViewListener?.onFocusChanged(view, hasFocus)
    }

    private fun applyColors(index: Int, selected: Boolean) {
        val pillView = tipPillsContainer.getChildAt(index) as? TipPillView ?: return
        if (selected) {
            pillView.applyBackgroundColors(selectedBgColor, selectedBorderColor)
        } else {
            pillView.applyBackgroundColors(defaultBgColor, defaultBorderColor)
        }
    }

    /** Brings the pill into view once laid out by scrolling this row. */
    private fun scrollToPill(pillView: View) {
        // Only the latest scroll is kept pending.
        pendingScroll?.let { removeCallbacks(it) }
        val scrolledLeft = pillView.x.toInt()
        val scrolledRight = pillView.measuredWidth
        pendingScroll = Runnable {
            val screenWidth = context.resources.displayMetrics.widthPixels
            val widthTotal = scrolledLeft + scrolledRight
            // Example with a 1080-pixel screen: left 300 and right 900 give 1200, which is at
            // least 1080, so it scrolls to 120 and the pill's right edge meets the screen's right
            // edge. Left 0 and right 200 scroll to -200. Any other case does not scroll.
            when {
                widthTotal >= screenWidth -> smoothScrollTo(widthTotal - screenWidth, 0)
                scrolledLeft == 0 -> smoothScrollTo(-scrolledRight, 0)
            }
        }.also {
            postDelayed(it, 100)
        }
    }

    override fun onDetachedFromWindow() {
        pendingScroll?.let { removeCallbacks(it) }
        pendingScroll = null
        super.onDetachedFromWindow()
    }
}
