/*
 * Renders a TabSnippetType6Data as a row of rounded, bordered tabs on a Material TabLayout.
 * setData runs setupTabs, which stores the data in currentData, clears all tabs and calls bindTab
 * for each item. bindTab builds a ZTextView styled by styleTab and passes it to addTab, which pads
 * the tab's wrapping layout and sets its margins. On a selection change, updateTabState writes the
 * flag into the item and restyles that tab. updateTabsInPlace restyles the existing tabs and
 * rebuilds only when the item count differs. styleTab reads all its colours from currentData's
 * tabConfig, so setupTabs stores currentData before binding any tab.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type6

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabModeUtils
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout

class ZTabSnippetType6 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.style.Widget_ZSubTabLayoutStyle
) : TabSnippetLayout(context, attrs, defStyleAttr), DataSetter<TabSnippetType6Data> {

    /**
     * Used in addTab as the left and right padding of each tab's wrapping layout; verticalPadding
     * below is the top and bottom padding.
     */
    val horizontalPadding: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    val verticalPadding: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    /**
     * Only the first tab gets this start margin, and every tab gets marginEnd, so the gap between
     * neighbouring tabs is marginEnd alone.
     */
    override var marginStart: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    override var marginEnd: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    /**
     * Starting radius only: styleTab overwrites it with tabConfig.cornerRadius when one is
     * present, and that value then stays as the fallback for later calls.
     */
    private var cornerRadius: Float = getDimenPixels(R.dimen.sushi_spacing_loose, context).toFloat()
    override var interaction: TabSnippetInteraction? = null

    /**
     * When the config gives no colour, these fill both the background and the border: black for a
     * selected tab, grey for an unselected one.
     */
    private val selectedFallbackColorRes = R.color.sushi_black
    private val unselectedFallbackColorRes = R.color.sushi_grey_200

    /**
     * Registers this layout as its own tab-selection listener and removes the indicator drawable,
     * so a tab's selection shows only through its own background.
     */
    init {
        addOnTabSelectedListener(this)
        setupListeners()
        setSelectedTabIndicator(null)
    }

    private fun setupTabs(data: TabSnippetType6Data?) {
        currentData = data

        val bgColorInt = resolveColorData(context, data?.bgColor)
        // A null result from resolveColorData means the strip falls back to white.
        setBackgroundColor(bgColorInt ?: ContextCompat.getColor(context, R.color.sushi_white))

        if (data?.tabConfig?.shouldNotShowTabRippleColor == true) {
            tabRippleColor = null
        } else {
            setTabRippleColorResource(android.R.color.transparent)
        }

        // Old tabs are dropped before the mode is set and the items are bound again, so each
        // setData call rebuilds the strip from scratch.
        removeAllTabs()
        setTabMode(TabModeUtils.toFixedFlag(data?.tabConfig?.tabMode))

        val indicatorColorInt = resolveColorData(context, data?.tabConfig?.indicatorColor)
        setSelectedTabIndicatorColor(indicatorColorInt ?: ContextCompat.getColor(context, R.color.sushi_black))

        data?.items?.forEachIndexed { index, item ->
            bindTab(index, item, data.tabConfig)
            // isTracked is set before the impression is logged. Binding the same item objects
            // again therefore logs no second impression.
            if (!item.isTracked) {
                item.isTracked = true
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(item)
            }
        }
    }

    override fun addTab(tab: TabLayout.Tab, index: Int, selected: Boolean) {
        super.addTab(tab, index, selected)
        // When the custom view's parent is a LinearLayout with LinearLayout params, it gets
        // symmetric padding and margins. Otherwise the tab stays as the superclass added it.
        val layout = tab.customView?.parent as? LinearLayout
        val layoutParams = layout?.layoutParams as? LinearLayout.LayoutParams
        if (layoutParams != null && layout != null) {
            layout.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            if (index == 0) {
                layoutParams.marginStart = marginStart
                layoutParams.marginEnd = marginEnd
            } else {
                layoutParams.marginEnd = marginEnd
            }

        }
    }

    fun styleTab(
        view: View,
        itemData: TabSnippetItemDataType6?
    ) {
        // A null item leaves the view exactly as it was.
        if (itemData == null) return

        // Selection picks which tabConfig colours apply to border, background and text. A missing
        // text colour falls back to white when the tab is selected and to black when it is not.
        val isSelected = itemData.isSelected == true
        val borderColorData = if (isSelected) currentData?.tabConfig?.selectedBorderColor
        else currentData?.tabConfig?.unselectedBorderColor
        val borderColorInt = resolveColorData(context, borderColorData)
        val activeBackgroundData = if (isSelected) currentData?.tabConfig?.activePrimaryColor
        else currentData?.tabConfig?.activeSecondaryColor
        val backgroundColorInt = resolveColorData(context, activeBackgroundData)
        val textColorData = if (isSelected) currentData?.tabConfig?.selectedTextColor
        else currentData?.tabConfig?.unselectedTextColor
        val textColorInt = resolveColorData(context, textColorData)
        val fallbackTextColorRes = if (isSelected) R.color.sushi_white else R.color.sushi_black
        val finalTextColor = textColorInt ?: ContextCompat.getColor(context, fallbackTextColorRes)

        view.findViewById<ZTextView>(R.id.title)?.apply {
            bindTextDataWithDefaults(
                ZTextData.create(24, itemData.titleData),
            )
            // The colour is set after binding, so it overrides any colour that the binding
            // applied.
            setTextColor(finalTextColor)
        }
        cornerRadius = currentData?.tabConfig?.cornerRadius?.toFloat() ?: cornerRadius

        // Draws a rounded rectangle with a border one pico dimension wide. For a selected tab with
        // no config colours, fill and border are both black, which gives a solid pill.
        view.setRectBackgroundWithDefaults(
            backgroundColorInt ?: ContextCompat.getColor(
                context,
                if (isSelected)
                    selectedFallbackColorRes
                else
                    unselectedFallbackColorRes
            ),
            cornerRadius,
            borderColorInt ?: ContextCompat.getColor(
                context,
                if (isSelected)
                    selectedFallbackColorRes
                else
                    unselectedFallbackColorRes
            ),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
    }

    fun updateTabsInPlace(data: TabSnippetType6Data?) {
        val newItems = data?.items
        // If there are no items or the tab counts don't match, rebind everything
        if (newItems == null || newItems.size != tabCount) {
            setData(data)
            return
        }

        newItems.forEachIndexed { index, itemData ->
            syncSelectedIndex(index, itemData)
            val tab = getTabAt(index)
            // bindTab installs a ZTextView as every custom view, so the cast matches those tabs.
            // Any other tab is skipped.
            val view = tab?.customView as? ZTextView ?: return@forEachIndexed
            styleTab(view, itemData)
        }

        // Update reference to the current data
        currentData = data
        selectCurrentTab()
    }

    override fun bindTab(index: Int, tabData: BaseTabSnippetItem?, tabConfig: TabConfig?) {
        // A full-width config makes the title fill its tab; otherwise the title wraps its text.
        val lp = FrameLayout.LayoutParams(
            if (tabConfig?.isFullWidth == true) FrameLayout.LayoutParams.MATCH_PARENT else FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        val tabView = ZTextView(context).apply {
            layoutParams = lp
            gravity = Gravity.CENTER_HORIZONTAL
            // With this id, styleTab's findViewById matches the ZTextView itself.
            id = R.id.title
            setPaddingFromDimens(R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_macro)
            tabData?.let {
                // A non-type-6 item casts to null, and styleTab then returns early, leaving the
                // view unstyled.
                styleTab(this, (it as? TabSnippetItemDataType6))
            }
        }
        val tab = newTab().apply {
            setCustomView(tabView)
        }
        // Passing the item's flag to addTab (false when it is null) makes the initial selection
        // match the data.
        val isSelected = tabData?.isSelected ?: false
        addTab(tab, index, isSelected)
    }

    override fun setupListeners() {
        setTabIndicatorFullWidth(false)
        // Scrollable mode is only the default; setupTabs then sets the mode from tabConfig.
        tabMode = TabLayout.MODE_SCROLLABLE
        clipToPadding = true
    }

    override fun setData(data: TabSnippetType6Data?) {
        setupTabs(data)
    }

    override fun updateTabState(tab: TabLayout.Tab?, isSelected: Boolean) {
        // A null tab maps to -1, which is also TabLayout's position for a tab that is not yet in a
        // layout; such tabs are ignored.
        val position = tab?.position ?: -1
        if (position == -1) return
        tab?.let { t ->
            t.customView?.let { view ->
                val data = currentData ?: return
                val items = data.items ?: return
                val itemData = getItemAt(position, items)

                itemData?.let { item ->
                    item.isSelected = isSelected
                    styleTab(view, item as? TabSnippetItemDataType6)
                }
            }
        }
    }
}
