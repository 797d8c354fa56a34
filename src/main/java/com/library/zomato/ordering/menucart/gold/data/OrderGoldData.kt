package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The gold section of the menu and the cart responses: one entry per gold state (looked up by
 * GoldState.state), the shared copy texts, and the gold limits.
 */
data class OrderGoldData(
    @Expose @SerializedName("states") val states: ArrayList<OrderGoldStateData>? = null,
    @Expose @SerializedName("ui_config") val goldUiConfig: GoldUiConfigData? = null,
    @Expose @SerializedName("salt_discount_text") val saltDiscountTextData: TextData? = null,
    @Expose @SerializedName("gold_discount_text") val goldDiscountText: String? = null,
    @Expose @SerializedName("min_order_value") val minOrderValue: Double = 0.0,
    @Expose @SerializedName("max_discount") val maxDiscount: Double = 0.0
)

/**
 * What the menu and the cart show for one gold state (stateType holds GoldState.state).
 */
data class OrderGoldStateData(
    @Expose @SerializedName("state") val stateType: String? = null,
    @Expose @SerializedName("state_data") val stateData: OrderGoldStateDetails? = null
)

/**
 * savePrice is filled in on the client; the card texts replace "@@" with it.
 */
data class OrderGoldStateDetails(
    @Expose @SerializedName("card") val cardData: OrderGoldCardData? = null,
    @Expose @SerializedName("snackbar") val snackBarData: GoldSnackBarData? = null,
    @Expose @SerializedName("fab") val fabData: GoldFabData? = null,
    @Expose @SerializedName("incomplete_cart_message") val incompleteCartMessage: String? = null,
    @Expose @SerializedName("min_order_requirement_message") val minOrderRequirementMessage: String? = null,
    @Expose @SerializedName("save_price") var savePrice: String? = null
)

data class OrderGoldCardData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
    @Expose @SerializedName("grid_progress_bar") val gridProgressBarData: GoldGridProgressBarData? = null
)
