/*
 * Shows a row of tabs from TabSnippetData and reports tab changes to a listener. The constructor
 * inflates the layout, checks its two required children and registers the view on its own
 * TabLayout. setData stores the data and rebuilds the tabs. onTabSelected compares the tapped
 * index with the stored selectedPosition, informs the listener and writes the new index back, so
 * rebinding the same data instance keeps the selection.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.EtaBinding
import com.calvizo.calvizoCommonsKit.utils.extensions.nonEmptyOrNull
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class TabSnippetView @JvmOverloads constructor(
    ctx: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: OnTabSelectedListener? = null
) : LinearLayout(ctx, attr, defStyleAttr),
    TabLayout.OnTabSelectedListener,
    DataSetter<TabSnippetData> {

    private var data: TabSnippetData? = null

    private val binding: EtaBinding

    init {
        val view = LayoutInflater.from(ctx)
            .inflate(R.layout.qd_layout_snippet_type_tab, this, false)
        addView(view)

        // Id of the first required child that could not be found
        var missingId = R.id.separator
        // missingId moves to tab_layout only after the separator is found, so the exception names
        // the first missing child.
        val separator = ViewFinder.findChildViewById(R.id.separator, view) as ZSeparator?
        var tabLayout: TabLayout? = null
        if (separator != null) {
            missingId = R.id.tab_layout
            tabLayout = ViewFinder.findChildViewById(R.id.tab_layout, view) as TabLayout?
        }
        if (separator == null || tabLayout == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = EtaBinding(view as ConstraintLayout, separator, tabLayout, 0)

        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

        (binding.etaIcon as TabLayout).addOnTabSelectedListener(this)
        (binding.etaIcon as TabLayout).setSelectedTabIndicator(R.drawable.qd_tab_indicator)
        // The width is set to MATCH_PARENT, the height to size_70, and all margins are cleared.
        (binding.etaIcon as TabLayout).layoutParams =
            ((binding.etaIcon as TabLayout).layoutParams as ConstraintLayout.LayoutParams).apply {
            // The cast above requires the tab layout's parent to be a ConstraintLayout, or
            // construction throws ClassCastException.
            width = ConstraintLayout.LayoutParams.MATCH_PARENT
            height = ResourceHelper.getDimensionPixelOffset(R.dimen.size_70)
            setMargins(0, 0, 0, 0)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val newTab = tab?.position ?: -1
        if (newTab == -1) return

        // Taps made before setData are dropped, because there is no stored selection to compare
        // with.
        val snippetData = data ?: return
        val prevTab = snippetData.selectedPosition

        // This also drops the select event fired when setData adds the stored selected tab, since
        // its index equals selectedPosition.
        if (prevTab == newTab) return

        // The listener runs before the write, so dataItem.selectedPosition still holds prevTab.
        // For example, going from 0 to 2 calls onTabSelected(2, 0, data) while
        // data.selectedPosition is still 0, then sets it to 2.
        listener?.onTabSelected(newTab, prevTab, snippetData)
        snippetData.selectedPosition = newTab
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Do nothing
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Do nothing
    }

    interface OnTabSelectedListener {
        fun onTabSelected(newTab: Int, prevTab: Int, dataItem: TabSnippetData)
    }

    override fun setData(data: TabSnippetData?) {
        data ?: return
        // The data is stored before any tabs are added, so the onTabSelected call that addTab
        // triggers finds it. A null argument keeps the previous data and tabs.
        this.data = data

        (binding.etaIcon as TabLayout).removeAllTabs()

        data.tabsData.nonEmptyOrNull()?.forEachIndexed { index, tabRendererData ->
            val isSelected = index == data.selectedPosition
            val tab = (binding.etaIcon as TabLayout).newTab()
            (binding.etaIcon as TabLayout).addTab(tab, index, isSelected)
            tab.text = tabRendererData.title
        }
    }
}
