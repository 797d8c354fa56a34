/*
 * Base Material TabLayout that rebuilds its tabs from a BaseTabSnippet and reports selection
 * changes to a TabSnippetInteraction. setupTabs stores the data, clears the tabs and has the
 * subclass build each tab through bindTab while recording the selected item's index. It then
 * selects that tab. The layout is its own selection listener, so every selection change first runs
 * updateTabState for the visuals and then the interaction callback with the item at the tab's
 * position. Subclasses supply bindTab, setupListeners and updateTabState, and configureTab is the
 * default way to add a built tab.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData

abstract class TabSnippetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int,
    interaction: TabSnippetInteraction? = null,
    val tabConfig: TabConfig? = null,
) : TabLayout(context, attrs, defStyleAttr), TabLayout.OnTabSelectedListener {

    open var currentData: BaseTabSnippet? = null
    open var interaction: TabSnippetInteraction? = interaction

    /**
     * -1 means no item is marked selected. setupTabs resets it before each rebuild, and
     * syncSelectedIndex sets it.
     */
    var currentSelectedIdx: Int = -1

    // Spacing
    var marginVertical = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    open var marginStart = context.resources.getDimensionPixelOffset(R.dimen.dimen_11)
    var defaultMarginEnd = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    /**
     * Starts at defaultMarginEnd, which stays as a separate field so the base value is still at
     * hand after marginEnd changes.
     */
    open var marginEnd = defaultMarginEnd

    /**
     * This block runs before subclass property initializers, so setupListeners must not rely on
     * them. Listener registration and styling come first.
     */
    init {
        Handler(Looper.getMainLooper())
        addOnTabSelectedListener(this)
        setTabUIConfig(tabConfig)
        setupListeners()
    }

    /**
     * Binds a specific data item to a tab UI slot in the implementing layout.
     * @param position The 0-based index of the tab.
     * @param item The item shown in the tab.
     * @param tabConfig The tab config of the snippet.
     */
    abstract fun bindTab(position: Int, item: BaseTabSnippetItem?, tabConfig: TabConfig?)

    abstract fun setupListeners()

    abstract fun updateTabState(tab: TabLayout.Tab?, isSelected: Boolean)

    /**
     * Adds a tab a subclass built in bindTab at its position, selected or not.
     */
    open fun configureTab(tab: TabLayout.Tab, position: Int, isSelected: Boolean) {
        addTab(tab, position, isSelected)
    }

    /**
     * With no config, tabs scroll, the indicator wraps its content and the indicator is z_red.
     */
    private fun setTabUIConfig(config: TabConfig?) {
        if (config == null) {
            setTabIndicatorFullWidth(false)
            setTabMode(TabLayout.MODE_SCROLLABLE)
            setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.z_red))
            return
        }

        // A config without a mode falls back to fixed, while a null config scrolls. Scrollable is
        // the only mode with a full-width indicator.
        when (config.tabMode) {
            TabMode.SCROLLABLE -> {
                setTabIndicatorFullWidth(true)
                setTabMode(TabLayout.MODE_SCROLLABLE)
            }
            TabMode.FIXED -> {
                setTabIndicatorFullWidth(false)
                setTabMode(TabLayout.MODE_FIXED)
            }
            else -> {
                // Default for a missing mode
                setTabIndicatorFullWidth(false)
                setTabMode(TabLayout.MODE_FIXED)
            }
        }

        // Apply Color from ColorData or fallback to z_red
        val indicatorColor = context.resolveColorData(config.indicatorColor)
        // A null result from resolveColorData falls back to z_red.
        setSelectedTabIndicatorColor(indicatorColor ?: ContextCompat.getColor(context, R.color.z_red))
    }

    /**
     * Fires on taps and on select() from selectCurrentTab. Visuals update even without data, but
     * the callback needs currentData.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        // Update visuals
        updateTabState(tab, true)
        // Handle Interaction
        if (currentData == null) return
        interaction?.onTabSnippetItemClicked(
            snippet = currentData!!,
            item = currentData?.items?.let { getItemAt(tab.position, it) },
            pos = tab.position,
        )
        // The saved horizontal scroll is cleared only after the click callback has run.
        currentData?.scrollX = null // reset the saved horizontal scroll position
    }

    /**
     * Mirrors onTabSelected, passing the item of the tab losing selection, with no position and no
     * scroll reset.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Update visuals
        updateTabState(tab, false)
        // Handle logic
        if (currentData == null) return
        interaction?.onTabSnippetItemUnSelected(
            snippet = currentData!!,
            item = currentData?.items?.let { getItemAt(tab!!.position, it) },
        )
    }

    /**
     * Reselecting the current tab triggers nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * Null data still replaces currentData, but the existing tabs stay in place.
     */
    fun setupTabs(data: BaseTabSnippet?) {
        currentData = data
        if (data == null) return

        removeAllTabs()
        currentSelectedIdx = -1
        // The index is synced before bindTab builds each tab. If several items are selected, the
        // last wins: items 1 and 3 selected gives index 3.
        data.items?.forEachIndexed { index, item ->
            syncSelectedIndex(index, item)
            bindTab(index, item, data.tabConfig)
            // isTracked limits each item object to one impression, even across repeated setupTabs
            // calls.
            if (item.isTracked.not()) {
                item.isTracked = true
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(item)
            }
        }
        // Runs after every tab is added. With no selected item the index is -1, getTabAt returns
        // null and nothing is selected here.
        selectCurrentTab()
    }

    fun selectCurrentTab() {
        try {
            // Skips select() when the recorded tab already holds the selection.
            if (selectedTabPosition != currentSelectedIdx) {
                getTabAt(currentSelectedIdx)?.select()
            }
        } catch (e: IllegalArgumentException) {
            com.zomato.crystal.data.ResourceHelper.logger?.logException(e)
        }
    }

    /**
     * Only a selected item changes state. A selected item at 2 sets currentSelectedIdx to 2, and
     * it sets currentSnippetsTabIndex to 2 when currentData implements TabIndexAware.
     */
    fun syncSelectedIndex(index: Int, item: BaseTabSnippetItem?) {
        if (item?.isSelected == true) {
            currentSelectedIdx = index
            (currentData as? TabIndexAware)?.currentSnippetsTabIndex = index
        }
    }
}
