package com.daldelia.quickdelivery.base.init

import android.content.Context
import androidx.fragment.app.o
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
        fragmentManager: o,
        cartLocationListener: CartLocationListener,
        locationUpdateType: LocationUpdateType
    )
}
