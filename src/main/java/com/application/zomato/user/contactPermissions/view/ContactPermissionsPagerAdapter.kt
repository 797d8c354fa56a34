/*
 * Supplies a view pager with one ContactPermissionsTabFragment for each entry in tabs, and takes
 * each page title from that tab's title text. Every fragment gets the same interaction callback.
 * Until tabs is set the pager has zero pages.
 */
package com.application.zomato.user.contactPermissions.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.zomato.user.contactPermissions.data.TabResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.bottomsheet.behaviour.ScrollingPagerAdapter

class ContactPermissionsPagerAdapter(val interaction: ContactPermissionsPagerAdapter.Interaction, fm: FragmentManager) : ScrollingPagerAdapter(fm) {

    var tabs: List<TabResponse>? = null

    /**
     * Keyed by page position. Each getItem call overwrites the entry, so it holds the most
     * recently created fragment for each page.
     */
    var fragments = HashMap<Int, ContactPermissionsTabFragment>()
    interface Interaction {
        fun onItemAction(itemData: ActionItemData, actionListener: ApiCallActionListener?)
    }

    override fun getCount(): Int {
        return tabs?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Falls back to an empty title when tabs is null or any step of the chain yields null.
        return tabs?.let { getItemAt(position, it) }?.tabData?.titleData?.text ?: ""
    }

    override fun getItem(position: Int): Fragment {
        val fragment = ContactPermissionsTabFragment(tabs?.let { getItemAt(position, it) }, interaction)
        fragments.put(position, fragment)
        return fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone makes the pager rebuild all pages on notifyDataSetChanged
        // instead of keeping old fragments.
        return POSITION_NONE
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    override fun saveState(): Parcelable? {
        return null
    }

}
