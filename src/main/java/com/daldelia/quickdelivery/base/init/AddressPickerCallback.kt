package com.daldelia.quickdelivery.base.init

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.common.models.LocationUpdateType
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.daldelia.quickdelivery.ui.screens.cart.views.CartLocationListener

interface AddressPickerCallback {
    fun showLocationPrompt(context: Context)
    fun showAddressSelection(context: Context, addressSelectionType: AddressSelectionType)
    /**
     * Unlike the prompts above, this takes no Context, only fragmentManager, cartLocationListener
     * and locationUpdateType.
     */
    fun onLocationUpdate(
        fragmentManager: FragmentActivity,
        cartLocationListener: CartLocationListener,
        locationUpdateType: LocationUpdateType
    )
}
