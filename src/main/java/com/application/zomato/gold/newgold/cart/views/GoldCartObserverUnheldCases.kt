// Kinds 3 (GiftFSEViewModelImpl), 4 (HealthyCustomisationViewModel), 7 (OrderForSomeOneViewModelImpl) and the
// else branch (ZWalletCartFragment) of GoldCartObserver. Nothing in the source builds GoldCartObserver with these
// kinds (it is built with 0, 1, 2, 5 and 6), and they need members the source does not hold
// (handlePaymentInstrumentsResource, customisationLiveData, onAddContactResult, ZWalletCartFragment.setButton), so
// they stay outside the build. GoldCartObserver does not call this function; the kinds' lines stand here as they
// stood in its when.
package com.application.zomato.gold.newgold.cart.views

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.MediatorLiveData
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV2.cartPage.domain.ZomatoPayV2CartViewContract
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import com.library.zomato.jumbo2.SwitchActionRunnable
import com.library.zomato.ordering.gifting.GiftFSEViewModelImpl
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.healthy.viewmodel.HealthyCustomisationViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewContract
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuLiveDataObserver
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.rv.AddressTagWithTextViewHolder
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagTextViewModel
import com.library.zomato.ordering.orderForSomeOne.viewmodel.OrderForSomeOneViewModelImpl
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.wallet.WalletEventKeys
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletCartVM
import payments.zomato.wallet.rechargeCart.view.ZWalletCartFragment

/**
 * The observed value arrives as Any? and is cast to the type that the observer kind expects.
 * target and data are the receiver's properties and are cast the same way. A cast that does not
 * match throws ClassCastException. Any observerId other than 3, 4 or 7 falls to the else branch,
 * which treats target as a ZWalletCartFragment and passes data as its ZWalletCartVM and value as
 * the button data.
 */
internal fun GoldCartObserver.unheldOnChanged(value: Any?) {
        when (observerId) {
            // Kind 3 forwards data as a MediatorLiveData and value as a Resource to the gifting
            // view model. Both casts are nullable, so a null value or null data reaches the
            // handler as null and does not throw.
            3 -> {
                (target as GiftFSEViewModelImpl).handlePaymentInstrumentsResource((data as MediatorLiveData<*>?), (value as Resource<*>?))
            }
            // Kind 4 does not apply the value itself. It starts observing the view model's
            // customisationLiveData and passes the value on to the new MenuLiveDataObserver.
            4 -> {
                val viewModel = target as HealthyCustomisationViewModel
                // The fragment supplies viewLifecycleOwner, so the LiveData observation ends when
                // the fragment's view is destroyed, not when the fragment is.
                val fragment = data as MenuCustomizationFragment
                // A null value still reaches MenuLiveDataObserver as a null nextPageData. If
                // customisationLiveData is null, the safe call skips observing altogether.
                val nextPageData = value as NextPageDataHealthy?
                viewModel.customisationLiveData?.observe(fragment.viewLifecycleOwner, MenuLiveDataObserver(fragment, 0, nextPageData))
            }
            // Kind 7 has the same shape as kind 3, but it sends the contact result to the
            // order-for-someone view model. Null data or a null value passes through as null.
            7 -> {
                (target as OrderForSomeOneViewModelImpl).onAddContactResult((data as MediatorLiveData<*>?), (value as Resource<*>?))
            }
            else -> {
                (target as ZWalletCartFragment).setButton((data as ZWalletCartVM?), (value as GenericCartButton.CartButtonData?))
            }
        }
}
