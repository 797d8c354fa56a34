/*
 * Routes clicks from one child row inside a PaymentSnippetType4View's expanded list to that view's
 * interaction, and reports every handled click as onPaymentSnippetType4ItemClicked.
 * PaymentSnippetType4View.setData creates one instance per child row, so itemData is the row it
 * was built for.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/**
 * This class is responsible for click handling of snippet items
 *
 * @param snippetView The event source
 * @param itemData The item whose clicks are handled
 */
class PaymentSnippetType4ClickListener(private val snippetView: PaymentSnippetType4View, private val itemData: PaymentSnippetType1Data) :
    PaymentSnippetType1View.Interaction {
    /**
     * Button clicks report the stored itemData rather than the button, so the host learns which
     * row was tapped.
     */
    override fun onPaymentSnippetType1ButtonClicked(button: ButtonData?) {
        snippetView.interaction?.onPaymentSnippetType4ItemClicked(itemData)
    }

    /**
     * Uses the item the row passes in, and a null item is dropped without any callback.
     */
    override fun onPaymentSnippetType1ContainerClicked(item: PaymentSnippetType1Data?) {
        item?.let { snippetView.interaction?.onPaymentSnippetType4ItemClicked(it) }
    }

    override fun onPaymentSnippetType1RadioButtonClicked(item: PaymentSnippetType1Data?) {
        item?.let { snippetView.interaction?.onPaymentSnippetType4ItemClicked(it) }
    }

    /**
     * The action argument is not used, and the stored itemData is reported instead.
     */
    override fun onPaymentSnippetType1RightIconClicked(action: ActionItemData?) {
        snippetView.interaction?.onPaymentSnippetType4ItemClicked(itemData)
    }

    /**
     * Checkbox clicks on child rows fire no callback.
     */
    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, item: ImageTextCheckBox3Data?) {
    }

}
