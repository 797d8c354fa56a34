package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.providers.ExtraUserResDataProviderImpl
import com.library.zomato.ordering.menucart.providers.ExtraUserResData
import com.library.zomato.ordering.menucart.rv.data.cart.ActionMappingData
import com.library.zomato.ordering.menucart.viewmodels.OfferUnlockPopupHelper
import com.library.zomato.ordering.utils.AppContextualParamsHelper

class CartDataAdapter(private val cartRepo: CartRepoImpl) : CartDataProvider {

    override fun getActionDataMap(): Map<String, ActionMappingData?> {
        return cartRepo.actionDataMap
    }

    override fun getAppContextualDataProvider(): AppContextualParamsDataProvider {
        return object : AppContextualParamsDataProvider {
            override fun getAppContextualParams(): String {
                return AppContextualParamsHelper.serializeAppContextualParams()
            }
        }
    }

    override fun getCartVoucherDataProvider(): CartVoucherDataProvider {
        return cartRepo.getCartVoucherDataProvider()
    }

    override fun getExtraUserResDataProvider(): ExtraUserResDataProvider {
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

    override fun getGoldDataProvider(): GoldDataProvider {
        val dataProvider = cartRepo.getGoldCartDataProvider()
        dataProvider.isGoldApplied = cartRepo.menuRepository.isGoldApplied
        return dataProvider
    }

    override fun getInstructionDataProvider(): InstructionDataProvider {
        return object : InstructionDataProvider {
            override fun getInstruction(): String? {
                return cartRepo.getDeliveryInstructionData()
            }
        }
    }

    override fun getInstructionDataV2Provider(): InstructionDataProvider {
        return object : InstructionDataProvider {
            override fun getInstruction(): String? {
                return cartRepo.getDeliveryInstructionV2Data()
            }
        }
    }

    override fun getInteractiveSnippetStatesDataProvider(): InteractiveSnippetsDataProvider? {
        return cartRepo.getInteractiveSnippetStateDataProvider()
    }

    override fun getMenuCartInitModelProvider(): MenuCartInitModel {
        return cartRepo.menuRepository.initModel
    }

    override fun getOfferDataProvider(): OfferDataProvider {
        return object : OfferDataProvider {
            override fun getOfferPopupImpressionList(): List<String?>? {
                val offerUnlockPopupHelper: OfferUnlockPopupHelper? =
                    cartRepo.menuRepository.menuOfferUnlockPopupHandler
                return if (offerUnlockPopupHelper != null) offerUnlockPopupHelper.shownPopupIds ?: ArrayList() else ArrayList()
            }
        }
    }

    override fun getPaymentDataProvider(): PaymentDataProvider {
        return cartRepo.getPaymentDataProvider()
    }

    override fun getZomatoCreditDataProvider(): ZomatoCreditDataProvider {
        return cartRepo.getZomatoCreditDataProvider()
    }
}
