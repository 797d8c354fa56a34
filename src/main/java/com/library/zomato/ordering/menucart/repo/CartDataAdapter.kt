/*
 * Exposes the cart repository's state to request-building code through the CartDataProvider
 * interface, reading CartRepoImpl each time a property is accessed instead of caching anything.
 * Several properties hand back repository fields as they are. Others build a fresh object on every
 * read: the extra user and restaurant data, the contextual-params wrapper, and small inner
 * adapters for delivery instructions and offer popups. Those adapters read the repository only
 * when their own property is read. The gold provider getter also writes the menu's current
 * gold-applied flag onto the repository's provider before returning it.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider.AppContextualParamsDataProvider
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider.CartVoucherDataProvider
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider.ExtraUserResDataProvider
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider.GoldDataProvider
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider.InstructionDataProvider
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider.InteractiveSnippetsDataProvider
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider.OfferDataProvider
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider.PaymentDataProvider
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider.ZomatoCreditDataProvider
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.providers.ExtraUserResDataProviderImpl
import com.library.zomato.ordering.menucart.providers.ExtraUserResData
import com.library.zomato.ordering.menucart.rv.data.cart.ActionMappingData
import com.library.zomato.ordering.menucart.viewmodels.OfferUnlockPopupHelper
import com.library.zomato.ordering.utils.AppContextualParamsHelper

class CartDataAdapter(private val cartRepo: CartRepoImpl) : CartDataProvider {

    override val actionDataMap: Map<String, ActionMappingData?>
        get() {
        return cartRepo.actionDataMap
    }

    override val appContextualDataProvider: AppContextualParamsDataProvider
        get() {
        // A new anonymous object is returned on each read, and it serializes the params only when
        // appContextualParams is read; a null serialization becomes an empty string.
        return object : AppContextualParamsDataProvider {
            override val appContextualParams: String
                get() {
                return AppContextualParamsHelper.serializeAppContextualParams() ?: ""
            }
        }
    }

    override val cartVoucherDataProvider: CartVoucherDataProvider?
        get() {
        return cartRepo.cartVoucherDataProvider
    }

    override val extraUserResDataProvider: ExtraUserResDataProvider
        get() {
        val phone: String? = cartRepo.user?.phone
        // The address id prefers the saved user address, then the selected location's address id;
        // when neither is set it is 0, which is sent as "0".
        val addressId: Int = cartRepo.selectedLocation.userAddress?.id
            ?: cartRepo.selectedLocation.zomatoLocation?.addressId ?: 0
        // Vendor id and vendor auth key are sent only in the pre-address flow, and the key is also
        // dropped when it is null or empty, so outside that flow both are null.
        val vendorId: String? = if (cartRepo.isPreAddress) cartRepo.vendorId.toString() else null
        val vendorAuthKey: String? =
            if (cartRepo.isPreAddress && !cartRepo.vendorAuthKey
                    .isNullOrEmpty()
            ) cartRepo.vendorAuthKey else null
        val data = ExtraUserResData(
            phone,
            cartRepo.resId.toString(),
            addressId.toString(),
            vendorId,
            vendorAuthKey,
            cartRepo.contactId,
            cartRepo.userName
        )
        return ExtraUserResDataProviderImpl(data)
    }

    override val goldDataProvider: GoldDataProvider?
        get() {
        val dataProvider = cartRepo.goldCartDataProvider
        // Each read copies the menu's gold-applied flag into the shared provider as a side effect;
        // when the repository has no gold provider, nothing is set and null is returned.
        dataProvider?.goldApplied = cartRepo.menuRepository.isGoldApplied
        return dataProvider
    }

    override val instructionDataProvider: InstructionDataProvider
        get() {
        // A fresh adapter is made on every read; it keeps no copy of the text and fetches it from
        // the repository when its instruction is accessed.
        return DeliveryInstructionAdapter()
    }

    override val instructionDataV2Provider: InstructionDataProvider
        get() {
        return DeliveryInstructionV2Adapter()
    }

    override val interactiveSnippetStatesDataProvider: InteractiveSnippetsDataProvider?
        get() {
        return cartRepo.interactiveSnippetStateDataProvider
    }

    override val menuCartInitModelProvider: MenuCartInitModel
        get() {
        return cartRepo.menuRepository.initModel
    }

    override val offerDataProvider: OfferDataProvider
        get() {
        return OfferDataAdapter()
    }

    override val paymentDataProvider: PaymentDataProvider
        get() {
        return cartRepo.paymentDataProvider
    }

    override val zomatoCreditDataProvider: ZomatoCreditDataProvider
        get() {
        return cartRepo.zomatoCreditDataProvider
    }

    /**
     * Declared inner so it can reach the enclosing adapter's repository; it returns whatever
     * delivery instruction the repository holds at that moment, possibly null.
     */
    inner class DeliveryInstructionAdapter : InstructionDataProvider {
        override val instruction: String?
            get() {
            return cartRepo.deliveryInstructionData
        }
    }

    inner class DeliveryInstructionV2Adapter : InstructionDataProvider {
        override val instruction: String?
            get() {
            return cartRepo.deliveryInstructionV2Data
        }
    }

    inner class OfferDataAdapter : OfferDataProvider {
        override val offerPopupImpressionList: List<String>
            get() {
            val offerUnlockPopupHelper: OfferUnlockPopupHelper? =
                cartRepo.menuRepository.menuOfferUnlockPopupHandler
            // Without a popup handler the impression list is an empty list rather than null, so
            // callers need not null-check it.
            return if (offerUnlockPopupHelper != null) offerUnlockPopupHelper.popupIds else ArrayList()
        }
    }
}
