/*
 * Called when curated sections are built. It publishes them with the response header, ends
 * loading, and then runs the response's load action if there is one.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.upibind.flows.manage.data.SectionisedSnippetResponseData
import payments.zomato.upibind.generic.views.fragments.snippetfrag.UpiSnippetData
import payments.zomato.upibind.sushi.helpers.CuratedSectionsListener

class SnippetLoadCallback(
    private val viewModel: ManageViewModelImpl,
    private val snippetData: SectionisedSnippetResponseData
) : CuratedSectionsListener {
    override fun onSectionsReady(sectionItems: ArrayList<UniversalRvData>) {
        viewModel.snippetData.postValue(UpiSnippetData(sectionItems, snippetData.header))
        // Loading stops before the load action runs, so a follow-up action starts from a settled
        // screen.
        viewModel.stopLoading()
        snippetData.onLoadAction?.let {
            // Two action types go straight to actionItem. Every other load action is posted as a
            // deeplink event, including one whose type is null.
            if (it.actionType == "open_transaction_details" || it.actionType == "upi_reclaim_flow") {
                viewModel.actionItem(it)
            } else {
                viewModel.deeplinkActionEvent.postValue(it)
            }
        }
    }
}
