/*
 * Models a freebie offer on top of BaseOfferData: prices and paid or free item counts, the current
 * and all stepper steps, button and nudge configs, and flags for what happens when the minimum
 * order value passes or fails. clone() makes a separate copy by sending the object through JSON
 * and back.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.ConfigData
import com.zomato.commons.logging.CrashReporter

class FreebieOffer : BaseOfferData() {
    /**
     * Numeric fields start at 0.0 or 0 and stay there when their key is absent.
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName("total_price")
    var totalPrice: Double = 0.0

    @Expose(serialize = true, deserialize = true)
    @SerializedName("discounted_price")
    var discountedPrice: Double = 0.0

    @Expose(serialize = true, deserialize = true)
    @SerializedName("paid_item_quantity")
    var paidItemQuantity: Int = 0

    @Expose(serialize = true, deserialize = true)
    @SerializedName("added_free_item_quantity")
    var addedFreeItemQuantity: Int = 0

    @Expose(serialize = true, deserialize = true)
    @SerializedName("current_step")
    var currentStep: FreebieOfferStep? = null

    /**
     * The private setter lets only this class or Gson's reflection assign the value. Outside code
     * can read it but not replace it.
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName("offer_claim_button_config")
    var offerClaimButtonConfig: List<ConfigData>? = null
        private set

    @Expose(serialize = true, deserialize = true)
    @SerializedName("nudge_config")
    var nudgeConfigs: List<ConfigData>? = null
        private set

    @Expose(serialize = true, deserialize = true)
    @SerializedName("stepper_offers")
    var offerSteps: List<FreebieOfferStep>? = null
        private set

    @Expose
    @SerializedName("default_selected_item_ids")
    var defaultSelectedItemIds: MutableList<String>? = null
        private set

    @Expose
    @SerializedName("offer_version")
    var offerVersion: String? = null
        private set

    @Expose
    @SerializedName("freebie_item_name")
    var freebieItemName: String? = null
        private set

    @Expose
    @SerializedName("sheet_template_id")
    var sheetTemplateId: String? = null
        private set

    @Expose
    @SerializedName("should_show_item_selection_sheet_on_mov_success")
    var shouldShowItemSelectionSheetOnMovSuccess : Boolean? = null
        private set


    @Expose
    @SerializedName("should_auto_add_from_cart_on_mov_success")
    var shouldAutoAddFromCartOnMovSuccess: Boolean? = null

    @Expose
    @SerializedName("item_listing_order")
    var itemListingOrder: MutableList<String>? = null
        private set

    @Expose
    @SerializedName("should_remove_on_mov_fail")
    val shouldRemoveOnMovFail:  Boolean? = false

    /**
     * This initializer runs when the object is built, before Gson fills in fields, so it copies
     * the default false. A JSON value for should_remove_on_mov_fail does not carry over here
     * unless this key is also present.
     */
    @Expose
    @SerializedName("should_exclude_item_in_mov")
    val shouldExcludeItemInMov: Boolean? = shouldRemoveOnMovFail

    /**
     * This chains in the same way and takes shouldExcludeItemInMov's value at construction time.
     */
    @Expose
    @SerializedName("should_add_item_on_mov_success")
    val shouldAddOnMovSuccess: Boolean? = shouldExcludeItemInMov

    /**
     * Has no JSON key and starts false on each new instance.
     */
    var lottiePlayed: Boolean = false

    /**
     * Serializes with getGson2 and parses the result back into a new FreebieOffer, so nested lists
     * and steps are not shared with the original.
     */
    public override fun clone(): Any {
        return try {
            ZomatoNetworkHelper.getGson2()
                .fromJson(ZomatoNetworkHelper.getGson2().toJson(this), FreebieOffer::class.java)
        } catch (e: JsonSyntaxException) {
            // On a parse failure the exception is logged and a plain Any is returned, so in that
            // case the result is not a FreebieOffer.
            CrashReporter.logException(e)
            return Any()
        }
    }
}
