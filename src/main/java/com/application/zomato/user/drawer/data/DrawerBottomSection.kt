/*
 * Holds the listing items built from the side menu's bottom sections.
 */
package com.application.zomato.user.drawer.data

import com.library.zomato.ordering.views.actionBar.DrawerSectionData

data class DrawerBottomSection(val items: List<DrawerListingItem>) : DrawerSectionData
