/*
 * Combines the UI library's base snippet interaction provider with the callback interfaces of the
 * five payment snippet views, so one listener object can serve every payment snippet. Every
 * callback overridden here has an empty body. An implementer overrides only the events it handles,
 * and the rest do nothing.
 */
package payments.zomato.paymentkit.common

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.utils.UILibBaseSnippetInteractionProvider

import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View

interface PaymentsSnippetInteractionProvider : UILibBaseSnippetInteractionProvider,
    PaymentSnippetType1View.Interaction,
    PaymentSnippetType2View.Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction {
    override fun onPaymentSnippetType1RightIconClicked(actionItemData: ActionItemData?) {}

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {}

    override fun onPaymentSnippetType1ButtonClicked(buttonData: ButtonData?) {}

    /**
     * checkBoxState is nullable, so an override must handle null as well as true and false.
     */
    override fun onPaymentSnippetType1CheckBoxClicked(checkBoxState: Boolean?, data: ImageTextCheckBox3Data?) {}

    override fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?) {}

    /**
     * Toggles come through their own callback, separate from container clicks. Overriding only
     * ContainerClicked does nothing when a snippet is toggled.
     */
    override fun onPaymentSnippetType2ContainerToggled(data: PaymentSnippetType2Data?) {}

    override fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?) {}

    override fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?) {}

    override fun onPaymentSnippetType3ContainerToggled(data: PaymentSnippetType3Data?) {}

    override fun onPaymentSnippetType3ExpandedRightButtonClicked(buttonData: ButtonData?) {}

    override fun onPaymentSnippetType3ExpandedLeftButtonClicked(buttonData: ButtonData?) {}

    override fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?) {}

    override fun onPaymentSnippetType4ContainerToggled(data: PaymentSnippetType4Data?) {}

    /**
     * Item clicks on Type 4 and Type 5 snippets pass PaymentSnippetType1Data, not their own data
     * type. This argument is non-null, unlike the container callbacks.
     */
    override fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data) {}

    override fun onPaymentSnippetType5ContainerClicked(data: PaymentSnippetType5Data?) {}

    override fun onPaymentSnippetType5ContainerToggled(data: PaymentSnippetType5Data?) {}

    override fun onPaymentSnippetType5ItemClicked(data: PaymentSnippetType1Data) {}

    /**
     * Here the data is non-null, unlike in the Type 1 checkbox callback, but the state may still
     * be null.
     */
    override fun onPaymentSnippetType5CheckBoxClicked(checkBoxState: Boolean?, data: ImageTextCheckBox3Data) {}

    /**
     * The button data is non-null here, while the Type 1 and Type 3 button callbacks accept null.
     */
    override fun onPaymentSnippetType5ContainerRightButtonClicked(buttonData: ButtonData) {}

    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {}
}
