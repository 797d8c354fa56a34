/*
 * Builds the list item view for PaymentSnippetType1Data. Each new holder wraps a fresh
 * PaymentSnippetType1View that receives this renderer's interaction listener.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PaymentSnippetType1ViewRenderer(
    private val interactionListener: PaymentSnippetType1View.Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<PaymentSnippetType1Data>(
    PaymentSnippetType1Data::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PaymentSnippetType1Data> {

        // The context comes from the parent RecyclerView, and a null listener is passed through
        // unchanged.
        val paymentSnippetLayout = PaymentSnippetType1View(parent.context, interaction = interactionListener)
        // The same view is passed for both holder arguments.
        return BaseDataViewHolder(paymentSnippetLayout, paymentSnippetLayout)
    }
}
