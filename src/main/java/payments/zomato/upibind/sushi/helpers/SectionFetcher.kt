/*
 * Turns a sectioned snippet response into one flat row list for CuratedSectionsListener.
 * curateSections walks the sections in order, adding each one's curated snippets and then its
 * empty-state row. curateSectionsWithFetcher chooses the input. When the tab flag is set, it uses
 * only transactions sections. Otherwise the first section carrying an apiCallAction triggers a
 * fetch whose result may be merged in. With no such section, it curates what is stored.
 */
package payments.zomato.upibind.sushi.helpers

import com.zomato.commons.network.GsonHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import payments.zomato.upibind.flows.manage.data.SectionData
import payments.zomato.upibind.flows.manage.data.SectionisedSnippetResponseData
import payments.zomato.upibind.flows.manage.data.request.PendingRequestResponse
import payments.zomato.upibind.flows.manage.viewmodel.ManageViewModelImpl
import payments.zomato.upibind.flows.manage.viewmodel.SnippetLoadCallback
import payments.zomato.upibind.generic.curator.UpiSnippetCurator
import payments.zomato.upibind.upiui.emptystateview.UpiEmptyStateData

class SectionFetcher {

    companion object {
        @JvmField
        val instance: SectionFetcher = SectionFetcher()

        @JvmStatic
        fun curateSections(type: String?, sections: List<SectionData>?, result: List<SnippetResponseData>?, callback: CuratedSectionsListener) {
            // Null sections give the listener an empty list.
            val items = ArrayList<UniversalRvData>()
            sections?.forEachIndexed { index, section ->
                if (type != null && type.equals(section.type, ignoreCase = false)) {
                    items += UpiSnippetCurator.curateSnippets(result);
                    section.result = result
                    section.apiCallAction = null
                } else {
                    if (section.result?.isNotEmpty() == true) {
                        items += UpiSnippetCurator.curateSnippets(section.result);
                    }
                }
                if (section.emptyState != null) {
                    val title = section.emptyState?.title
                    val image = section.emptyState?.image
                    // The empty-state row follows that section's snippets and has a fixed image
                    // size.
                    items += UpiEmptyStateData(imageData = image, titleData = title, subtitleData = null, imageHeight = 400, imageWidth = 700);
                }
            }
            callback.onSectionsReady(items)
        }

        @JvmStatic
        fun notifyCuratedSections(
            context: SectionFetcher,
            sections: List<SectionData>?,
            callback: CuratedSectionsListener
        ) {
            curateSections(null, sections, null, callback)
        }
    }

    fun curateSectionsWithFetcher(
        response: SectionisedSnippetResponseData,
        callback: SnippetLoadCallback,
        viewModel: ManageViewModelImpl,
        hasLastTabBeenClickedTracker: Boolean
    ) {
        if(hasLastTabBeenClickedTracker) {
            // filter this Result: [Transactions]
            val filteredSections = response.result?.filter { it.type == "transactions" }
            curateSections(null, filteredSections, null, callback)
            return;
        }

        // first go through which section has apiCallAction
        val sectionWithApiCallAction = response.result?.firstOrNull { it.apiCallAction != null }
        // now call API to fetch the additional section
        if (sectionWithApiCallAction != null) {
            val sectionType = sectionWithApiCallAction.type ?: ""
            // In this path the listener is reached only through the error lambda or the success
            // lambda.
            UpiGenericFetcher.fetchGenericResponse(
                sectionWithApiCallAction.apiCallAction!!,
                sectionType,
                viewModel,
                null,
                onError = {
                    notifyCuratedSections(instance, response.result, callback)
                }) { retrofit, responseType, actionItemData ->
                val sections = response.result
                // Only pending_requests bodies are parsed. The parsed list is merged into the
                // section whose type equals that response type. A null parse or a null result
                // falls back to plain curation.
                if (responseType == "pending_requests") {
                    val parsedResult = GsonHelper.getGson("upi_network")
                        .fromJson(
                            retrofit.body(),
                            PendingRequestResponse::class.java
                        )
                    val pendingResult = parsedResult?.result
                    if (pendingResult != null) {
                        curateSections(responseType, sections, pendingResult, callback)
                    } else {
                        curateSections(null, sections, null, callback)
                    }
                } else {
                    curateSections(null, sections, null, callback)
                }
            }
            return
        }

        curateSections(null, response.result, null, callback)
    }

}
