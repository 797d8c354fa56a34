/*
 * Describes one promo voucher as read by Gson. Each @SerializedName maps a snake_case JSON key
 * onto a Kotlin property, and every constructor parameter has a default. The renderer reads the
 * title, subtitle, image, terms, voucher code, apply button, applicability, knowMoreText and
 * bottom container. Two nested types hold the payment flow data and the bottom container.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * Most properties are var, so a voucher can be changed after parsing, while tag and
 * promoPaymentMethodInfo are val. isPromoApplicable is the one non-null flag and defaults to
 * false, which the renderer shows as a grey code with no click listener.
 */
class Voucher(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName("sub_title")
    @Expose
    var subTitle: TextData? = null,
    @SerializedName("voucher_code")
    @Expose
    var voucherCode: TextData? = null,
    @SerializedName("image")
    @Expose
    var image: ImageData? = null,
    @SerializedName("terms_and_conditions")
    @Expose
    var termsAndConditions: List<TextData> ? = null,
    @SerializedName("top_tag")
    @Expose
    val tag: TagData? = null,
    @SerializedName("is_applicable_promo")
    @Expose
    var isPromoApplicable: Boolean = false,
    @SerializedName("payment_flow_data")
    @Expose
    val promoPaymentMethodInfo: PromoPaymentInfoContainer2? = null,
    @SerializedName("bottom_container")
    @Expose
    var bottomContainer : BottomContainer? = null,
    @SerializedName("is_enabled")
    @Expose
    var isEnabled : Boolean? = null,
    @SerializedName("apply_button")
    @Expose
    var applyButton : ButtonData? = null,
    @SerializedName("know_more_text")
    @Expose
    var knowMoreText:String? = null,

) : BaseTrackingData(){

    /**
     * Both fields are private, and only the equals, hashCode and toString defined here use them.
     */
    class PromoPaymentInfoContainer2(
        @SerializedName("sdk_data")
        @Expose
        private val paymentSdkData: String? = null,
        @SerializedName("should_start_payment_selection")
        @Expose
        private val shouldStartPaymentSelection: Boolean? = null,
    ) {
        /**
         * Two instances are equal when both fields match, with null matching null. The identity
         * check comes first as a shortcut.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PromoPaymentInfoContainer2) return false
            if (paymentSdkData != other.paymentSdkData) return false
            if (shouldStartPaymentSelection != other.shouldStartPaymentSelection) return false
            return true
        }

        /**
         * Combines the two field hashes with a multiplier of 31, using 0 for null. For example, a
         * null paymentSdkData with shouldStartPaymentSelection true gives 31 * 0 + 1231 = 1231.
         */
        override fun hashCode(): Int {
            var result = paymentSdkData?.hashCode() ?: 0
            result = 31 * result + (shouldStartPaymentSelection?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PromoPaymentInfoContainer(paymentSdkData=$paymentSdkData, shouldStartPaymentSelection=$shouldStartPaymentSelection)"
        }
    }

    /**
     * As a data class, it gets equals, hashCode and copy from its four properties. Because it is
     * Serializable, writing it out also serializes the TextData and ColorData it holds.
     */
    data class BottomContainer(
        @SerializedName("title")
        @Expose
        val title : TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle : TextData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor : ColorData? = null,
        @SerializedName("border_color")
        @Expose
        val borderColor : ColorData? = null,
    ):Serializable


}
