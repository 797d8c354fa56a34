/*
 * Routes clicks from one child row inside a PaymentSnippetType5View's expanded list to that view's
 * interaction. Unlike the type 4 listener, it forwards button and checkbox clicks with their own
 * data instead of turning them into item clicks. PaymentSnippetType5View.setData creates one
 * instance per child row, and that row's data is held as itemData.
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
class PaymentSnippetType5ClickListener(private val snippetView: PaymentSnippetType5View, private val itemData: PaymentSnippetType1Data) :
    PaymentSnippetType1View.Interaction {
    /**
     * A null button is dropped; otherwise the button itself is reported and not the row.
     */
    override fun onPaymentSnippetType1ButtonClicked(button: ButtonData?) {
        button?.let { snippetView.interaction?.onPaymentSnippetType5ContainerRightButtonClicked(it) }

    }

    /**
     * Container clicks report the item passed in, and a null item is dropped.
     */
    override fun onPaymentSnippetType1ContainerClicked(item: PaymentSnippetType1Data?) {
        item?.let { snippetView.interaction?.onPaymentSnippetType5ItemClicked(it) }
    }

    /**
     * Radio clicks behave like container clicks and report the passed item, dropping null.
     */
    override fun onPaymentSnippetType1RadioButtonClicked(item: PaymentSnippetType1Data?) {
        item?.let { snippetView.interaction?.onPaymentSnippetType5ItemClicked(it) }
    }

    /**
     * The action argument is not used, and the stored itemData is reported.
     */
    override fun onPaymentSnippetType1RightIconClicked(action: ActionItemData?) {
        snippetView.interaction?.onPaymentSnippetType5ItemClicked(itemData)

    }

    /**
     * The checked state is forwarded as given, even when null; only a null item stops the
     * callback.
     */
    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, item: ImageTextCheckBox3Data?) {
        item?.let { snippetView.interaction?.onPaymentSnippetType5CheckBoxClicked(isChecked, it) }
    }
}
