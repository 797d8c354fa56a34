/*
 * Callbacks for address work. Two of them open an address picker from a Context: one for the cart,
 * and one chosen by AddressSelectionType.
 */
package com.daldelia.quickdelivery.base.init

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.common.models.LocationUpdateType
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment

interface AddressPickerCallback {
    fun openCartAddressSelection(context: Context)
    /**
     * Both parameters are non-null, unlike the nullable activity and cart that refreshLocation
     * takes.
     */
    fun openAddressSelection(context: Context, addressSelectionType: AddressSelectionType)
    /**
     * Unlike the prompts above, this takes no Context, only fragmentActivity, the cart and
     * locationUpdateType.
     */
    fun refreshLocation(
        fragmentActivity: FragmentActivity?,
        param: CartFragment?,
        locationUpdateType: LocationUpdateType
    )
}
