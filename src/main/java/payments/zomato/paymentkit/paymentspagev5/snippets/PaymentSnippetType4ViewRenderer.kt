/*
 * Builds list view holders for PaymentSnippetType4Data. Each holder gets a fresh
 * PaymentSnippetType4View that is given this renderer's interaction and serves as both view and
 * data setter. widthRatio is passed to the base renderer.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PaymentSnippetType4ViewRenderer(private val interaction: PaymentSnippetType4View.PaymentSnippetType4Interaction? = null, widthRatio: Int = 1)
    : ViewWidthRenderer<PaymentSnippetType4Data>(PaymentSnippetType4Data::class.java, widthRatio) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PaymentSnippetType4Data> {
        val view = PaymentSnippetType4View(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }

}
