/*
 * Builds one tab fragment per entry in pageTabs for a scrolling view pager. Each getItem call
 * takes an adapter from the interaction, fills it with that tab's items and records the new
 * fragment in tabFragments under its position. The page count and titles are read from pageTabs,
 * so it must be set before the pager asks for pages.
 */
package com.library.zomato.ordering.dine.tableReview.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewPageTabData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.bottomsheet.behaviour.ScrollingPagerAdapter

class TableReviewPagerAdapter(val interaction: TableReviewPagerInteraction, fm: FragmentManager
) : ScrollingPagerAdapter(fm) {

    var pageTabs: List<DineTableReviewPageTabData>? = null

    /**
     * Recreating a position overwrites its entry; nothing here ever removes entries.
     */
    var tabFragments = HashMap<Int, DineTableReviewTabFragment>()

    override fun getCount(): Int {
        return pageTabs?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pageTabs?.let { getItemAt(position, it) }?.title?.text ?: ""
    }

    override fun getItem(position: Int): Fragment {
        val adapter = interaction.getTabAdapter()

        adapter.replaceItems(
            pageTabs?.let { getItemAt(position, it) }?.items ?: emptyList()
        )

        return DineTableReviewTabFragment(adapter, interaction).also {
            tabFragments[position] = it
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // Every page is reported as changed, so the pager destroys and recreates pages whenever
        // the data set changes, and with no saved state old pages are never restored.
        return PagerAdapter.POSITION_NONE
    }

    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // do nothing
    }

    interface TableReviewPagerInteraction : DineTableReviewTabFragment.Interaction {
        fun getTabAdapter(): UniversalAdapter
    }
}
