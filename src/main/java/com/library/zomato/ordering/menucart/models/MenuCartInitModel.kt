package com.library.zomato.ordering.menucart.models

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.SharedPrefs
import java.io.Serializable

class MenuCartInitModel @JvmOverloads constructor(var resId: Int, var orderType: OrderType, val isPreAddress: Boolean, val vendorId: Int? = null, val eventId: Int? = null, var source: String = "res", val isBottomSheetMode: Boolean = true, val restaurantContext: Boolean = false, var isEditable: Boolean = false, val isPickup: Boolean = false, val isDelivery: Boolean = false, var availableOrder: Order? = null, val eventParams: String? = null, val postbackParams: String? = null, var goToCart: Boolean = false, val currency:String? = null, val currencyCode:String? = null, var currencySuffix:Boolean = true, val deliveryFlowType: DeliveryFlowType = DeliveryFlowType.DEFAULT, var countryId: Int?= null, var scrollAndAnimateItemId: String? = null, var headerParams: Map<String, String>? = null, var queryParamsMap: Map<String, String>? = null, var offers: ArrayList<Offer>? = null, var sourceTag: String? = null, var orderId: String? = null, var cartConfigModeString: String = "full_page", var postBodyParams: String? = null, var sourceSnippetId: String? = null, var deeplinkPostbackParams: String? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MenuCartInitModel> {
        override fun createFromParcel(parcel: Parcel): MenuCartInitModel {
            return MenuCartInitModel(parcel)
        }

        override fun newArray(size: Int): Array<MenuCartInitModel?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun readStringMap(parcel: Parcel?): HashMap<String, String> {
            // A null parcel yields an empty map; entries whose key or value reads as null are
            // dropped.
            val map = HashMap<String, String>()
            parcel?.let {
                val size = it.readInt()
                for (i in 0 until size) {
                    // The value is only read when a key was present
                    val key = parcel.readString()
                    if (key != null) {
                        val value = parcel.readString()
                        if (value != null) map[key] = value
                    }
                }
            }
            return map
        }

        @JvmStatic
        fun writeStringMap(parcel: Parcel?, m: Map<String, String>?) {
            // A null map is written as size 0, so readStringMap returns an empty map for it, not
            // null.
            parcel?.let {
                if (m == null) {
                    parcel.writeInt(0)
                    return
                }

                val size = m.size
                parcel.writeInt(size)

                val entries = m.entries
                for ((key, value) in entries) {
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }
        }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt("res_id", resId)
        bundle.putString("delivery_mode", orderType.deliveryModePickup)
        bundle.putString("delivery_flow_type", deliveryFlowType.flow)
        bundle.putBoolean("is_pre_address", isPreAddress)
        // Nullable ids are left out of the bundle entirely when null, rather than stored as a
        // default.
        countryId?.let { bundle.putInt("country_id", it) }
        bundle.putString("currency", currency)
        bundle.putString("currency_code", currencyCode)
        bundle.putBoolean("currency_suffix", currencySuffix)

        vendorId?.let { bundle.putInt("vendor_id", it) }
        eventId?.let { bundle.putInt("event_id", it) }
        // headerParams goes under the query params key; a map that is not Serializable is stored
        // as null.
        bundle.putSerializable(OrderUtils.queryParamsKey, headerParams as? Serializable)
        bundle.putBoolean("is_pickup", isPickup)
        bundle.putBoolean("IS_BOTTOM_SHEET_MODE", isBottomSheetMode)
        bundle.putString("key_interaction_source", source)
        bundle.putBoolean("restaurant_context", restaurantContext)
        bundle.putSerializable("availableOrder", availableOrder)
        bundle.putBoolean("go_to_cart", goToCart)
        bundle.putString(OrderUtils.contextualMenuItemKey, eventParams)
        bundle.putString("postback_params", postbackParams)
        bundle.putString("scroll_and_animate_item_id", scrollAndAnimateItemId)
        bundle.putSerializable("query_params_map", queryParamsMap as? Serializable)
        bundle.putString("order_id", orderId)
        bundle.putString("cart_config_mode", cartConfigModeString)
        bundle.putString("post_body_params", postBodyParams)
        bundle.putString("source_snippet_id", sourceSnippetId)
        return bundle
    }

    fun getCartConfigMode(): CartConfigMode {
        // A grocery flow or a header override of bottom_sheet wins over cartConfigModeString.
        return if (isGroceryFlow() || headerParams?.get("cart_config_mode").equals("bottom_sheet")) {
            CartConfigMode.bottom_sheet
        } else {
            // Any unrecognised mode string falls back to full_page.
            when (cartConfigModeString) {
                "bottom_sheet" -> CartConfigMode.bottom_sheet
                "full_page" -> CartConfigMode.full_page
                else -> CartConfigMode.full_page
            }
        }
    }

    fun getServiceType(): String? {
        return headerParams?.get("service_type")
    }

    /** The menu type ("packages" for dine-out packages) is the service type, as the tracking sends it. */
    fun getMenuType(): String? = getServiceType()

    /**
     * The header value wins; otherwise the stored preference is used, defaulting to v1.
     */
    /** Set when the menu should send one refresh event on its next build; not parcelled. */
    var refreshRequired: Boolean = false

    /** Deeplink params of a menu refresh, sent with the next menu request; not parcelled. */
    var deeplinkParams: HashMap<String, String>? = null

    /** GUESS: the extra query params of the menu request are the opening query params map. */
    val extraQueryParams: Map<String, String>?
        get() = queryParamsMap

    /** GUESS: the cart's additional params (flow_type, source) are the opening deeplink's query map, [headerParams]. */
    val additionalParams: Map<String, String>?
        get() = headerParams

    /** Order metadata (a JSON map) whose keys the build-cart request adds; read from the name, nothing sets it yet; not parcelled. */
    var orderMetaData: String? = null

    /** The menu repo's name for [postbackParams]. */
    val postBackParams: String?
        get() = postbackParams

    /** Written by the menu repo from the menu's auto-open-cart flag; nothing reads it yet; not parcelled. */
    var qPostboxApiDelay: Boolean = false

    /** Section the menu scrolls to on opening, ahead of the menu's own; nothing sets it yet; not parcelled. */
    var scrollToSection: String? = null

    /** Tracking data sent with the item-customised event; nothing sets it yet; not parcelled. */
    var trackingData: String? = null

    /** Whether the menu was opened on a highlighted category, sent with the category-tap event; read from the name; nothing sets it yet; not parcelled. */
    var isHighlighted: Boolean = false

    /** Tracking info sent with the item-removed event; read from the name; nothing sets it yet; not parcelled. */
    var trackingInfo: String? = null

    /** GUESS: source-level tracking is on when the menu was opened with a source tag. */
    fun isSourceTrackingEnabled(): Boolean = !sourceTag.isNullOrEmpty()

    fun getShimmerType(): String {
        return headerParams?.get("shimmer_type")
                ?: SharedPrefs.getString("menu_shimmer_version", "v1")
    }

    fun isGroceryFlow(): Boolean {
        return headerParams?.get("flow_type") == "grocery"
    }

    /**
     * A DINEOUT order with no service type counts as this flow, so this and isDineOutPackages
     * never both hold.
     */
    fun isDineOutFlow(): Boolean {
        return orderType == OrderType.DINEOUT && getServiceType() != "packages"
    }

    /** The view-cart tap sends the packages view-cart event (trackViewCartClick) in the dine-out packages flow. */
    fun shouldTrackViewCartClick(): Boolean = isDineOutPackages()

    fun isDineOutPackages(): Boolean {
        return orderType == OrderType.DINEOUT && "packages" == getServiceType()
    }

    /**
     * Reads mirror writeToParcel field for field; a missing enum name falls back to DELIVERY.
     */
    constructor(parcel: Parcel): this(parcel.readInt(),
            OrderType.valueOf(parcel.readString() ?: "DELIVERY"),
            parcel.readByte() != 0.toByte(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString()!!,
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readSerializable() as Order?,
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            DeliveryFlowType.valueOf(parcel.readString() ?: "DEFAULT"),
            parcel.readInt(),
            parcel.readString()){
        // The maps are read after the constructor arguments because writeToParcel writes them
        // after scrollAndAnimateItemId.
        headerParams = readStringMap(parcel)
        queryParamsMap = readStringMap(parcel)
        // A value that is not an ArrayList comes back as null instead of throwing.
        offers = parcel.readSerializable() as? ArrayList<Offer>
        sourceTag = parcel.readString()
        orderId = parcel.readString()
        cartConfigModeString = parcel.readString() ?: "full_page"
        postBodyParams = parcel.readString()
        sourceSnippetId = parcel.readString()
        deeplinkPostbackParams = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields must be written in exactly the order the Parcel constructor reads them, since a
     * parcel carries no field names; adding a field means adding it at the same spot in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
        parcel.writeString(orderType.name)
        parcel.writeByte(if (isPreAddress) 1 else 0)
        parcel.writeValue(vendorId)
        parcel.writeValue(eventId)
        parcel.writeString(source)
        parcel.writeByte(if (isBottomSheetMode) 1 else 0)
        parcel.writeByte(if (restaurantContext) 1 else 0)
        parcel.writeByte(if (isEditable) 1 else 0)
        parcel.writeByte(if (isPickup) 1 else 0)
        parcel.writeByte(if (isDelivery) 1 else 0)
        parcel.writeSerializable(availableOrder)
        parcel.writeString(eventParams)
        parcel.writeString(postbackParams)
        parcel.writeByte(if (goToCart) 1 else 0)
        parcel.writeString(currency)
        parcel.writeString(currencyCode)
        parcel.writeByte(if (currencySuffix) 1 else 0)
        parcel.writeString(deliveryFlowType.flow)
        // A null countryId is written as 0, so an unparcelled copy holds 0 rather than null.
        parcel.writeInt(countryId ?: 0)
        parcel.writeString(scrollAndAnimateItemId)
        writeStringMap(parcel, headerParams)
        writeStringMap(parcel, queryParamsMap)
        parcel.writeSerializable(offers)
        parcel.writeString(sourceTag)
        parcel.writeString(orderId)
        parcel.writeString(cartConfigModeString)
        parcel.writeString(postBodyParams)
        parcel.writeString(sourceSnippetId)
        parcel.writeString(deeplinkPostbackParams)
    }

}
