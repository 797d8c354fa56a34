/*
 * Describes one offer as Gson reads it from JSON: tags, titles, exclusions, configs, snackbar
 * states and success actions. It also carries the priority required by OfferPopupPriorityInterface
 * and the click action required by ClickActionProvider. Most fields are nullable and start as
 * null. displayTitle picks between two titles, and clone copies the object by a JSON round trip
 * instead of field by field.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

open class BaseOfferData : Serializable, Cloneable, OfferPopupPriorityInterface,
    ClickActionProvider {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("offer_tag")
    @Expose
    var offerTag: TagData? = null

    @SerializedName("offer_title")
    @Expose
    var offerTitle: TextData? = null

    @SerializedName("brand_title")
    @Expose
    val brandText: TextData? = null

    @SerializedName("exclude_service_slugs")
    @Expose
    val excludeServiceSlugs: List<String>? = null

    @SerializedName("exclude_modifier_group")
    @Expose
    val excludeModifierGroup: Boolean? = null

    @SerializedName("exclude_item_tags")
    @Expose
    val excludeItemTags: List<String>? = null

    @SerializedName("offer_item_cart_description")
    @Expose
    val itemCartDescriptions: List<CartItemDescriptionData>? = null

    @SerializedName("offer_item_edit_button")
    @Expose
    val offerChangeButton: ButtonData? = null

    @SerializedName("button_message")
    @Expose
    var buttonMessage: TagData? = null

    @SerializedName("threshold_savings")
    @Expose
    val thresholdSavings: Double? = null

    @SerializedName("excluded_offer_types")
    @Expose
    val excludedOfferTypes: List<String>? = null

    @SerializedName("config")
    @Expose
    val configs: List<OfferConfig>? = null

    @SerializedName("maxed_out_offer_tag")
    @Expose
    val offerMaxedOutTag: TagData? = null

    @SerializedName("default_popup_id")
    @Expose
    val defaultPopupId: String? = null

    @SerializedName("offer_snackbar")
    @Expose
    var snackbarStates: SnackbarStates? = null

    @SerializedName("cart_offer_available_strip")
    @Expose
    val cartOfferAvailableStrip: CartOfferStripData? = null

    @SerializedName("offer_category")
    @Expose
    var offerCategory: String? = null

    @SerializedName("success_data")
    @Expose
    var successData: List<SuccessActionData>? = null

    @SerializedName("display_only_title")
    @Expose
    var displayOnlyTitle: TextData? = null

    /**
     * Returns displayOnlyTitle whenever it is non-null, else offerTitle. When both are null the
     * result is null.
     */
    val displayTitle: TextData?
        get() {
            if (displayOnlyTitle != null) {
                return displayOnlyTitle
            }
            return offerTitle
        }

    var type: String? = null

    @SerializedName("priority")
    @Expose
    override val priority: Int? = null

    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null

    @SerializedName("should_strikeoff_original")
    @Expose
    var shouldStrikeoffOriginal: Boolean? = null

    @SerializedName("should_consider_salt_for_subtotal")
    @Expose
    val shouldConsiderSaltForSubtotal: Boolean? = false

    /**
     * This value is set during construction, while shouldConsiderSaltForSubtotal still holds its
     * false default, so it starts as false. A should_consider_salt_for_subtotal value that Gson
     * reads later does not carry over here; only animate_snackbar_on_transition changes it.
     */
    @SerializedName("animate_snackbar_on_transition")
    @Expose
    val shouldAnimateSnackBarOnTransition: Boolean? = shouldConsiderSaltForSubtotal

    /**
     * Serializes this object with getGson2 and parses it back as BaseOfferData. The copy is
     * therefore always the base class, even for a subclass, and holds only what survives the JSON
     * round trip.
     */
    public override fun clone(): Any {
        val baseOfferData: BaseOfferData
        try {
            val jsonString = ZomatoNetworkHelper.getGson2().toJson(this)
            baseOfferData = ZomatoNetworkHelper.getGson2().fromJson(jsonString, BaseOfferData::class.java)
        } catch (e: JsonSyntaxException) {
            CrashReporter.logException(e)
            return Object()
        }

        return baseOfferData
    }
}
