/*
 * Carries one computed cart state as a single value. It holds the items grouped under string keys
 * in a map; the bill, popup, cancellation and subtotal line lists; promo, gold, tip, instruction
 * and address data; and the response code, status and message. It also holds the request context:
 * the trigger timestamp, a CartMode and a CartPageLoadCallType. CartData has only a constructor
 * and no behaviour, so all reading of these values happens in code that receives an instance.
 * Nullable fields may be absent, while the flags, subtotal, currency and sections are always
 * supplied.
 */
package com.library.zomato.ordering.menucart.repo

import android.util.SparseBooleanArray
import com.library.zomato.ordering.data.BottomStickySnippetData
import com.library.zomato.ordering.data.CalculateCartExtra
import com.library.zomato.ordering.data.CartBillDropdownData
import com.library.zomato.ordering.data.CartBillSummaryV2Data
import com.library.zomato.ordering.data.CartHeaderItemData
import com.library.zomato.ordering.data.CartItemsHeaderData
import com.library.zomato.ordering.data.CartItemsTagData
import com.library.zomato.ordering.data.InfoData
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.OrderItemBottomSectionData
import com.library.zomato.ordering.data.OrderPlacePopupData
import com.library.zomato.ordering.data.OutOfStockItemData
import com.library.zomato.ordering.data.ProBenefitsData
import com.library.zomato.ordering.data.PromoCodeData
import com.library.zomato.ordering.data.PromoCodeOfferData
import com.library.zomato.ordering.data.SpecialInstructions
import com.library.zomato.ordering.data.ZomatoBalanceData
import com.library.zomato.ordering.data.kyc.CartItemBottomSectionData
import com.library.zomato.ordering.data.tips.RunnrTip
import com.library.zomato.ordering.menucart.gold.data.CartGoldPlanSection
import com.library.zomato.ordering.menucart.gold.data.OrderGoldData
import com.library.zomato.ordering.menucart.models.CartResInfoData
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO
import com.library.zomato.ordering.menucart.rv.data.SectionsHeadersItem
import com.library.zomato.ordering.menucart.rv.data.cart.SavingsData
import com.library.zomato.ordering.menucart.rv.data.cart.SavingsDataItem
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.snippets.SnippetResponseData
import payments.zomato.paymentkit.basePaymentHelper.CartButtonNetworkData

/**
 * As a plain class rather than a data class, it gets no generated equals, hashCode or copy, so two
 * instances compare by identity and changing any field means building a new instance. zCreditsData
 * and shouldShowHighlightStrip have no default yet follow defaulted parameters, so a call that
 * leaves out any earlier default must pass them by name. Every property is a val, but cart, the
 * ArrayList fields and extraHashMap hold mutable containers. Their contents can still change after
 * construction, and every holder of the same instance sees that change.
 */
class CartData(
    val address: AddressResultModel?,
    val cart: HashMap<String, ArrayList<OrderItem>>,
    val cartItemsHeader: CartItemsHeaderData?,
    val billItems: ArrayList<OrderItem>?,
    val cartInfoText: List<InfoData>?,
    val popUpItems: ArrayList<OrderItem>?,
    val dropdownData: CartBillDropdownData?,
    val cancellationPopUpItems: ArrayList<OrderItem>?,
    val subtotalSummaryPopupItems: ArrayList<OrderItem>?,
    val promoCodeOfferSnippetData: PromoCodeOfferData?,
    val proBenefitsData: ProBenefitsData?,
    val promoCodeLegacyData: PromoCodeData?,
    val promoVisibility: Boolean,
    val extras: List<CalculateCartExtra>?,
    val runnrTip: RunnrTip?,
    val specialInstructions: SpecialInstructions?,
    val specialInstruction: String?,
    val subtotal: Double,
    val currency: String,
    val currencySuffix: Boolean,
    val sections: List<String>,
    val billSummaryItem: OrderItem?,
    val extraHashMap: SparseBooleanArray,
    val goldData: OrderGoldData?,
    val goldPlanData: CartGoldPlanSection?,
    val cartResInfoData: CartResInfoData?,
    val onTimeOrFree: OnTimeOrFree?,
    val checkoutButtonData: CartButtonNetworkData?,
    val code: Int?,
    val status: String?,
    val message: String?,
    val userHasAddresses: Boolean,
    val cartUserInfoData: CartUserInfoData?,
    val deliveryInstruction: CartDeliveryInstructionData?,
    val deliveryInstructionV2: SnippetResponseData?,
    val cartItemBottomSectionInfo: List<CartItemBottomSectionData>?,
    val giftingData: CartItemBottomSectionData?,
    val numberSharingPermissionData: CartItemBottomSectionData?,
    val cartHeaderData: CartHeaderItemData.Container?,
    val priorityDelivey: OnTimeOrFree?,
    val cartPositionalSnippets: List<SnippetResponseData>?,
    val postbackParams: String?,
    val requestTriggerTimestamp: Long,
    val cartMode: CartMode,
    val cartPageLoadCallType: CartPageLoadCallType,
    val shouldProceedToAutoPayment: Boolean = false,
    val isPopupPresent: Boolean = true,
    val zCreditsData: V2ImageTextSnippetDataType15?,
    val scrollToSectionId: String? = null,
    val orderPlacePopupData: OrderPlacePopupData? = null,
    val orderItemBottomSectionData: OrderItemBottomSectionData? = null,
    val bottomStickySnippetDataData: BottomStickySnippetData? = null,
    val shouldDisableAddressChange: Boolean = false,
    val pageHeader: HeaderSnippetDataType7? = null,
    val cartItemsTagData: CartItemsTagData? = null,
    val cartItemQuantityChanged: List<InventoryItemDTO>? = null,
    val cartBillSummaryV2Data: CartBillSummaryV2Data? = null,
    val cartOfferAvailableStripData: UniversalRvData? = null,
    val savingsData: SavingsData? = null,
    val promoV2Data: SavingsDataItem? = null,
    val cutleryData: BottomStickySnippetData? = null,
    val sectionsHeaderData: List<SectionsHeadersItem>? = null,
    val shouldShowHighlightStrip: Boolean,
    val cartGoldV2Data: UniversalRvData? = null,
    val optOutBillData: BottomStickySnippetData? = null,
    val outOfStockItemData: OutOfStockItemData? = null,
    val zBalanceData: ZomatoBalanceData? = null
)
