/*
 * Bundles MenuFab list entries with update and category-tab flags and a position; shouldUpdate
 * defaults to true.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.android.fab.MenuFab

class MenuFabData(
    val items: List<MenuFab.FabListData>,
    val shouldUpdate: Boolean = true,
    val hideCategoryTab: Boolean = false,
    val menuFabPosition: Int
)
