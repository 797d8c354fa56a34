/*
 * Shows a horizontal strip of tabs, each a TabSnippetType5View custom view bound from
 * TabSnippetType5Data. setData stores the data as currentData, works out the tab end margin,
 * styles the strip and builds the tabs through the base layout. updateData instead refreshes the
 * existing tab views in place when the tab count is unchanged. Every tab built in bindTab passes
 * through configureTab, which applies the margin computed earlier, so updateMarginEnd has to run
 * before the tabs are built. Selection changes write isSelected back into the item and recolour
 * the tab text, and each layout pass settles fixed versus scrollable mode.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabMode
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout

class ZTabSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Widget_ZSubTabLayoutStyle,
    interaction: TabSnippetInteraction? = null,
    defaultTabConfig: TabConfig? = null
) : TabSnippetLayout(context, attrs, defStyleAttr, interaction, defaultTabConfig),
    DataSetter<TabSnippetType5Data> {

    /**
     * Backing field for the interaction override below, seeded from the constructor argument.
     */
    private var interaction9: TabSnippetInteraction? = interaction

    override var interaction: TabSnippetInteraction?
        get() = interaction9
        set(value) {
            interaction9 = value
        }

    init {
        // The height comes from tabConfig when it is present, otherwise from the type 5 dimension.
        val defaultHeight = context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_5_height)
        (layoutParams as? MarginLayoutParams)?.let {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.height = tabConfig?.tabHeight ?: defaultHeight
            layoutParams = it
        }
        // The listener is attached only on API 23 and above because View.setOnScrollChangeListener
        // does not exist on earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setOnScrollChangeListener(ScrollChangeListener(this))
        }
        // Scrollable is only the starting mode; applyTabMode may switch it to fixed after layout.
        tabMode = TabLayout.MODE_SCROLLABLE
    }

    /**
     * Returns without any change when the tab has no position, its custom view is not a
     * TabSnippetType5View, or there is no data or item at that position. Otherwise the item's
     * isSelected is updated first and the text colour is then taken from it, with null treated as
     * unselected.
     */
    override fun updateTabState(tab: TabLayout.Tab?, selected: Boolean) {
        val position = tab?.position ?: -1
        if (position == -1) return
        val tabView = (tab?.customView as? TabSnippetType5View) ?: return
        val data = currentData ?: return
        val items = data.items ?: return
        val tabData = getItemAt(position, items) ?: return
        tabData.isSelected = selected
        syncSelectedIndex(position, tabData)
        tabView.applyTextColor(tabView, tabData.isSelected ?: false)
    }

    override fun bindTab(position: Int, item: BaseTabSnippetItem?, config: TabConfig?) {
        val tabData = item as? TabSnippetItemDataType5
        // A title allowed more than one line gets a top-aligned view; a missing title or maxLines
        // counts as 1, so that tab is not top-aligned.
        TabSnippetType5View(context, topAligned = (tabData?.titleData?.maxLines ?: 1) > 1).run {
            bind(tabData, config)
            val tab: TabLayout.Tab = newTab()
            tab.customView = this
            configureTab(tab, position, false)
        }
    }

    private fun updateMarginEnd() {
        val screenWidth = context.getScreenWidthPx()
        val visibleItemBreathingSpace = context.resources.getDimensionPixelOffset(R.dimen.size_88)
        // The item width is the fixed breathing space plus the end margin from subTabConfig,
        // falling back to the layout's defaultMarginEnd.
        val itemWidth = visibleItemBreathingSpace + ((currentData as? TabSnippetType5Data)?.subTabConfig?.defaultMarginEnd ?: defaultMarginEnd)
        val dividedScreenWidth = screenWidth.toFloat() / itemWidth
        // When the items fit the screen exactly, spread the spare width as the end margin
        marginEnd = if (dividedScreenWidth % 1.0 == 0.0) {
            (itemWidth / dividedScreenWidth.toInt()).takeIf {
                // Example: an itemWidth of 120 on a 1080 px screen gives 9.0, and integer division
                // gives 120 / 9 = 13. The 13 is kept only if it is above the default end margin,
                // otherwise the default is used. A 1000 px screen gives 8.33, so it uses the
                // default directly.
                it > ((currentData as? TabSnippetType5Data)?.subTabConfig?.defaultMarginEnd ?: defaultMarginEnd)
            } ?: ((currentData as? TabSnippetType5Data)?.subTabConfig?.defaultMarginEnd ?: defaultMarginEnd)
        } else {
            (currentData as? TabSnippetType5Data)?.subTabConfig?.defaultMarginEnd ?: defaultMarginEnd
        }
    }


    override fun configureTab(tab: TabLayout.Tab, position: Int, selected: Boolean) {
        super.configureTab(tab, position, selected)
        // The custom view's parent is the tab's own LinearLayout; if it is missing or of another
        // type, the base class settings stay as they are.
        val tabView: LinearLayout = tab.customView?.parent as? LinearLayout ?: return
        // Clearing the minimum width and the padding lets each tab size to its content plus the
        // margins below.
        tabView.minimumWidth = 0
        val tabLayoutParams = tabView.layoutParams as? LinearLayout.LayoutParams ?: return
        tabView.setPadding(
            0, 0, 0, 0
        )
       // Only the first tab gets a start margin, taken from subTabConfig or the layout's own
       // marginStart; every tab gets the end margin from updateMarginEnd.
       if(position == 0) {
           tabLayoutParams.marginStart = (currentData as? TabSnippetType5Data)?.subTabConfig?.marginStart ?: marginStart
           tabLayoutParams.marginEnd = marginEnd
       }
        else{
            tabLayoutParams.marginEnd = marginEnd
        }
        tabLayoutParams.topMargin = 0
        // No gap above each tab and marginVertical below it.
        tabLayoutParams.bottomMargin = marginVertical

    }

    private fun applyTabMode() {
        // An explicit tabMode wins, and a scrollable strip uses a full-width indicator while a
        // fixed strip does not.
        when (currentData?.tabConfig?.tabMode) {
            TabMode.FIXED -> {
                isTabIndicatorFullWidth = false
                tabMode = TabLayout.MODE_FIXED
            }
            TabMode.SCROLLABLE -> {
                isTabIndicatorFullWidth = true
                tabMode = TabLayout.MODE_SCROLLABLE
            }
            null -> {
                val tabCount = tabCount
                if (tabCount > 0) {
                    // Child 0 of a TabLayout is the strip that holds the tab views, so this picks
                    // the last tab view.
                    val lastTabView = (getChildAt(0) as? ViewGroup)?.getChildAt(tabCount - 1)
                    if (lastTabView != null) {
                        // Decide the mode once the last tab has been laid out
                        lastTabView.post {
                            // If the last tab ends past the layout width, the tabs overflow and
                            // the strip scrolls; otherwise they fit and are fixed. Because
                            // onLayout calls this method, a new post is queued on every layout
                            // pass while tabMode is null.
                            if (lastTabView.right > width) {
                                tabMode = TabLayout.MODE_SCROLLABLE
                                isTabIndicatorFullWidth = true
                            } else {
                                tabMode = TabLayout.MODE_FIXED
                                isTabIndicatorFullWidth = false
                            }
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    override fun setupListeners() {
        clipToPadding = true
        elevation = context.resources.getDimension(R.dimen.sushi_spacing_femto)
        setBackgroundResource(R.color.sushi_white)
        // The ripple is made transparent so a tapped tab shows no highlight.
        setTabRippleColorResource(android.R.color.transparent)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The mode is checked again after each layout so the null case can measure tabs that have
        // been laid out.
        applyTabMode()
    }

    override fun setData(data: TabSnippetType5Data?) {
        // currentData has to be set first because updateMarginEnd reads it.
        currentData = data
        updateMarginEnd()
        val color = context.resolveColorData(data?.bgColor)
        setBackgroundColor(color ?: resources.getColor(R.color.sushi_white))
        setupTabs(data)
        // The saved scroll offset is restored after the tabs exist, so there is content to scroll.
        data?.scrollX?.let { scrollX = it.toInt() }
        // The indicator height in tabConfig is converted to pixels, with the nano spacing
        // dimension as the fallback.
        setSelectedTabIndicatorHeight(
            data
                ?.tabConfig
                ?.indicatorHeight
                ?.toPixels()
                ?: run {
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                }
        )
        (layoutParams as? MarginLayoutParams)?.let {
            // The height is taken from subTabConfig first, then tabConfig, then the type 5
            // dimension.
            it.height = (data?.subTabConfig?.tabHeight
                ?: data?.tabConfig?.tabHeight
                ?: context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_5_height))
            layoutParams = it
        }
        applyTabMode()
    }

    fun updateData(data: TabSnippetType5Data?) {
        data?.scrollX?.let { scrollX = it.toInt() }
        updateMarginEnd()
        // Same number of tabs: update the existing tab views in place
        if (data != null && data.items?.size == tabCount) {
            data.items?.forEachIndexed { i, tabItem ->
                syncSelectedIndex(i, tabItem)
                (getTabAt(i)?.customView as? TabSnippetType5View)?.let {
                    it.updateViews(it, tabItem)
                }
            }
            // currentData is replaced only after every tab view has been updated, and then the
            // current tab is selected. Null data or a different tab count rebuilds everything
            // through setData.
            currentData = data
            selectCurrentTab()
            return
        }
        setData(data)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
