/*
 * Describes a transaction details body from JSON: snippet items, a top-right icon, a background
 * colour and two optional bottom buttons with their orientation.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Only topRightIcon has no default, so Kotlin callers must pass it, and orientation is VERTICAL in
 * constructor calls that leave it out.
 */
data class TransactionDetailsList(
    @Expose @SerializedName("items") val items: List<SnippetResponseData>? = null,
    @Expose @SerializedName("top_right_icon") var topRightIcon: IconData?,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("bottom_button_2") @Expose val bottomButton2: ButtonData? = null,
    @SerializedName("orientation_bottom_buttons") @Expose val orientation: String? = "VERTICAL"
) : BaseTrackingData()
