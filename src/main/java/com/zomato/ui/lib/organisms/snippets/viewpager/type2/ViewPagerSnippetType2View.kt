/*
 * Renders a titled snippet with a tab strip above a wrap-content pager whose pages each list one
 * tab's items, plus a notice line and one action button. `setData` resets the per-tab choices,
 * refills the pager adapter, builds a custom header view for each tab and moves the pager to the
 * chosen tab. After that, page swipes and item taps from the tab view holders both go through
 * `setSelectedTabId`. That keeps `selectedTabId`, the `selectedItemIds` map and the data's own
 * `selectedTabId`/`selectedItemId` in step. They then refresh the button and report to the
 * optional `Interaction`. The selection getters read `data`, so swipes and taps only have effect
 * after `setData` has stored a model.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getAccentColor
import com.zomato.ui.atomiclib.utils.getWindowBackgroundColor
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.navigation.WrapContentViewPager
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2TabViewHolder.ViewPagerSnippetType2TabListener

/**
 * The optional `interaction` receives item-selection and button-tap callbacks; while it is null,
 * both callbacks are skipped.
 */
class ViewPagerSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    DataSetter<ViewPagerSnippetType2Data>,
    ViewPagerSnippetType2TabListener {

    private val viewPager: WrapContentViewPager
    private val tabLayout: ZTabsLayout
    private val title: ZTextView
    private val subtitle: ZTextView
    private val noticeText: ZTextView
    private val actionButton: ZButton
    private val bottomStrip: View
    private val root: LinearLayout
    private val titleSpace: Space
    private val topSpace: Space

    /**
     * With zero or one tab the indicator is drawn transparent. Otherwise it uses the colour
     * configuration's `indicatorColor`, falling back to the accent colour when that is missing or
     * does not resolve.
     */
    private val indicatorColor: Int
        get() = if ((data?.tabs?.size ?: 0) < 2) {
            ContextCompat.getColor(context, R.color.color_transparent)
        } else {
            resolveColorData(context, getColorConfiguration()?.indicatorColor) ?: getAccentColor(context)
        }

    /**
     * Looks up the item whose id equals the id stored in `selectedItemIds` for the current tab. It
     * yields null when there is no data, the tab is not found or no item matches.
     */
    private val selectedItem: ViewPagerSnippetType2ItemData?
        get() = selectedTab?.items?.firstOrNull { it.id == transformId(selectedTabId) }

    private val selectedTab: ViewPagerSnippetType2TabData?
        get() = data?.tabs?.firstOrNull { it.id == selectedTabId }

    /**
     * Renaming the Java setter avoids a JVM signature clash with the `setData` override. Assigning
     * this property directly only stores the model and rebuilds none of the views.
     */
    @set:JvmName("assignData")
    var data: ViewPagerSnippetType2Data? = null

    private var selectedTabId: String = ""

    private val adapter: ViewPagerSnippetType2Adapter = ViewPagerSnippetType2Adapter()

    // Selected item id per tab id
    val selectedItemIds = HashMap<String, String>()

    init {
        inflate(context, R.layout.layout_viewpager_type2, this)

        actionButton = findViewById(R.id.action_button)
        noticeText = findViewById(R.id.notice)
        bottomStrip = findViewById(R.id.bottom_strip)
        root = findViewById(R.id.root)
        subtitle = findViewById(R.id.subtitle)
        tabLayout = findViewById(R.id.tab_layout)
        title = findViewById(R.id.title)
        titleSpace = findViewById(R.id.title_space)
        topSpace = findViewById(R.id.top_space)
        viewPager = findViewById(R.id.view_pager)

        viewPager.offscreenPageLimit = 3

        viewPager.adapter = adapter

        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Maps the page position to its tab id; a position with no tab goes through
                // `orEmptyString`.
                setSelectedTabId(data?.tabs?.getOrNull(position)?.id.orEmptyString())

                actionButton.setButtonData(selectedItem?.button)

                // Highlight only the title of the selected tab
                for (i in 0 until adapter.count) {
                    // Only headers present in `viewCache` are touched, and that cache holds the
                    // views built by `setCurrentData` after the last adapter refresh.
                    val tabTitle = adapter.viewCache[i]?.findViewById<ZTextView>(R.id.tab_title)
                    if (i == position) {
                        tabTitle?.alpha = 1f
                    } else {
                        tabTitle?.alpha = 0.7f
                    }
                }
            }
        })

        // Tabs are generated from the adapter's count and `getPageTitle`. Each adapter refresh
        // regenerates them, so `setCurrentData` re-applies the custom header views afterwards.
        tabLayout.setupWithViewPager(viewPager)

        actionButton.setOnClickListener {
            // Takes a snapshot of the field so the tab id passed on and the map lookup use the
            // same value.
            val selectedTabId = selectedTabId
            // Nothing is reported unless the selected item has a button with a click action.
            selectedItem?.button?.clickAction?.let {
                interaction?.onZViewPagerSnippetType2ButtonTapped(
                    it,
                    selectedTabId,
                    selectedItemIds[selectedTabId]
                )
            }
        }
    }

    /**
     * The item id written to the data comes from the map. Callers that change the map afterwards
     * must overwrite `data.selectedItemId` themselves.
     */
    private fun setSelectedTabId(tabId: String) {
        selectedTabId = tabId
        data?.selectedTabId = tabId
        data?.selectedItemId = transformId(selectedTabId)
    }

    /**
     * Returns the item chosen in the given tab, or the `orEmptyString` fallback when the map has
     * no entry for it.
     */
    override fun transformId(tabId: String): String = selectedItemIds[tabId].orEmptyString()

    /**
     * Called with the tapped item and its tab. It selects that tab, records the item as the tab's
     * choice, then refreshes the button and notice before notifying the interaction.
     */
    override fun onSnippetClicked(data: ViewPagerSnippetType2ItemData, tabId: String?) {
        setSelectedTabId(tabId.orEmptyString())
        selectedItemIds[selectedTabId] = data.id.orEmptyString()

        // Needed because `setSelectedTabId` above read the map before the new item id was stored
        // in it.
        this.data?.selectedItemId = data.id.orEmptyString()

        actionButton.setButtonData(data.button)
        noticeText.setTextData(
            ZTextData.create(type = 24, textData = data.notice, colorAttr = android.R.attr.textColorSecondary)
        )

        interaction?.onZViewPagerSnippetType2ItemSelected(selectedTabId,
            selectedItemIds[selectedTabId])
    }

    override fun getColorConfiguration(): ViewPagerSnippetType2ColorConfigurationData? =
        data?.colorConfigurationData

    override fun setData(data: ViewPagerSnippetType2Data?) {
        // A null model leaves the view showing whatever it displayed before.
        if (data == null || context == null) {
            return
        }

        setCurrentData(data)
    }

    private fun setCurrentData(data: ViewPagerSnippetType2Data) {
        this.data = data

        // Cleared so that choices from an earlier model cannot leak into tabs of the new one.
        selectedItemIds.clear()

        // The preselected item applies only to the preselected tab, other tabs use their default item
        this.data?.tabs?.forEach {
            // Example: tabs A (default a1) and B (default b1), with selectedTabId B and
            // selectedItemId b3, give {A: a1, B: b3}. If selectedItemId is blank, B gets b1.
            selectedItemIds[it.id.orEmptyString()] =
                if (this.data?.selectedTabId == it.id && !this.data?.selectedItemId.isNullOrBlank()) {
                    this.data?.selectedItemId.orEmptyString()
                } else {
                    it.defaultItemId.orEmptyString()
                }
        }

        // A non-null `selectedTabId` wins over `defaultTabId`, even when it is blank.
        setSelectedTabId(this.data?.selectedTabId ?: this.data?.defaultTabId.orEmptyString())

        // `indexOfFirst` returns -1 when no tab id matches; the elvis covers only missing data or
        // tabs.
        val selectedIndex = this.data?.tabs?.indexOfFirst { it.id == selectedTabId } ?: 0

        title.setTextData(ZTextData.create(type = 27, textData = this.data?.title, colorAttr = android.R.attr.textColorPrimary))

        subtitle.setTextData(ZTextData.create(type = 14, textData = this.data?.subtitle, colorAttr = android.R.attr.textColorSecondary))

        // The extra title spacing appears only when there is a title but no subtitle.
        titleSpace.visibility = if (this.data?.subtitle?.text.isNullOrBlank() && !this.data?.title?.text.isNullOrBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Refilling the adapter and calling `notifyDataSetChanged` also empties `viewCache`, so
        // the loop below builds every header afresh.
        adapter.tabs.clear()
        adapter.tabs.addAll(this.data?.tabs ?: emptyList())
        adapter.notifyDataSetChanged()

        this.data?.tabs?.forEachIndexed { index, _ ->
            val tab = tabLayout.getTabAt(index)
            if (tab != null) {
                // Because the cache was just cleared, a new header is normally inflated here, then
                // stored so that `onPageSelected` can find its title later.
                var tabView = adapter.viewCache[index]
                if (tabView == null) {
                    val sampleView = LayoutInflater.from(context).inflate(R.layout.layout_viewpager_type2_tab_item, null)
                    val tabTitle: ZTextView = sampleView.findViewById(R.id.tab_title)
                    val tabTag: ZTag = sampleView.findViewById(R.id.tab_tag)
                    val tabData = adapter.tabs.getOrNull(index)
                    tabTitle.setTextData(
                        ZTextData.create(type = 24, textData = tabData?.title, colorAttr = android.R.attr.textColorPrimary)
                    )

                    tabTag.setZTagData(
                        ZTagData.build(data = tabData?.tag, bgColorRAttr = android.R.attr.colorAccent)
                    )

                    // The tag is shown only when its text is non-blank.
                    tabTag.visibility = if (tabData?.tag?.tagText?.text.isNullOrBlank()) View.GONE else View.VISIBLE

                    // Sets the starting highlight to match `selectedIndex`, the same 1 versus 0.7
                    // alpha rule that `onPageSelected` applies.
                    sampleView.findViewById<ZTextView>(R.id.tab_title)?.let { ztext ->
                        if (selectedIndex == index) {
                            ztext.alpha = 1f
                        } else {
                            ztext.alpha = 0.7f
                        }
                    }

                    adapter.viewCache.put(index, sampleView)
                    tabView = sampleView
                }
                tab.setCustomView(tabView)
            }
        }

        tabLayout.setSelectedTabIndicatorColor(indicatorColor)

        // The tab strip is hidden for zero or one tab, matching the transparent indicator.
        tabLayout.visibility = if ((this.data?.tabs?.size ?: 0) < 2) View.GONE else View.VISIBLE

        viewPager.currentItem = selectedIndex

        root.setBackgroundColor(resolveColorData(context, getColorConfiguration()?.bgColor)
            ?: getWindowBackgroundColor(context))

        // Shows the button of the item preselected for the current tab.
        actionButton.setButtonData(selectedItem?.button)

        bottomStrip.setBackgroundColor(
            resolveColorData(context, this.data?.colorConfigurationData?.indicatorBgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_pink_100))

        // The bottom strip follows the adapter's page count, so it shows only with two or more
        // tabs.
        bottomStrip.visibility = if (adapter.count > 1) View.VISIBLE else View.GONE

        // The top space disappears only when title and subtitle are both blank and there are fewer
        // than two tabs.
        topSpace.visibility = if (this.data?.title?.text.isNullOrBlank() && this.data?.subtitle?.text.isNullOrBlank() && (this.data?.tabs?.size
                ?: 0) < 2) View.GONE else View.VISIBLE
    }

    /**
     * An inner class, so each page's view holder can use the outer view as its listener and
     * inflate with its context.
     */
    inner class ViewPagerSnippetType2Adapter : PagerAdapter() {

        val tabs = ArrayList<ViewPagerSnippetType2TabData>()
        /**
         * Holds the tab header views by tab index, not the pager pages.
         */
        val viewCache = SparseArray<View>()

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page view is its own key object, returned from `instantiateItem`.
            return view === `object`
        }

        override fun getCount(): Int {
            return tabs.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabs.getOrNull(position)?.title?.text.orEmptyString()
        }

        // Forces pages to be recreated on every data change
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * The header cache is emptied before the pager is told to rebuild, so stale headers from
         * old tabs are never reused.
         */
        override fun notifyDataSetChanged() {
            viewCache.clear()
            super.notifyDataSetChanged()
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page: View
            // Pages are tagged with their position. A child already carrying that tag is re-bound
            // instead of a second page being added.
            if (container.findViewWithTag<View?>(position) == null) {
                page = LayoutInflater.from(context).inflate(R.layout.layout_viewpager_type2_section, null)
                page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                page.tag = position
                container.addView(page)
            } else {
                page = container.findViewWithTag(position)
            }

            // A new holder is created on every call and fed the tab's items and tab data, with the
            // item count (or 1 when the tab is absent) passed to its constructor.
            val box = ViewPagerSnippetType2TabViewHolder(page, this@ViewPagerSnippetType2View, tabs.getOrNull(position)?.items?.size ?: 1)
            box.adapter.replaceItems(tabs.getOrNull(position)?.items ?: emptyList())
            box.tabData = tabs.getOrNull(position)

            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the page view that `instantiateItem` returned for this position.
            val page = `object` as View
            container.removeView(page)
        }
    }

    /**
     * Every callback passes the current tab id and the item id recorded for it in
     * `selectedItemIds`.
     */
    interface Interaction {
        fun onZViewPagerSnippetType2ItemSelected(tabId: String?, itemId: String?)
        fun onZViewPagerSnippetType2ButtonTapped(action: ActionItemData, tabId: String?, itemId: String?)
    }
}
