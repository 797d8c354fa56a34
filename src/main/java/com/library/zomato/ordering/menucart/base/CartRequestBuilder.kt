/*
 * Turns cart state into the flat String-to-String form parameters sent with cart requests.
 * buildCartParams first calls addPaymentParams, then reads the CartDataAdapter providers for
 * credits, voucher, gold, user and restaurant, instructions and offers. It also reads app-wide
 * helpers for login state, location, GPS and prefs, and serializes nested data to JSON strings.
 * Building the map is not read-only: it clears the voucher-cancelled flag on the voucher provider.
 * Later puts overwrite earlier ones with the same key, so the order of steps decides which value
 * is sent.
 */
package com.library.zomato.ordering.menucart.base

import android.text.TextUtils

import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.data.OutOfStockItemData
import com.library.zomato.ordering.data.UnavailableItemsRequestData
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.datafetcher.BuildCartDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.CalculateCartDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.menucart.datafetcher.CartRecommendationsDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.CartSimilarItemDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.MakeOrderDataFetcher
import com.library.zomato.ordering.menucart.providers.CartZomatoCreditProvider
import com.library.zomato.ordering.menucart.providers.ExtraUserResDataProviderImpl
import com.library.zomato.ordering.menucart.providers.GoldDataProviderImpl
import com.library.zomato.ordering.menucart.providers.InteractiveSnippetsDataProviderImpl
import com.library.zomato.ordering.menucart.providers.PromoVoucherDataProvider
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartDataAdapter
import com.library.zomato.ordering.menucart.repo.CartDataAdapter.DeliveryInstructionAdapter
import com.library.zomato.ordering.menucart.repo.CartDataAdapter.DeliveryInstructionV2Adapter
import com.library.zomato.ordering.menucart.repo.CartDataAdapter.OfferDataAdapter
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.library.zomato.commonskit.ZomatoNetworkHelper
import payments.zomato.commons.CommonConstants

import java.util.Locale

/**
 * Only carries the five fetchers; the companion functions below neither read nor need them.
 */
