/*
 * Renders a row of text tabs from TabSnippetType3Data, with one inflated custom view per item.
 * setData sets the background and indicator colour, builds the tabs through the base layout's
 * setupTabs, then applies the tab mode, height and bottom margin. bindTab turns one item into a
 * styled tab and passes it to configureTab for padding and margins. When the selection changes,
 * updateTabState writes isSelected back into the item held in currentData and restyles its title,
 * and the select and unselect callbacks then report to listener. Title colours come from
 * currentData's tabConfig, so they fall back to defaults while currentData is unset.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabModeUtils
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetLayout

class TabSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Widget_ZSubTabLayoutStyle,
    interaction: TabSnippetInteraction? = null,
    config: TabConfig? = null
) : TabSnippetLayout(context, attrs, defStyleAttr, interaction, config),
    DataSetter<TabSnippetType3Data> {

    /**
     * Backing store for currentData. Item lookups, title colours and the bottom separator check
     * all read it.
     */
    private var currentSnippet: BaseTabSnippet? = null
    var listener: TabSnippetInteraction? = null
    /**
     * Seeded from the constructor argument. Click callbacks go to listener, not to this value.
     */
    private var tabInteraction: TabSnippetInteraction? = interaction

    /**
     * Used by configureTab: the first tab gets both margins, and every later tab gets only the end
     * margin.
     */
    private var tabMarginStart = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
    private var tabMarginEnd = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    /**
     * Applied as padding to each tab's container view.
     */
    private val horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    private val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    override var currentData: BaseTabSnippet?
        get() = currentSnippet
        set(snippet) {
            currentSnippet = snippet
        }

    override var interaction: TabSnippetInteraction?
        get() = tabInteraction
        set(interaction) {
            tabInteraction = interaction
        }

    override var marginEnd: Int
        get() = tabMarginEnd
        set(i) {
            tabMarginEnd = i
        }

    override var marginStart: Int
        get() = tabMarginStart
        set(i) {
            tabMarginStart = i
        }

    /**
     * A null item still produces a tab with the unstyled layout. An item that is not
     * TabSnippetType3ItemData makes styleTabView return early, so it is also left unstyled. A null
     * isSelected counts as unselected.
     */
    override fun bindTab(index: Int, item: BaseTabSnippetItem?, config: TabConfig?) {
        val inflater = LayoutInflater.from(context)
        val tabView = inflater.inflate(R.layout.tab_snippet_type_3_item, null, false)
        item?.let {
            styleTabView(
                tabView,
                (it as? TabSnippetType3ItemData)
            )
        }
        val tab = newTab()
            .apply {
                customView = tabView
            }
        configureTab(tab, index, item?.isSelected == true)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        updateTabState(tab, true)

        // A null tab yields -1.
        val index = tab?.position ?: -1
        // updateTabState has already run above, so the guard only stops tracking and the listener
        // call.
        currentData ?: return // Guard clause

        // Tracking and the listener receive the same item, looked up at the tab's position.
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(
            currentData?.items?.let { getItemAt(index, it) }
        )
        listener?.onTabSnippetItemClicked(currentData!!, currentData?.items?.let { getItemAt(index, it) }, index)
    }

    /**
     * Mirrors onTabSelected but sends only the unselect callback, with no tracking.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        updateTabState(tab, false)

        val index = tab!!.position
        currentData ?: return // Guard clause

        listener?.onTabSnippetItemUnSelected(currentData!!, currentData?.items?.let { getItemAt(index, it) })
    }

    /**
     * Re-tapping the selected tab neither tracks nor notifies the listener.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        // no-op
    }

    fun styleTabView(
        tabView: View,
        item: TabSnippetType3ItemData?          // <- nullable
    ) {
        // Items of other tab types get no styling at all.
        val data = item ?: return

        // Resolve colors ONCE (Integers)
        var activeTextColor = ContextCompat.getColor(context, R.color.sushi_black)
        var inActiveTextColor = ContextCompat.getColor(context, R.color.sushi_grey_500)

        // Font type 24 with a default colour chosen from the selection state. This colour is
        // replaced at the end of the method.
        tabView.findViewById<ZTextView?>(R.id.title)?.let { titleView ->
            titleView.setTextData(
                ZTextData.create(
                    24,
                    data.title,
                    defaultColor = if (item.isSelected == true) {
                        R.color.sushi_black
                    } else {
                        R.color.sushi_grey_500
                    }
                )
            )
        }

        // Only the colour for the current state is resolved. For example, a selected tab with no
        // activePrimaryColor ends up sushi_black, and an unselected tab with no
        // activeSecondaryColor ends up sushi_grey_500.
        if (item.isSelected == true) {
            context?.let { ctx ->
                val activePrimaryColorData = currentData?.tabConfig?.activePrimaryColor
                activeTextColor = resolveColorData(ctx, activePrimaryColorData)
                    ?: ContextCompat.getColor(context, R.color.sushi_black)
            }
        } else {
            context?.let { ctx ->
                val activeSecondaryColorData =
                    currentData?.tabConfig?.activeSecondaryColor
                inActiveTextColor = resolveColorData(ctx, activeSecondaryColorData)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_500)
            }
        }


        // Setting the colour last makes the tabConfig colours win over the default passed to
        // setTextData.
        tabView.findViewById<ZTextView?>(R.id.title)?.setTextColor(
            if (item.isSelected == true) activeTextColor else inActiveTextColor
        )
    }

    override fun setupListeners() {
        setTabIndicatorFullWidth(false)
        // setData later replaces this mode with the one from tabConfig.
        setTabMode(TabLayout.MODE_SCROLLABLE)
        clipToPadding = true
        elevation = context.resources.getDimension(R.dimen.sushi_spacing_pico)
        setBackgroundResource(R.color.sushi_white)
        setTabRippleColorResource(android.R.color.transparent)
        setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.sushi_black))
    }

    override fun updateTabState(tab: TabLayout.Tab?, selected: Boolean) {
        // Without a position there is no item to update.
        val position = tab?.position ?: -1
        if (position == -1) {
            return
        }

        tab?.customView?.let { view ->
            val item =
                currentData?.items?.let { getItemAt(position, it) }
             item?.let {
                 // Mutates the shared data item, so any later rebind of the same data shows the
                 // last selection.
                 it.isSelected = selected
                 syncSelectedIndex(position, it)
                 styleTabView(
                     view,
                     it as? TabSnippetType3ItemData
                 )
             }
        }
    }

    override fun configureTab(tab: TabLayout.Tab, position: Int, selected: Boolean) {
        super.configureTab(tab, position, selected)

        // Adjusts the container that holds the custom view, not the inflated view itself.
        val tabContainer = tab!!.customView?.parent as? LinearLayout
        tabContainer?.let { container ->
            container.minimumWidth = 0
            (container.layoutParams as? LinearLayout.LayoutParams)?.let { margins ->
                container.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
                // For three tabs: tab 0 gets marginStart and marginEnd, while tabs 1 and 2 get
                // only marginEnd. The gap between tabs is therefore marginEnd, and only the row's
                // leading edge gets the extra inset.
                if (position == 0) {
                    margins.marginStart = marginStart
                    margins.marginEnd = marginEnd
                } else {
                    margins.marginEnd = marginEnd
                }
            }


        }
    }

    override fun setData(data: TabSnippetType3Data?) {
        // If bgColor does not resolve, the background is cleared instead of keeping the white set
        // in setupListeners.
        this.context?.let { ctx ->
            return@let resolveColorData(
                ctx,
                data?.bgColor
            )
        }?.let { setBackgroundColor(it) } ?: setBackground(null)

        setSelectedTabIndicatorColor(
            resolveColorData(context, data?.tabConfig?.indicatorColor) ?: ContextCompat.getColor(
                context,
                R.color.sushi_black
            )
        )

        setupTabs(data)
        // A tabMode from the config overrides the scrollable mode set in setupListeners.
        setTabMode(TabModeUtils.toFixedFlag(data?.tabConfig?.tabMode))

        // currentData is read after setupTabs. A shown separator gives a zero bottom margin;
        // otherwise the margin is sushi_spacing_nano.
        val bottomMargin =
            if ((currentData as? TabSnippetType3Data)?.shouldShowBottomSeparator == true) {
                0
            } else {
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            }

        (layoutParams as? LinearLayout.LayoutParams)?.let {
            it.height = context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_3_height)
            it.bottomMargin = bottomMargin
            // Reassigning the params makes the new height and margin take effect.
            layoutParams = it
        }
    }
}
