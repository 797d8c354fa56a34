/*
 * Shows a row of tabs, each built from an inflated item view with a title, a subtitle and a top
 * image, styled by selection state and the tab config. setData removes all tabs and resets then
 * records the selected index. It then calls bindTab per item, which inflates the view, sizes this
 * layout with setUpParams, binds it with bindTabItem and adds the tab. Margins and a rounded,
 * stroked background are applied last. updateTabItems rebinds existing views in place when the
 * item count matches tabCount and otherwise rebuilds through setData; selection flows through
 * onTabSelected and updateTabState, which share currentData and currentSelectedIdx.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type4

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.createStrokedDrawable
import com.zomato.ui.atomiclib.utils.disableClipping
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout

class ZTabSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.tabStyle,
    interaction: TabSnippetInteraction? = null,
    config: TabConfig? = null,
) : TabSnippetLayout(context, attrs, defStyleAttr, interaction, config),
    DataSetter<TabSnippetDataType4> {

    /**
     * Receives tab clicks from onTabSelected; when null, a selection only changes the views.
     */
    override var interaction: TabSnippetInteraction? = interaction

    /**
     * Sets the height of this whole tab layout to size_37, not the item's height, and gives the
     * item's container sushi_spacing_base on left and right while keeping its top and bottom
     * padding.
     */
    private fun setUpPaddingBetweenText(view: View) {
        layoutParams =
            layoutParams.apply {
                height = getDimenPixels(R.dimen.size_37, context)
            }
        val container = view.findViewById<LinearLayout>(R.id.container)
        val paddingLeft =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val paddingRight =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

        container.setPadding(paddingLeft, container.paddingTop, paddingRight, container.paddingBottom)
    }

    /**
     * Only an alignment equal to the left alignment name gives scrollable tabs with wrap-content
     * width. Any other value, or a null alignment, gives fixed tabs at match-parent width. For
     * example, "left" leads to MODE_SCROLLABLE. This runs once per tab from bindTab.
     */
    private fun setUpParams(view: View) {
        (currentData as? TabSnippetDataType4)?.alignment?.let { alignment ->
            if (alignment == TextData.ALIGNMENT.left.name) {
                tabMode = TabLayout.MODE_SCROLLABLE
                // layoutParams stay null until the view is attached to a parent, so nothing is
                // resized before then.
                if (layoutParams != null) {
                    layoutParams =
                        layoutParams.apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                }
                // Runs after the wrap-content height above, so the fixed size_37 height is the one
                // that stays.
                setUpPaddingBetweenText(view)
            } else {
                if (layoutParams != null) {
                    layoutParams =
                        layoutParams.apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                }
                tabMode = TabLayout.MODE_FIXED
            }
        } ?: run {
            if (layoutParams != null) {
                layoutParams =
                    layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
            }
            tabMode = TabLayout.MODE_FIXED
        }
    }

    /**
     * A null item leaves the view as it was. The item's isSelected flag chooses the title and
     * subtitle colours.
     */
    fun bindTabItem(
        view: View,
        item: TabSnippetItemDataType4?,
    ) {
        item ?: return

        val titleView = view.findViewById<ZTextView>(R.id.title)
        titleView?.bindTextDataWithDefaults(
            ZTextData.create(
                type = 24,
                textData = item.titleData,
            ),
        )
        val textColor: Int =
            if (item.isSelected == true) {
                // A selected title uses the config's selected colour, falling back to white when
                // it is missing or can't be resolved. An unselected title uses the unselected
                // colour, falling back to grey_500.
                context.resolveColorData(currentData?.tabConfig?.selectedTextColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
            } else {
                context.resolveColorData(currentData?.tabConfig?.unselectedTextColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_500)
            }

        titleView?.setTextColor(textColor)

        // When titleData has no letter spacing, 0.1 is used.
        titleView.letterSpacing = item.titleData?.letterSpacing ?: 0.1f

        view.findViewById<ZTextView>(R.id.subtitle).bindTextDataWithDefaults(
            ZTextData.create(
                type = 21,
                textData = item.subtitleData,
                textColorRes = if (item.isSelected == true) R.color.sushi_grey_300 else R.color.sushi_grey_400,
            ),
        )

        view.findViewById<ZRoundedImageView>(R.id.tab_top_image)
            .loadImageAndToggleVisibilityDefault(item.topImage, null)
    }

    /**
     * With 3 tabs shown, 3 new items rebind the existing views in place, while 4 items or null
     * items rebuild every tab through setData.
     */
    fun updateTabItems(data: TabSnippetDataType4?) {
        if (data?.items == null || data.items?.size != tabCount) {
            setData(data)
        } else {
            data.items?.forEachIndexed { index, tabItem ->
                syncSelectedIndex(index, tabItem)
                val tab = getTabAt(index)
                val view = tab?.customView
                view?.let {
                    bindTabItem(it, tabItem)
                }
            }
            // bindTabItem in the loop above still read the previous currentData's tabConfig
            // colours, because the assignment happens here.
            currentData = data
            selectCurrentTab()
        }
    }

    override fun onTabSelected(tab: Tab?) {
        tab ?: return
        currentData ?: return

        // Acts only when TabLayout's selected position differs from currentSelectedIdx. The
        // clicked item is looked up by tab position and may be null when the position is out of
        // range.
        if (selectedTabPosition != currentSelectedIdx) {
            updateTabState(tab, true)

            interaction?.onTabSnippetItemClicked(
                currentData!!,
                currentData?.items?.let { getItemAt(tab.position, it) },
                tab.position,
            )
        }
    }

    override fun addTab(
        tab: Tab,
        position: Int,
        setSelected: Boolean,
    ) {
        // After adding, the tab's wrapper view loses its padding. Clipping is turned off on the
        // strip and on the new tab so that content can draw past their bounds.
        super.addTab(tab, position, setSelected)
        val tabView = tab.customView?.parent as? ViewGroup
        tabView?.setPadding(0, 0, 0, 0)
        // TabLayout's first child is the strip that holds the tab views.
        val tabStrip = getChildAt(0) as? ViewGroup
        tabStrip?.apply {
            clipToPadding = false
            clipChildren = false
            if (getChildAt(position) is ViewGroup) {
                (getChildAt(position) as ViewGroup).clipToPadding = false
                (getChildAt(position) as ViewGroup).clipChildren = false
            }
        }
    }

    override fun bindTab(
        index: Int,
        item: BaseTabSnippetItem?,
        config: TabConfig?,
    ) {
        // Inflated without a parent, so the root's layout attributes from the XML are not applied
        // until addTab attaches it.
        val itemView =
            LayoutInflater
                .from(context)
                .inflate(R.layout.tab_snippet_item_type_4, null, false)
        setUpParams(itemView)

        bindTabItem(itemView, item as? TabSnippetItemDataType4)
        newTab().apply {
            setCustomView(itemView)
            // An item flagged as selected is added as the selected tab.
            addTab(
                this,
                index,
                item?.isSelected ?: false,
            )
        }

        selectCurrentTab()
    }

    /**
     * Draws the indicator across the full tab height as a black rounded rectangle with a grey_200
     * stroke. The default white selected title sits on top of it. The ripple is transparent.
     */
    override fun setupListeners() {
        tabMode = TabLayout.MODE_FIXED
        disableClipping()
        tabGravity = TabLayout.GRAVITY_FILL
        addOnTabSelectedListener(this)
        setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.sushi_black))
        setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_STRETCH)
        setSelectedTabIndicator(
            createStrokedDrawable(
                fillColor = ContextCompat.getColor(context, R.color.sushi_black),
                cornerRadius = context.resources.getDimension(R.dimen.size_8),
                strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
                strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            ),
        )
        setTabRippleColorResource(android.R.color.transparent)
    }

    override fun updateTabState(
        tab: Tab?,
        isSelected: Boolean,
    ) {
        // Tabs that are not attached, or that have no custom view, are skipped.
        val position = tab?.position ?: Tab.INVALID_POSITION
        if (position == Tab.INVALID_POSITION) return

        val tabView = tab?.customView ?: return
        currentData?.items?.let { getItemAt(position, it) }?.apply {
            // Writes the new state back into the item held by currentData, so the data matches
            // what is shown before the view is rebound.
            this.isSelected = isSelected
            syncSelectedIndex(position, this)
            bindTabItem(tabView, this as? TabSnippetItemDataType4)
        }
    }

    override fun onTabReselected(tab: Tab?) {
        // ignore
    }

    override fun setData(data: TabSnippetDataType4?) {
        // currentData must be set before bindTab, because setUpParams and bindTabItem read it.
        // currentSelectedIdx becomes the last item with isSelected true, or stays -1 when no item
        // has it.
        currentData = data
        removeAllTabs()
        currentSelectedIdx = -1

        // With null data the strip stays empty, and the margins and background are not updated.
        data ?: return

        data.items?.forEachIndexed { index, tabItem ->
            if (tabItem.isSelected == true) {
                currentSelectedIdx = index
            }
            bindTab(index, tabItem, data.tabConfig)
        }

        (layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            // offsetPadding sets both the start and end margins, each falling back to
            // sushi_spacing_base. This happens only when the params are MarginLayoutParams.
            val startPadding = (currentData as? TabSnippetDataType4)?.offsetPadding?.toPixels()
                ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            val endPadding = (currentData as? TabSnippetDataType4)?.offsetPadding?.toPixels()
                ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            it.setMargins(startPadding, it.topMargin, endPadding, it.bottomMargin)
            // Reassigning the params applies the new margins through a new layout pass.
            layoutParams = it
        }

        val tabData = currentData as? TabSnippetDataType4
        val bgColor =
            context.resolveColorData(tabData?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        val cornerRadius = context.resources.getDimension(R.dimen.sushi_corner_radius)
        // Only the first border colour is used for the stroke. A missing or unresolvable colour
        // falls back to grey_100, the same as the fill.
        val strokeColor =
            context.resolveColorData(tabData?.border?.colors?.firstOrNull())
                ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        setRectBackgroundWithDefaults(
            bgColor = bgColor,
            cornerRadius = cornerRadius,
            strokeColor = strokeColor,
            strokeWidth =
                tabData?.border?.width?.let {
                    // The border width goes through getDensityPixels. Without a width,
                    // dimen_point_five is used.
                    it.getDensityPixels()
                } ?: context.resources.getDimensionPixelSize(R.dimen.dimen_point_five),
        )
    }

    companion object
}