class CartRequestBuilder (
    val calculateCartFetcher: CalculateCartDataFetcher,
    val makeOrderFetcher: MakeOrderDataFetcher,
    val cartRecommendationsFetcher: CartRecommendationsDataFetcher,
    val buildCartFetcher: BuildCartDataFetcher,
    val cartSimilarItemsFetcher: CartSimilarItemDataFetcher,
) {
    companion object {
        /**
         * Writes payment keys into the caller's map in place and returns nothing.
         */
        fun addPaymentParams(requestBody: HashMap<String, String>, paymentProvider: CartDataProvider.PaymentDataProvider) {
            // When no payment type is selected, nothing at all is added, not even empty keys.
            paymentProvider.selectedPaymentType?.let {
                with(requestBody) {
                    put("payment_method_type", it)
                    // Each missing optional value is sent as an empty string, so every payment key
                    // is present whenever a type is selected.
                    put("payment_method_id", paymentProvider.paymentMethodId ?: "")
                    put("payment_method_name", paymentProvider.selectedPaymentDisplayName ?: "")
                    put("payment_method_change_source", paymentProvider.paymentMethodChangeSource ?: "")
                    put("payment_method_change_sub_source", paymentProvider.paymentMethodChangeSubSource ?: "")
                    // Sends the string form of the retry flag, for example "true" or "false".
                    put("is_from_retry_payment", paymentProvider.isFromRetryPayment.toString())
                    put("payment_method_display_text", paymentProvider.paymentMethodDisplayText ?: "")
                    put("payment_method_image_url", paymentProvider.paymentMethodImageUrl ?: "")
                    put("payment_method_display_subtitle", paymentProvider.paymentMethodSubtitle ?: "")

                }
            }
        }

        /**
         * Returns a new map on each call. Each provider is cast to a concrete class, so passing an
         * adapter whose providers are other implementations throws ClassCastException.
         */
        fun buildCartParams(
            modeName: CartConfigMode,
            deliveryMode: String,
            order: String,
            dataAdapter: CartDataAdapter,
            cartMode: CartMode,
            membershipSource: String?,
            clientDataJson: String?,
            unavailableItems: Map<OutOfStockItemData.OosItem, ArrayList<OutOfStockItemData.OosItem>>?,
        ): HashMap<String, String> {
            val result = HashMap<String, String>()
            // Payment keys go in first, so any later key with the same name, including ones merged
            // from query or location params, replaces them.
            addPaymentParams(result, dataAdapter.paymentDataProvider)
            // Credit keys are sent only when credits can be used.
            if ((dataAdapter.zomatoCreditDataProvider as CartZomatoCreditProvider).canUseCredits) {
                // The flag has three states: true sends apply_zomato_credits=1 and
                // user_removed_zcredits=0, false sends only user_removed_zcredits=1, and null adds
                // neither key.
                if ((dataAdapter.zomatoCreditDataProvider as CartZomatoCreditProvider).useZomatoCredits == true) {
                    result["apply_zomato_credits"] = "1"
                    result["user_removed_zcredits"] = "0"
                } else if ((dataAdapter.zomatoCreditDataProvider as CartZomatoCreditProvider).useZomatoCredits == false) {
                    result["user_removed_zcredits"] = "1"
                }
            }
            (dataAdapter.cartVoucherDataProvider as PromoVoucherDataProvider).promoCodeEntered?.takeIf { it.isNotEmpty() }
                ?.let {
                    // Only a non-empty entered promo code is sent; a null or "" code leaves
                    // voucher_code out.
                    result["voucher_code"] = it
                }


            (dataAdapter.cartVoucherDataProvider as PromoVoucherDataProvider).promoCodeEntered?.let { code ->
                code.takeIf { it.isNotEmpty() }?.let { result["voucher_code"] = it }
            }
            // A removal is reported only when the promo was cancelled, is still marked applied and
            // has a non-empty voucher code.
            if ((dataAdapter.cartVoucherDataProvider as PromoVoucherDataProvider).isPromoCancelled() && (dataAdapter.cartVoucherDataProvider as PromoVoucherDataProvider).isPromoApplied() && !TextUtils.isEmpty(
                    (dataAdapter.cartVoucherDataProvider as PromoVoucherDataProvider).voucherCode
                )
            ) {
                        // The empty-string fallback is never used here, because the condition
                        // above already ensured the code is non-empty.
                        result["removed_voucher_code"] = (dataAdapter.cartVoucherDataProvider as PromoVoucherDataProvider).voucherCode ?: ""
                        // Clearing the cancelled flag right after reporting means only the first
                        // map built after a cancel carries the removal keys; a second call on the
                        // same state omits them.
                        result["is_voucher_removed"] = "1"
                        (dataAdapter.cartVoucherDataProvider as PromoVoucherDataProvider).setPromoCancelled(
                            false)
                    }
                    // Sent as "1" or "0" from the gold provider's boolean.
                    result["gold_unlocked"] =
                        if ((dataAdapter.goldDataProvider as GoldDataProviderImpl).goldApplied) "1" else "0"
                    // User and restaurant identifiers: any null value is sent as an empty string,
                    // so these five keys are always present.
                    with(dataAdapter.extraUserResDataProvider as ExtraUserResDataProviderImpl) {
                        result["phone"] = userPhone ?: ""
                        result["auth_key"] = venderAuthkey ?: ""
                        result["vendor_id"] = vendorID ?: ""
                        result["res_id"] = restaurantID ?: ""
                        result["address_id"] = addressID ?: ""
                    }
                    // Always "1", whatever payment state is selected.
                    result["include_payment_info"] = "1"

                    // The V2 instruction takes precedence over the older one
                    var deliveryInstruction = (dataAdapter.instructionDataProvider as DeliveryInstructionAdapter).instruction
                    // A non-null V2 instruction replaces the older one; otherwise a null older
                    // instruction becomes "", so the key is always sent.
                    if((dataAdapter.instructionDataV2Provider as DeliveryInstructionV2Adapter).instruction != null){
                        deliveryInstruction = (dataAdapter.instructionDataV2Provider as DeliveryInstructionV2Adapter).instruction
                    }else if (deliveryInstruction == null){
                        deliveryInstruction = ""
                    }

                    result["delivery_instruction"] = deliveryInstruction ?: ""

                    // A null serialization result is sent as an empty string.
                    result["app_contextual_params"] = AppContextualParamsHelper.serializeAppContextualParams() ?: ""
                    val params: Map<String, String>? = dataAdapter.menuCartInitModelProvider.queryParamsMap
                    // Query params from the init model overwrite any same-named key set above, and
                    // keys set further down overwrite them in turn; a null map adds nothing.
                    result.putAll(params ?: HashMap())
                    // A serialization failure is logged and interactive_snippets_states is left
                    // out, while the rest of the map is still built.
                    try {
                        val interactiveSnippetStates = (dataAdapter.interactiveSnippetStatesDataProvider as InteractiveSnippetsDataProviderImpl).interactiveSnippetStates
                        result["interactive_snippets_states"] =
                            ZomatoNetworkHelper.serialize(interactiveSnippetStates)
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                    }
                    // Each map entry becomes one request item of the key item and its list, so a
                    // map with 2 keys gives 2 items.
                    val unavailableItemsRequestData = ArrayList<UnavailableItemsRequestData>()
                    // A null map leaves the list empty.
                    unavailableItems?.forEach {
                        unavailableItemsRequestData.add(
                            UnavailableItemsRequestData(
                                it.key,
                                it.value
                            )
                        )
                    }
                    unavailableItemsRequestData.isEmpty()
                    // Sent even when the list is empty, as the serialized empty list.
                    result["unavailable_items"] =
                        ZomatoNetworkHelper.serialize(unavailableItemsRequestData)
                    // "1" only when the GPS provider is enabled and location permission is held;
                    // if either check fails, the value is "0".
                    result["is_gps_enabled"] =
                        if (LocationController.LocationHelper.isGpsProviderEnabled() && LocationController.LocationHelper.hasLocationPermission()) "1" else "0"
                    // Both mode keys send the enum constant's name lower-cased with the device's
                    // default locale, so a constant FOO_BAR would be sent as "foo_bar".
                    result["cart_config_mode"] = modeName.name.lowercase(Locale.getDefault())
                    result["cart_mode"] = cartMode.name.lowercase(Locale.getDefault())
                    result["delivery_mode"] = deliveryMode
                    result["order"] = order
                    // membership_source is left out when it is null.
                    membershipSource?.let { result["membership_source"] = it }
                    // Impressions are sent only when at least one was recorded; if serialization
                    // throws, the failure is logged and the key is dropped.
                    if ((dataAdapter.offerDataProvider as OfferDataAdapter).offerPopupImpressionList.isNotEmpty()) {
                        try {
                            result["offer_popup_impressions"] =
                                ZomatoNetworkHelper.serialize((dataAdapter.offerDataProvider as OfferDataAdapter).offerPopupImpressionList)
                        } catch (e: Throwable) {
                            CrashReporter.logException(e)
                        }
                    }


                    // A fixed consumer identifier that goes with the SDK version sent below.
                    result["payments_sdk_consumer"] = "zomato_pas_android_sdk"

                    // The SDK version constant is sent as its string form.
                    result["payments_sdk_version"] = CommonConstants.SDK_VERSION.toString()

                    (dataAdapter.extraUserResDataProvider as ExtraUserResDataProviderImpl).selectedContactId?.let {
                        // contact_id is sent only when a contact has been selected.
                        result["contact_id"] = it
                    }

                    // Guests only: a non-empty user name from the provider is used; otherwise the
                    // saved "delivery_alias" pref is used, which defaults to "".
                    if (!OrderUtils.isLoggedIn()) result["guest_user_name"] = if (!TextUtils.isEmpty(
                            (dataAdapter.extraUserResDataProvider as ExtraUserResDataProviderImpl).userName
                        )
                    ) (dataAdapter.extraUserResDataProvider as ExtraUserResDataProviderImpl).userName!! else SharedPrefs.getString(
                            "delivery_alias", ""
                        )

                    // All three keys share one try block, so if the first serialization throws,
                    // the two later keys are skipped as well; the error is logged and building
                    // continues.
                    try {
                        result["interacted_action_ids"] = ZomatoNetworkHelper.serialize(
                            OrderPrefsHelper.getInteractionIds()
                        )
                        result["interacted_blocker_ids"] = ZomatoNetworkHelper.serialize(
                            OrderPrefsHelper.getInterstitialIds()
                        )
                        // action_mappings is sent only when the action map holds at least one
                        // value.
                        dataAdapter.actionDataMap.values.toMutableList()
                            .takeIf { it.isNotEmpty() }?.let {
                                result["action_mappings"] = ZomatoNetworkHelper.serialize(it)
                            }
                    } catch (e: Throwable) {
                        CrashReporter.logException(e)
                    }

                    // Location params are added only when a location is known.
                    val zomatoLocation: ZomatoLocation? = LocationController.LocationHelper.location
                    zomatoLocation?.let {
                        // These are merged near the end, so they replace any earlier key with the
                        // same name.
                        result.putAll(it.locationParams)
                    }

                    // app_cache_data is added only for a non-null, non-empty JSON string, which is
                    // passed through unchanged.
                    if (clientDataJson.isNullOrEmpty().not()) {
                        result["app_cache_data"] = "${clientDataJson}"
                    }
                    // Returns the finished map; nothing else keeps a reference to it.
                    return result
        }
    }
}
