/*
 * Declares callbacks for a sheet's dismiss request and a submitted rating.
 */
package com.zomato.crystal.view

interface SheetActionListener {
    fun onSheetDismissRequested()
    fun onRatingSubmitted(rating: String)
}
