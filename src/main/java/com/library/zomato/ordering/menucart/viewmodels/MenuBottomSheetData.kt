/*
 * Pairs a bottom sheet type with its title string.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.zomato.zdatakit.restaurantModals.BottomSheetType

class MenuBottomSheetData(val bottomSheetType: BottomSheetType, val title: String)
