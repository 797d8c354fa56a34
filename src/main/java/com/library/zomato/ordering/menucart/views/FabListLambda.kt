/*
 * Pushes MenuFabData into a MenuFab and the fragment's category tabs. Null data hides the fab
 * container. Otherwise the fab gets copies of the items, and the tab row is hidden, shown, or
 * rebuilt from the items when shouldUpdate is set. The container's visibility is then decided from
 * the item count, the search state and whether a MenuSearchFragment is attached. Finally the first
 * item's menuId is highlighted.
 */
package com.library.zomato.ordering.menucart.views

import android.text.TextUtils
import android.view.View
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.utils.getItemAt

internal class FabListLambda(
    private val fabData: MenuFabData?,
    private val fragment: MenuFragment
) : (MenuFab?) -> Unit {
    override fun invoke(fab: MenuFab?) {
        fab?.let {
            if (fabData == null) {
                fragment.fabContainer.visibility = View.GONE
            } else {
                // copy() gives the fab its own FabListData objects, separate from fabData.items,
                // which the tabs and fragment.fabList keep using.
                val tempData = ArrayList<MenuFab.FabListData>()
                for (item in fabData.items) {
                    tempData.add(item.copy())
                }

                if (fabData.hideCategoryTab) {
                    fragment.binding.menuCatTabs.visibility = View.GONE
                } else {
                    val tabs = fragment.binding.menuCatTabs
                    tabs.visibility = View.VISIBLE
                    if (fabData.shouldUpdate) {
                        val items = fabData.items
                        fragment.fabList = items

                        // This overrides the VISIBLE set above, so an empty list hides the tabs
                        // even when hideCategoryTab is false.
                        tabs.visibility = (if (items.isNotEmpty()) View.VISIBLE else View.GONE)

                        // Old listeners are cleared before new ones are added, so repeated calls
                        // do not stack duplicate tab listeners.
                        tabs.clearOnTabSelectedListeners()
                        tabs.addOnTabSelectedListener(MenuFragmentTabListener(fragment))
                        tabs.setTabImpressionListener(
                            MenuTabSelectListener(fragment)
                        )
                        // tabSelectionSuppressed stays false for the whole removal and re-adding
                        // of tabs and becomes true only after the last tab is added.
                        fragment.tabSelectionSuppressed = false
                        tabs.removeAllTabs()

                        for (item in items) {
                            // Titles longer than three words are shortened to the first three
                            val words = item.title.split(" ")
                            // For example, "Chef Special Combo Meals" has four words, so its tab
                            // reads "Chef Special Combo...". Splitting on a single space means
                            // repeated spaces create empty words that also count.
                            val shortName = if (words.size > 3) {
                                TextUtils.concat(words[0], " ", words[1], " ", words[2], "...")
                            } else {
                                item.title
                            }
                            val tab = tabs.newTab()
                            tab.setText(shortName)

                            // Only the first tab added to an empty row is passed true for
                            // selection, so the first item ends up selected.
                            val wasEmpty = tabs.tabCount == 0
                            tabs.addTab(tab, tabs.tabCount, wasEmpty)
                        }
                        fragment.tabSelectionSuppressed = true

                        // After the rebuild the tab strip is scrolled back to its start.
                        tabs.scrollTo(0, 0)
                    }
                }
                fab.setList(tempData.toList())

                // The cases are checked in order and the first match wins, so an empty list hides
                // the button without resetting snackbarSwitchEnabled.
                val shouldShowButton: Boolean = when {
                    fabData.items.isEmpty() -> false
                    // snackbarSwitchEnabled (set when a fab tab is selected) is used once. It hides the button for this pass and is
                    // then reset to false.
                    fragment.snackbarSwitchEnabled && fragment.menuViewModel?.isSearchActive() == true -> {
                        fragment.snackbarSwitchEnabled = false
                        false
                    }
                    // The button stays hidden while a MenuSearchFragment is attached under this
                    // tag. requireActivity throws if the fragment is not attached to an activity.
                    fragment.requireActivity().supportFragmentManager.findFragmentByTag("MenuSearchFragment") is MenuSearchFragment -> {
                        false
                    }
                    else -> true
                }

                fragment.fabContainer.visibility = if (shouldShowButton) View.VISIBLE else View.GONE
            }
            // Only the first item is highlighted, and only when it has a menuId; null data
            // highlights nothing.
            fabData?.items?.let { items ->
                getItemAt(0, items)?.menuId?.let { menuId ->
                    fab.highlightItem(menuId)
                }
            }
        }
    }
}
