/*
 * Promo widget data read by Gson: title, subtitle, promo code and terms as TextData, plus a logo
 * image, a button, a bottom container, an applied flag, an applicable state string and a know-more
 * text. A nested bottom_sheet_data object is parsed into another instance of this same class, so
 * one widget can carry a second full set of these fields.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.Voucher
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Every field is nullable with a null default; isApplied can be null as well as true or false,
 * termsAndConditions may hold null entries, and because bottomSheetData has this same type, the
 * generated equals, hashCode and toString recurse through each nested level.
 */
data class BType167Data(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("image_logo")
    @Expose
    val imageLogo: ImageData? = null,
    @SerializedName("is_applied")
    @Expose
    val isApplied: Boolean? = null,
    @SerializedName("promo_code")
    @Expose
    val promoCode: TextData? = null,
    @SerializedName("promo_id")
    @Expose
    val promoId: Int? = null,
    @SerializedName("terms_and_conditions")
    @Expose
    val termsAndConditions: List<TextData?>? = null,
    @SerializedName("applicable_state")
    @Expose
    val applicableState: String? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: Voucher.BottomContainer? = null,
    @SerializedName("button_data")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("bottom_sheet_data")
    @Expose
    val bottomSheetData: BType167Data? = null,
    @SerializedName("know_more_text")
    @Expose
    val knowMoreText: String? = null) : BaseWidgetData()
