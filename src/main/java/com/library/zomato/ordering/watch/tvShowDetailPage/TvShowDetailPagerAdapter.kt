/*
 * Supplies the tab pages of the detail bottom sheet. Each title maps by index to one list of
 * items, and each page is a new tab fragment that is given that list and the shared tab listener.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.behaviour.ScrollingPagerAdapter

class TvShowDetailPagerAdapter(
    val titles: List<String>,
    val listOfTabData: List<List<UniversalRvData>>,
    val tabListener: TvShowDetailTabFragment.Listener? = null,
    fragmentManager: FragmentManager,
) : ScrollingPagerAdapter(
        fm = fragmentManager,
    ) {
    override fun getCount() = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getItem(position: Int): Fragment {
        val fragment = TvShowDetailTabFragment()
        // A position whose list is missing gets an empty list, so the fragment's items are never
        // left unset.
        fragment.items =
            listOfTabData?.getItemAt(position)
                ?: listOf()
        fragment.listener = tabListener
        return fragment
    }

    /**
     * POSITION_NONE makes the pager rebuild every page when the data set changes, instead of
     * reusing old fragments.
     */
    override fun getItemPosition(item: Any) = PagerAdapter.POSITION_NONE

    override fun saveState() = null

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
}
