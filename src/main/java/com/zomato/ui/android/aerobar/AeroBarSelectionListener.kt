/*
 * Callback that receives the AeroBarData of an item the user selected.
 */
package com.zomato.ui.android.aerobar

interface AeroBarSelectionListener {
    fun onItemSelected(data: AeroBarData)
}
