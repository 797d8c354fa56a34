/*
 * setData rebuilds one ZTextView per category inside a horizontal LinearLayout, resets the
 * selection to index 0 and calls styleTabs, which restyles every child from currentData and
 * selectedIndex. Taps go through onTabClicked, which ignores the selected tab, updates
 * selectedIndex, restyles, then notifies the interaction. Other code can read currentData and
 * selectedIndex, but only this class sets them.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * A row of transaction category tabs. The first category is selected when data is bound; tapping
 * another one selects it and reports it, with the snippet's empty-state data, to [interaction].
 */
class TransactionsTabActions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TransactionTabInteraction? = null
) : HorizontalScrollView(context, attrs, defStyleAttr), DataSetter<TransactionTabsData> {

    interface TransactionTabInteraction {
        fun onTransactionTabSelected(tabData: TransactionCategoryData, tabsEmptyStateData: TabsEmptyStateData?)
    }

    var currentData: TransactionTabsData? = null
        private set
    var selectedIndex: Int = 0
        private set

    private val spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    private val tabRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    init {
        isHorizontalScrollBarEnabled = false
        addView(tabRow)
    }

    override fun setData(item: TransactionTabsData?) {
        // A null item returns here and leaves the old tabs and data in place.
        currentData = item ?: return
        // The old tabs are removed first, so a rebind replaces the row instead of adding to it.
        tabRow.removeAllViews()
        item.transactionCategoriesData.orEmpty().forEachIndexed { index, category ->
            tabRow.addView(ZTextView(context).apply {
                gravity = Gravity.CENTER
                setPadding(spacing, spacing / 2, spacing, spacing / 2)
                // Each listener keeps the index and category from this bind.
                setOnClickListener { onTabClicked(index, category) }
            })
        }
        // Binding marks the first tab but does not report it to the interaction.
        selectedIndex = 0
        styleTabs()
    }

    private fun onTabClicked(index: Int, category: TransactionCategoryData) {
        // Tapping the selected tab again does nothing, so the interaction hears only real
        // switches.
        if (index == selectedIndex) return
        selectedIndex = index
        styleTabs()
        interaction?.onTransactionTabSelected(category, currentData?.tabsEmptyStateData)
    }

    private fun styleTabs() {
        val categories = currentData?.transactionCategoriesData.orEmpty()
        for (i in 0 until tabRow.childCount) {
            // The selected tab gets type 24 and the primary colour, the others type 14 and the
            // secondary colour; with selectedIndex 1, only child 1 is drawn large.
            val isSelected = i == selectedIndex
            (tabRow.getChildAt(i) as? ZTextView)?.bindTextData(
                ZTextData.create(
                    type = if (isSelected) 24 else 14,
                    textData = categories.getOrNull(i)?.titleData,
                    colorAttr = if (isSelected) android.R.attr.textColorPrimary else android.R.attr.textColorSecondary
                )
            )
        }
    }
}
