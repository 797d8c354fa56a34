/*
 * Builds list view holders for PaymentSnippetType5Data, and each holder gets a new
 * PaymentSnippetType5View wired to the one interaction given to the renderer.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renderer class for [PaymentSnippetType5Data]
 *
 * @param interaction Callbacks
 * @param viewType Renderer view type
 */
class PaymentSnippetType5ViewRenderer(
    private val interaction: PaymentSnippetType5View.PaymentSnippetType5Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<PaymentSnippetType5Data>(PaymentSnippetType5Data::class.java, viewType) {
    /**
     * The same view is passed twice, as the holder's view and as its DataSetter, so the holder
     * binds data through PaymentSnippetType5View.setData.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PaymentSnippetType5Data> {
        val view = PaymentSnippetType5View(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }

}
