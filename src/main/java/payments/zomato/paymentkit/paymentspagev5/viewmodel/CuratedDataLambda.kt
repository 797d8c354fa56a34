/*
 * Maps one snippet response to a list of at most one item: its snippet data when that is an
 * EmptySnippetData, otherwise an empty list.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

internal object CuratedDataLambda : Function1<SnippetResponseData, List<UniversalRvData>> {
    override fun invoke(snippetResponseData: SnippetResponseData): List<UniversalRvData> {
        val curated = arrayListOf<UniversalRvData>()
        snippetResponseData.snippetData?.let {
            // Null snippet data or any other snippet type leaves the list empty.
            if (it is EmptySnippetData) {
                curated.add(it)
            }
        }
        return curated
    }
}
