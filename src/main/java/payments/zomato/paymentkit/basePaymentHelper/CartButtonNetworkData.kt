package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The cart's checkout button as the server describes it: the payment method part on the left,
 * the place-order part on the right, an optional message above it and the confirmation shown
 * before placing an order.
 */
class CartButtonNetworkData(
    @SerializedName("payment_method_button") @Expose val paymentMethodButton: PaymentMethodButton? = null,
    @SerializedName("right_button") @Expose val rightButtonData: RightButtonData? = null,
    @SerializedName("confirmation_data") @Expose val confirmationData: CartButtonConfirmationData? = null,
    @SerializedName("message_container") @Expose val messageContainer: MessageContainer? = null,
    @SerializedName("should_hide_left_view") @Expose val shouldHideLeftView: Boolean? = null,
    @SerializedName("additional_params") @Expose val additionalParams: HashMap<String, String?>? = null,
    @SerializedName("is_icon_continuous") @Expose val isIconContinuous: Boolean? = null,
    @SerializedName("should_add_animation") @Expose val shouldAddAnimation: Boolean? = null
) : Serializable {

    /**
     * The place-order part: two texts on its left, one on its right, and the action a tap runs.
     */
    class RightButtonData(
        @SerializedName("left_title") @Expose val leftTitle: TextData? = null,
        @SerializedName("left_subtitle") @Expose val leftSubtitle: TextData? = null,
        @SerializedName("right_title") @Expose val rightTitle: TextData? = null,
        @SerializedName("is_disabled") @Expose val isDisabled: Boolean? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
    ) : BaseTrackingData()

    /**
     * A message strip shown above the button.
     */
    class MessageContainer(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
    ) : Serializable
}
