package com.library.zomato.ordering.views.actionBar

/**
 * Marks the data of one drawer section (DrawerSection.data).
 */
interface DrawerSectionData
