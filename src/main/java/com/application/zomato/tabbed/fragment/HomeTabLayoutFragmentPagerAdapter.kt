/*
 * Supplies pager fragments and tab data from a list of SubTabProvider objects, using each
 * provider's hash as the stable item id. getItem builds fragments through TabFragmentFactory,
 * stamps that id into LazyStubFragment arguments and caches them by position. getItemPosition
 * later matches stubs back to providers by comparing against that id. destroyItem and finishUpdate
 * batch removals into one committed transaction per update.
 */
package com.application.zomato.tabbed.fragment

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.legacy.TabData

class HomeTabLayoutFragmentPagerAdapter(fm: FragmentManager, private val trackId: String) :
    FragmentPagerAdapter(fm), TabData.TabDataProvider {

    val fragmentManager = fm
    private var currentTransaction: FragmentTransaction? = null
    /**
     * Position-to-fragment cache for getExistingFragment; notifyDataSetChanged empties it.
     */
    private val fragmentsMap by lazy {
        SparseArray<Fragment>()
    }

    var providers: List<SubTabProvider>? = null

    override fun getTabData(position: Int): TabData {
        // When providers is null, the tab gets an empty title and icon and null images.
        val provider = providers?.let { CommonExtensions.getOrNull(position, it) }
        return TabData(
            position,
            provider?.title ?: "",
            provider?.icon ?: "",
            provider?.leftImageData,
            provider?.rightImageData
        )
    }

    /**
     * Every destroyItem call in one update shares a single transaction. finishUpdate commits
     * it and resets it to null, so the next update begins a new one.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }

        // Removes the fragment outright after the base class has handled it; obj must be a
        // Fragment or the cast throws.
        currentTransaction!!.remove(obj as Fragment)
    }

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        // Commits synchronously and tolerates state loss, so the removals apply even after the
        // host has saved its state.
        currentTransaction?.commitNowAllowingStateLoss()
        currentTransaction = null
    }

    override fun getCount(): Int {
        return providers?.size ?: 0
    }

    override fun getItemPosition(obj: Any): Int {
        if (obj is LazyStubFragment) {
            val index = providers?.indexOfFirst {
                it.hashCode().toLong() == obj.stubHashCode
            } ?: -1

            // A stub whose provider is still present keeps its fragment at the provider's new
            // index; any other fragment returns POSITION_NONE and is destroyed.
            if (index > -1) {
                obj.shouldInvalidate()
                return index
            }
        }
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? = getTabData(position).title

    override fun notifyDataSetChanged() {
        fragmentsMap.clear()
        super.notifyDataSetChanged()
    }

    /**
     * Returning null means the adapter saves no state of its own.
     */
    override fun saveState(): Parcelable? = null

    override fun getItem(position: Int): Fragment {
        val provider = providers?.let { CommonExtensions.getOrNull(position, it) }
        val fragment =
            TabFragmentFactory.createFragment(provider, trackId, position) ?: throw IllegalArgumentException()
        val itemId = getItemId(position)
        if (fragment is LazyStubFragment) {
            fragment.arguments = fragment.updateHashCodeInBundle(fragment.arguments, itemId)
        }
        fragmentsMap.put(position, fragment)
        return fragment
    }

    override fun getItemId(position: Int): Long {
        // A provider that hashes to 42 gives id 42. When providers is null, the position is used,
        // but a position past the list's end throws.
        return providers?.get(position)?.hashCode()?.toLong() ?: position.toLong()
    }

    fun getExistingFragment(position: Int): Fragment? {
        return fragmentsMap.get(position)
    }
}
