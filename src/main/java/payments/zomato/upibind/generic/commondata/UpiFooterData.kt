/*
 * Carries footer content read from JSON: buttons, labels, an image, a nested top view, an
 * account-change snippet, a checkbox and styling. Each property takes its value from the JSON key
 * in its SerializedName, so the Kotlin name can differ from the key. For example,
 * "change_account_snippet" fills bottomSnippet and "top_view" fills topViewData. Every property is
 * nullable, so the footer must handle any part being absent.
 */
package payments.zomato.upibind.generic.commondata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.BottomSnippetData

/**
 * Only cornerRadius has a default value, and bgColor is the only var, so it can be replaced after
 * the object is built.
 */
data class UpiFooterData(
    @SerializedName("checkout_button") @Expose val checkoutButton: ButtonData?,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData?,
    @SerializedName("checkout_button2") @Expose val checkoutButton2: ButtonData?,
    @SerializedName("bottom_image") @Expose val bottomImage: ImageData?,
    @SerializedName("top_label") @Expose val topLabel: TextData?,
    @SerializedName("bottom_label") @Expose val bottomLabel: TextData?,
    @SerializedName("top_view") @Expose val topViewData: TopViewData?,
    @SerializedName("change_account_snippet") @Expose val bottomSnippet: BottomSnippetData?,
    @SerializedName("checkbox_data") @Expose val checkBoxData: CheckBoxData?,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData?
) : Serializable
