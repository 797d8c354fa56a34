/*
 * Builds list view holders for PaymentSnippetType3Data. Each holder wraps a new
 * PaymentSnippetType3View that receives this renderer's interaction, and that one view serves as
 * both the item view and the data setter. widthRatio is passed to the base renderer unchanged.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PaymentSnippetType3ViewRenderer constructor(private val interaction: PaymentSnippetType3View.PaymentSnippetType3Interaction? = null, widthRatio: Int = 1) :
    ViewWidthRenderer<PaymentSnippetType3Data>(PaymentSnippetType3Data::class.java, widthRatio) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PaymentSnippetType3Data> {
        val context = parent.getContext()
        val paymentSnippetType3View: PaymentSnippetType3View = PaymentSnippetType3View(context, interaction = interaction)
        return BaseDataViewHolder(paymentSnippetType3View, paymentSnippetType3View)
    }
}
