/*
 * Builds list items for PaymentSnippetType2Data. Each created holder wraps a new
 * PaymentSnippetType2View, and all of them share this renderer's single interaction listener.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * viewType defaults to 1, the same default as the type 1 renderer.
 */
class PaymentSnippetType2ViewRenderer(
    private val interactionListener: PaymentSnippetType2View.Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<PaymentSnippetType2Data>(
    PaymentSnippetType2Data::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PaymentSnippetType2Data> {
        // A null listener is handed to the view as is.
        val paymentSnippetLayout = PaymentSnippetType2View(parent.context, interaction = interactionListener)
        // The view is passed for both holder arguments.
        return BaseDataViewHolder(paymentSnippetLayout, paymentSnippetLayout)
    }
}
