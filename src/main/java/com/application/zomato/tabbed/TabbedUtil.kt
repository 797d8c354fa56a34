/*
 * Works out which of a tab's two sub-tab formats can serve a given index, and clears every
 * fragment from a fragment manager in a single transaction. The two helpers share no state. The
 * result of resolveSubTabVersion is an enum whose INVALID value means neither format holds the
 * index.
 */
package com.application.zomato.tabbed

import androidx.fragment.app.FragmentManager
import com.library.zomato.ordering.data.Tab
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

object TabbedUtil {

    // FALLBACK when both sub tab formats have an entry at the index.
    @JvmStatic
    fun resolveSubTabVersion(tab: Tab?, index: Int): SubTabVersion = when {
        // The index must be strictly below the list size. With three subtabs, index 2 qualifies
        // and index 3 does not. A null tab, or lists that are too short, end in INVALID.
        tab?.subtabs != null && (tab.subtabs?.size ?: 0) > index ->
            when {
                tab.subTabsV2 != null &&
                        (((tab.subTabsV2!!.data as? BaseTabSnippet)?.items?.size ?: 0)) > index ->
                    SubTabVersion.FALLBACK
                else -> SubTabVersion.SUBTAB
            }
        // This branch is reached only when the first format lacks the index, so V2 alone serves
        // it. Data that is not a BaseTabSnippet counts as size zero.
        tab?.subTabsV2 != null && (((tab.subTabsV2!!.data as? BaseTabSnippet)?.items?.size ?: 0)) > index ->
            SubTabVersion.SUBTAB_V2
        else -> SubTabVersion.INVALID
    }

    @JvmStatic
    fun removeAllFragments(fragmentManager: FragmentManager?) {
        if (fragmentManager == null) return

        // All removals share one transaction so they are committed together. A null manager
        // returns before any transaction is opened.
        val fragTransaction = fragmentManager.beginTransaction()
        fragmentManager.fragments?.let {
            for (fragment in it) {
                fragTransaction.remove(fragment)
            }
        }
        // commit() schedules the removals rather than running them on the spot.
        fragTransaction.commit()
    }

    enum class SubTabVersion { SUBTAB, SUBTAB_V2, FALLBACK, INVALID }
}
