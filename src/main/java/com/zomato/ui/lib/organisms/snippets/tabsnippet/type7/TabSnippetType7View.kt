/*
 * Renders a row of tabs from TabSnippetType7Data and keeps each item's isSelected flag and title
 * colour in step with the tab the user picks. setData clears the old tabs, styles the strip
 * background and selection indicator from the tab config, builds one tab per item through bindTab,
 * then runs onTabSelected on the item marked selected. setupListeners registers the view as its
 * own tab listener, so select and unselect events flow into updateTabState and out to the
 * interaction callbacks. currentData and currentSelectedIdx are shared state set in setData and
 * read by the selection callbacks.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout.Tab
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.createStrokedDrawable
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.data.TooltipInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout

/**
 * defStyleAttr defaults to the tabStyle theme attribute; the optional interaction argument seeds
 * the interaction property that receives click, unselect and tooltip events.
 */
class TabSnippetType7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tabStyle,
    interaction: TabSnippetInteraction? = null
) : TabSnippetLayout(context, attrs, defStyleAttr), TooltipInteraction,
    DataSetter<TabSnippetType7Data> {

    override var interaction: TabSnippetInteraction? =
        interaction

    /**
     * Four-unit spacing in pixels, used by configureTab for the strip's vertical padding and each
     * tab's horizontal padding.
     */
    var size4 = context.resources.getDimensionPixelSize(R.dimen.size_4)

    /**
     * Binds the item's title into the tab's title view and colours it: a selected item uses the
     * config's selectedTextColor, falling back to white, and any other item uses
     * unselectedTextColor, falling back to grey 900. Does nothing for a null item or a view
     * without a title.
     */
    private fun updateTitleColor(view: View, item: TabSnippetItemDataType7?) {
        item ?: return

        view.findViewById<ZTextView>(R.id.title)?.apply {
            bindTextDataWithDefaults(
                ZTextData.Companion.create(22, item.titleData)
            )
        }?.setTextColor(
            if (item.isSelected == true) {
                context.resolveColorData(currentData?.tabConfig?.selectedTextColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
            } else {
                context.resolveColorData(currentData?.tabConfig?.unselectedTextColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
            }
        )
    }

    /**
     * Acts only when the TabLayout's selected position differs from currentSelectedIdx; it then
     * marks the item selected, reports the click with the item at that position and logs a click
     * through the tracking provider. setData also calls this for the initial tab; when no item is
     * selected, getTabAt(-1) gives null and the early return skips everything.
     */
    override fun onTabSelected(tab: Tab?) {
        tab ?: return // Exit early if tab is null
        val data = currentData ?: return // Exit early if data is null

        // Check if the tab is different from the currently selected one
        if (selectedTabPosition != currentSelectedIdx) {
            updateTabState(tab, true)
            interaction?.onTabSnippetItemClicked(data, currentData?.items?.let { getItemAt(tab.position, it) }, tab.position)
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(currentData?.items?.let { getItemAt(tab.position, it) })
        }
    }

    /**
     * The item's flag and title colour are reset before the data check, so only the notification
     * is skipped when no data is bound.
     */
    override fun onTabUnselected(tab: Tab?) {
        tab ?: return
        updateTabState(tab, false)
        val data = currentData?: return
        interaction?.onTabSnippetItemUnSelected(data, currentData?.items?.let { getItemAt(tab.position, it) })
    }

    override fun onTabReselected(tab: Tab?) {}

    override fun configureTab(tab: Tab, position: Int, isSelected: Boolean) {
        super.configureTab(tab, position, isSelected)

        // tab.parent is the tab strip itself, so this vertical padding is applied to the whole
        // strip each time a tab is configured.
        tab.parent?.apply {
            setPadding(0, size4, 0, size4)
        }

        (tab.customView?.parent as? LinearLayout)?.apply {
            // Clears the tab view's default minimum width so short titles give narrow tabs;
            // horizontal padding is added only when the view sits in a LinearLayout.
            minimumWidth = 0
            if (layoutParams is LinearLayout.LayoutParams) {
                setPadding(size4, 0, size4, 0)
            }
        }
    }

    /**
     * The config argument is not used here; colours come from currentData's tabConfig.
     */
    override fun bindTab(position: Int, item: BaseTabSnippetItem?, config: TabConfig?) {
        val tabView = LayoutInflater.from(context).inflate(R.layout.layout_tab_snippet_type_7, null, false)

        // Resizes this strip, not the tab: every bound tab rewrites it to wrap its width at the
        // size_34 height, and the step is skipped before the view has layout params.
        if (layoutParams != null) {
            layoutParams = layoutParams?.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = context.resources.getDimensionPixelOffset(R.dimen.size_34)
            }
        }

        updateTitleColor(tabView, item as? TabSnippetItemDataType7)

        // The generated id doubles as the anchor passed to showTooltip, so it must be set before
        // the tooltip step below.
        newTab()
            .apply {
                customView = tabView

                // Give the tab and its view a generated id
                id = ViewCompat.generateViewId()
            }
            .also { configureTab(it, position, item?.isSelected == true) }
            .also { selectCurrentTab() }
            .also {
                (item as? TabSnippetItemDataType7)?.tooltipData?.let { tooltip ->
                    interaction?.showTooltip(
                        tooltip,
                        it.id
                    )
                }
            }
    }

    override fun setupListeners() {
        // Fixed mode with start gravity shows all tabs at once, packed from the start; stretch
        // gravity makes the indicator fill the tab's full height, so the rounded indicator
        // drawable from setData sits behind the selected title.
        tabMode = MODE_FIXED
        tabGravity = GRAVITY_START
        addOnTabSelectedListener(this)
        setSelectedTabIndicatorGravity(INDICATOR_GRAVITY_STRETCH)
    }

    override fun updateTabState(tab: Tab?, isSelected: Boolean) {
        // A null tab maps to -1 and returns early; nothing changes either when the tab has no
        // custom view.
        val position = tab?.position ?: -1
        if (position == -1) return

        tab?.customView?.apply {
            currentData?.items?.let { getItemAt(position, it) }?.also {
                it.isSelected = isSelected
                syncSelectedIndex(position, it)

                // Update title color for selected/unselected state
                updateTitleColor(this, it as? TabSnippetItemDataType7)
            }
        }
    }

    override fun setData(data: TabSnippetType7Data?) {
        currentData = data
        removeAllTabs()
        // Reset before the null check, so clearing the data leaves no tabs and no selection.
        currentSelectedIdx = -1
        data ?: return

        setSelectedTabIndicatorColor(
            context.resolveColorData(currentData?.tabConfig?.indicatorColor)
                ?: context.resources.getColor(R.color.sushi_red_500)
        )

        val bgColor = context.resolveColorData((currentData as? TabSnippetType7Data)?.tabConfig?.bgColor)
            ?: context.resources.getColor(R.color.sushi_grey_100)
        // Without a config radius, the size_40 dimension is used, and the indicator below uses the
        // same fallback so their corners match.
        val cornerRadius = currentData?.tabConfig?.cornerRadius?.toPixels()
            ?: context.resources.getDimension(R.dimen.size_40)
        setSolidBackgroundWithRadius(
            cornerRadius,
            bgColor,
            this
        )

        val color = context.resolveColorData(currentData?.tabConfig?.indicatorColor)
            ?: context.resources.getColor(R.color.sushi_red_500)
        val radius = currentData?.tabConfig?.cornerRadius?.toPixels()?.toFloat()
            ?: context.resources.getDimension(R.dimen.size_40)
        // The indicator drawable is built from the indicator colour and the background's radius.
        setSelectedTabIndicator(
            createStrokedDrawable(
                color,
                radius,
                ContextCompat.getColor(context, R.color.sushi_red_500),
                context.resources.getDimensionPixelOffset(R.dimen.dimen_0)
            )
        )

        // Add tabs for each item in the data
        data.items?.forEachIndexed { index, item ->
            // Update selected index
            if (item.isSelected == true) {
                // If several items are marked selected, the last one wins. If none is,
                // currentSelectedIdx stays -1 and no tab is selected.
                currentSelectedIdx = index
            }
            // Tabs are bound in item order, so a tab's position equals its item's index, which the
            // callbacks rely on when they look items up by tab.position.
            bindTab(index, item, null)
        }

        // Select the initial tab based on current selection
        onTabSelected(getTabAt(currentSelectedIdx))
    }

}
