package payments.zomato.upibind.generic.views.fragments.imagetext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.DualSimButtonsData
import payments.zomato.upibind.generic.commondata.UpiFooterData

/**
 * A full image-and-text screen of the UPI flows (title, subtitle, image or animation, footer
 * buttons, dual-SIM buttons), shown by ImageTextFragment; also arrives as a click action.
 */
data class ImageTextData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("should_show_overlay_cross") @Expose val shouldShowOverlayCross: Boolean? = null,
    @SerializedName("footer_data") @Expose val footerData: UpiFooterData? = null,
    @SerializedName("dual_sim_buttons") @Expose val dualSimButtons: DualSimButtonsData? = null,
    @SerializedName("image_size") @Expose val imageSize: Float? = null,
    @SerializedName("dismiss_bottom_sheet_on_click") @Expose var dismissBottomSheetOnClick: Boolean? = null
) : ActionData
