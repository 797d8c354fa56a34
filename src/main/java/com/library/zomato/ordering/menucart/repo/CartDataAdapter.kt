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
        return object : AppContextualParamsDataProvider {
            override val appContextualParams: String
                get() {
                return AppContextualParamsHelper.serializeAppContextualParams()
            }
        }
    }

    override val cartVoucherDataProvider: CartVoucherDataProvider
        get() {
        return cartRepo.cartVoucherDataProvider
    }

    override val extraUserResDataProvider: ExtraUserResDataProvider
        get() {
        val phone: String? = cartRepo.getUser()?.phone
        val addressId: Int = cartRepo.getSelectedLocation().getUserAddress()?.id
            ?: cartRepo.getSelectedLocation().getZomatoLocation()?.addressId ?: 0
        val vendorId: String? = if (cartRepo.isPreAddress()) cartRepo.getVendorId().toString() else null
        val vendorAuthKey: String? =
            if (cartRepo.isPreAddress() && !cartRepo.getVendorAuthKey()
                    .isNullOrEmpty()
            ) cartRepo.getVendorAuthKey() else null
        val data = ExtraUserResData(
            phone,
            cartRepo.getResId().toString(),
            addressId.toString(),
            vendorId,
            vendorAuthKey,
            cartRepo.userResExtraInfo,
            cartRepo.getUserName()
        )
        return ExtraUserResDataProviderImpl(data)
    }

    override val goldDataProvider: GoldDataProvider
        get() {
        val dataProvider = cartRepo.goldCartDataProvider
        dataProvider.isGoldApplied = cartRepo.menuRepository.isGoldApplied
        return dataProvider
    }

    override val instructionDataProvider: InstructionDataProvider
        get() {
        return object : InstructionDataProvider {
            override val instruction: String?
                get() {
                return cartRepo.getDeliveryInstructionData()
            }
        }
    }

    override val instructionDataV2Provider: InstructionDataProvider
        get() {
        return object : InstructionDataProvider {
            override val instruction: String?
                get() {
                return cartRepo.getDeliveryInstructionV2Data()
            }
        }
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
        return object : OfferDataProvider {
            override val offerPopupImpressionList: List<String>
                get() {
                val offerUnlockPopupHelper: OfferUnlockPopupHelper? =
                    cartRepo.menuRepository.menuOfferUnlockPopupHandler
                return if (offerUnlockPopupHelper != null) offerUnlockPopupHelper.shownPopupIds ?: ArrayList() else ArrayList()
            }
        }
    }

    override val paymentDataProvider: PaymentDataProvider
        get() {
        return cartRepo.paymentDataProvider
    }

    override val zomatoCreditDataProvider: ZomatoCreditDataProvider
        get() {
        return cartRepo.zomatoCreditDataProvider
    }
}
