/*
 * Holds the Gson-mapped response for the reclaim flow. It carries the status, message, title,
 * subtitle and image for the current screen and for the next one. It also has alternative error
 * screens for general, next-step, mobile-mismatch and toggle failures, plus an error popup,
 * footer, dual-SIM buttons and a success action.
 */
package payments.zomato.upibind.flows.reclaim

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.DualSimButtonsData
import payments.zomato.upibind.generic.alertbox.GenericAlertBoxData
import payments.zomato.upibind.generic.commondata.ErrorScreen
import payments.zomato.upibind.generic.commondata.UpiFooterData

data class ReclaimFlowResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("error_screen") @Expose val errorScreen: ErrorScreen? = null,
    @SerializedName("next_error_screen") @Expose val nextErrorScreen: ErrorScreen? = null,
    @SerializedName("mobile_mismatch_error_screen") @Expose val mobileMismatchErrorScreen: ErrorScreen?,
    @SerializedName("toggle_error_screen") @Expose val toggleErrorScreen: ErrorScreen? = null,
    @SerializedName("error_popup") @Expose val errorPopUp: GenericAlertBoxData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("footer_data") @Expose val footerData: UpiFooterData? = null,
    @SerializedName("next_screen_title") @Expose val nextScreenTitle: TextData? = null,
    @SerializedName("next_screen_subtitle") @Expose val nextScreenSubtitle: TextData? = null,
    @SerializedName("next_screen_image") @Expose val nextScreenImage: ImageData? = null,
    @SerializedName("dual_sim_buttons") @Expose val dualSimButtons: DualSimButtonsData?,
    val successAction: ActionItemData? = null
) : Serializable
