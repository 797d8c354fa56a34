/*
 * Builds the renderer list for the payments pages. The five payment snippet renderers are passed
 * to createBaseRenderers as extra entries alongside the library's own, with null as its third
 * argument, so their place in the final list is decided by that call. Every renderer gets the same
 * interaction provider, so taps from any snippet reach that one object.
 */
package payments.zomato.paymentkit.common

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.utils.SnippetRendererFactory
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1ViewRenderer
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2ViewRenderer
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3ViewRenderer
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4ViewRenderer
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5ViewRenderer

/**
 * Renderers for the payment pages: the UI library's base renderers followed by the five payment
 * snippet renderers, all reporting to the same interaction provider. Every call builds new
 * renderers.
 */
object SnippetFactory {

    /**
     * The cast only narrows the static type of the list createBaseRenderers returns; it is
     * unchecked, so an element of the wrong type would only fail where the renderer is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun createSnippets(interactionProvider: PaymentsSnippetInteractionProvider): List<ScalableViewRenderer<out UniversalRvData, *>?> =
        SnippetRendererFactory.createBaseRenderers(
            interactionProvider,
            listOf(
                PaymentSnippetType1ViewRenderer(interactionProvider),
                PaymentSnippetType2ViewRenderer(interactionProvider),
                PaymentSnippetType3ViewRenderer(interactionProvider),
                PaymentSnippetType4ViewRenderer(interactionProvider),
                PaymentSnippetType5ViewRenderer(interactionProvider)
            ),
            null
        ) as List<ScalableViewRenderer<out UniversalRvData, *>?>
}
