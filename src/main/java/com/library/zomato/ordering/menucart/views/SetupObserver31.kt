package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.zomato.ui.android.fab.MenuFab

/**
 * fabListEvent's observer: the picked fab list entry (with the restaurant name). Read from the
 * name: the fragment shows it in its own views, highlighting the entry in the menu fab's list and
 * selecting its category tab. It does not call the view model's showFabList, which posts this
 * event again.
 */
class SetupObserver31(private val fragment: MenuFragment) : Observer<Pair<MenuFab.FabListData, String>> {
    override fun onChanged(value: Pair<MenuFab.FabListData, String>) {
        if (!fragment.isAdded) return
        val menuId = value.first.menuId
        fragment.menuFab.highlightItem(menuId)
        fragment.scrollToMenuCategory(menuId)
    }
}
