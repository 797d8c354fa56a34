/*
 * A titled group of listing items, built when a menu section has a non-empty item list.
 */
package com.application.zomato.user.drawer.data

import com.library.zomato.ordering.views.actionBar.DrawerSectionData
import com.zomato.ui.atomiclib.data.text.TextData

data class DrawerListingSectionData(
    val title: TextData?,
    val items: List<DrawerListingItem>
) : DrawerSectionData
