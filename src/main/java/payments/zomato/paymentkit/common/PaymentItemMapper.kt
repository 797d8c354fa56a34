package payments.zomato.paymentkit.common

import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData

/**
 * Turns the snippets of a payments response into list items, in response order.
 */
object PaymentItemMapper {
    fun mapItems(items: List<PaymentsSnippetResponseData>?): ArrayList<UniversalRvData> =
        SearchSnippetCurator.curateSnippets(items)
}
