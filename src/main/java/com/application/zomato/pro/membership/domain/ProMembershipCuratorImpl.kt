/*
 * ProMembershipCuratorImpl turns the page's snippet responses into list items through
 * SearchResultCurator. It then changes two snippet types in place: type-5 accordions get page-side
 * margins on all four sides, and type-6 image-text snippets hide their right container. After an
 * activation attempt, enableMatchingForm finds the form with the same formActionIdentifier. It
 * reopens that form for editing, stops its loader and sets its message, then returns the form with
 * its index so the caller can refresh that one row. buildErrorText builds the red message text for
 * an activation response.
 */
package com.application.zomato.pro.membership.domain

import com.application.zomato.R
import com.application.zomato.red.data.ActivationResponse
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6

class ProMembershipCuratorImpl : ProMembershipCurator{
    override fun curate(items: List<SnippetResponseData>?): List<UniversalRvData> {

        // Null or empty input returns an empty list without calling the shared curator.
        if(items == null || items.isEmpty()){
            return listOf<UniversalRvData>()
        }

        return SearchResultCurator.curateSnippets(items)
                .apply {
                    this.forEach {

                        when(it){
                            is AccordionSnippetDataType5 ->     it.apply {
                                layoutConfigData = LayoutConfigData(
                                        marginStart = R.dimen.sushi_spacing_page_side,
                                        marginEnd = R.dimen.sushi_spacing_page_side,
                                        marginBottom = R.dimen.sushi_spacing_page_side,
                                        marginTop = R.dimen.sushi_spacing_page_side
                                )
                            }
                            is ZV2ImageTextSnippetDataType6 ->  it.apply {
                                hideRightContainer = true
                            }
                        }
                    }
                }
    }

    /**
     * The comparison uses safe calls, so two null forms match, and so do two forms whose
     * identifiers are both null.
     */
    val compareBlockZFormSnippetDataType1: (a: ZFormSnippetDataType1?, b: ZFormSnippetDataType1?)-> Boolean = { a, b ->
        a?.formActionIdentifier == b?.formActionIdentifier
    }

    fun enableMatchingForm(rvItems: List<UniversalRvData>, data: ZFormSnippetDataType1?): ArrayList<Pair<Int, UniversalRvData>> {
        // Only the first matching form is used. The index is -1 when no item is a form with the
        // same identifier.
        val index = rvItems.indexOfFirst {
            it is ZFormSnippetDataType1 &&
            compareBlockZFormSnippetDataType1(it, data)
        }

        // The result holds at most one index-to-item pair, and it is empty when no form matched or
        // getItemAt gave null.
        return ArrayList<Pair<Int, UniversalRvData>>().apply{
            if(index != -1){
                getItemAt(index, rvItems)?.let {
                    (it as? ZFormSnippetDataType1)?.let {
                        it.editable = 1
                        it.showLoader = false
                        // With a null response the message is null and the status is not
                        // "success", so the form always shows the generic something-went-wrong
                        // string.
                        it.message = buildErrorText(null).text.toString()
                    }
                    add(index to it)
                }
            }
        }
    }


    fun buildErrorText(response : ActivationResponse?): ZTextData {
        // A message from the response takes priority. Without one, the text is empty for status
        // "success" and the generic error string otherwise. Example: status "failed" with no
        // message shows the generic string in red at text type 11.
        return ZTextData.create(type = 11, text = response?.response?.message ?: (if(response?.response?.status == "success")"" else ResourceHelper.getString(R.string.something_went_wrong_generic)), textColor = R.color.sushi_red_400)
    }
}
