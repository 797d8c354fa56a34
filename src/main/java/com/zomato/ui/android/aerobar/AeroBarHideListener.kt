/*
 * Single-method callback that receives onHide notifications for the aerobar.
 */
package com.zomato.ui.android.aerobar

interface AeroBarHideListener {
    fun onHide()
}
