/*
 * A TabLayout styled as a switcher whose tabs show a title, a subtitle and an optional top image,
 * read from a TabItemData.TabDataProvider that the pager's adapter must implement.
 * setupWithViewPager moves the adapter-change listener to the new pager, stores the provider and
 * draws a rounded stroked background. It then lets TabLayout build the tabs through addTab. Text
 * colors are chosen from each tab's selected flag when the tab is added. Afterwards clipping is
 * turned off on the tab strip and on the new tab view, so their content can draw outside their
 * bounds.
 */
package com.zomato.ui.android.tabs.customtablayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults

class ZSwitcherTabLayout : TabLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.tabStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var viewPager: ViewPager? = null
    var tabDataProvider: TabItemData.TabDataProvider? = null
    private val switcherAdapterChangeListener = SwitcherAdapterChangeListener()

    public override fun setupWithViewPager(pager: ViewPager?) {
        // Unregistering here stops adapter swaps on the previous pager from changing the provider.
        viewPager?.removeOnAdapterChangeListener(switcherAdapterChangeListener)
        viewPager = pager
        if (pager?.adapter != null) {
            // The throw happens after viewPager is already reassigned but before the listener is
            // added to the new pager.
            if (pager.adapter !is TabItemData.TabDataProvider) {
                throw RuntimeException("Adapter must implement ${TabItemData.TabDataProvider::class.java.name}")
            }
            tabDataProvider = pager.adapter as? TabItemData.TabDataProvider
        }

        viewPager?.addOnAdapterChangeListener(switcherAdapterChangeListener)
        // Fill and stroke use the same grey, with a half-dp stroke width and the switcher corner
        // radius.
        ViewUtils.setStrokedBackground(
            this,
            ResourceHelper.getColor(R.color.sushi_grey_100),
            ResourceHelper.getDimension(R.dimen.z_switcher_tab_corner_radius),
            ResourceHelper.getColor(R.color.sushi_grey_100),
            ResourceHelper.getDimensionPixelSize(R.dimen.half_dp)
        )
        // Runs last so that addTab reads the provider set above. The tabs follow the adapter's
        // notifyDataSetChanged, so a replaced tab list is shown.
        setupWithViewPager(pager, true)
    }

    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        // With no provider, tabData is null and the inflated layout is added without any binding.
        val tabData = tabDataProvider?.getTabData(position)
        val inflater = LayoutInflater.from(context)
        val tabView = inflater.inflate(R.layout.switcher_tab, null, false)
        if (tabData != null) {
            val title = tabView.findViewById<ZTextView>(com.appsflyer.R.id.title)
            val subtitle = tabView.findViewById<ZTextView>(R.id.subtitle)
            // Title color depends on tabData.selected: true gives sushi_white and false gives
            // sushi_grey_500.
            if (tabData.title != null && title != null) {
                title.bindTextDataWithDefaults(
                    ZTextData.create(
                        type = 24,
                        textData = tabData.title,
                        colorRes = if (tabData.selected) R.color.sushi_white else R.color.sushi_grey_500
                    )
                )
            }
            // The subtitle is bound whenever its view exists, even when tabData.subtitle is null,
            // with sushi_grey_300 when selected and sushi_grey_400 otherwise.
            if (subtitle != null) {
                subtitle.bindTextDataWithDefaults(
                    ZTextData.create(
                        type = 21,
                        textData = tabData.subtitle,
                        colorRes = if (tabData.selected) R.color.sushi_grey_300 else R.color.sushi_grey_400
                    )
                )
            }
            title.setLetterSpacing(0.1f)
            val topImage = tabView.findViewById<ZImageView>(R.id.tab_top_image)
            // The image loads only for a non-empty url, and a null image, a null url or an empty
            // url hides the view instead.
            tabData.image?.url?.takeIf { it.isNotEmpty() }?.let {
                topImage.loadImageWithDefaults(tabData.image)
            } ?: run {
                topImage?.visibility = View.GONE
            }
        }

        tab.setCustomView(tabView)
        super.addTab(tab, position, setSelected)
        // The tab's parent strip has its padding cleared again on every addTab.
        val tabStrip = tab.view.parent as? ViewGroup
        tabStrip?.setPadding(0, 0, 0, 0)
        // Child 0 of a TabLayout is its tab strip, and the strip's child at position is the tab
        // view just added.
        val tabStripC = getChildAt(0) as? ViewGroup
        if (tabStripC != null) {
            tabStripC.clipToPadding = false
            tabStripC.clipChildren = false
            if (tabStripC.getChildAt(position) is ViewGroup) {
                (tabStripC.getChildAt(position) as ViewGroup).clipToPadding = false
                (tabStripC.getChildAt(position) as ViewGroup).clipChildren = false
            }
        }
    }

    inner class SwitcherAdapterChangeListener : ViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(pager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            if (viewPager == pager) {
                // Changes on other pagers are ignored, and a replacement adapter without the
                // interface, including null, throws.
                if (newAdapter is TabItemData.TabDataProvider) {
                    tabDataProvider = newAdapter
                } else {
                    throw RuntimeException("Adapter must implement ${TabItemData.TabDataProvider::class.java.name}")
                }
            }
        }
    }

    companion object {}
}
