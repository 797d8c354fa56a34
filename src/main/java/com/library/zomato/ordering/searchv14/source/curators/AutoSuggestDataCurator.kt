/*
 * Turns a list of typed auto-suggest entries into the flat list of row items that a search
 * suggestion list renders, keeping input order. Each entry's type string picks a branch. That
 * branch casts the entry's data to the matching card class and wraps it in that renderer's Data
 * holder. Action button cards are the exception and go in unwrapped, and separators ignore the
 * entry's data entirely.
 */
package com.library.zomato.ordering.searchv14.source.curators

import com.library.zomato.ordering.searchv14.data.ASAditionalInfo
import com.library.zomato.ordering.searchv14.data.AutoSuggestActionButtonCard
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestDeeplinkRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestResRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestTextRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionGenericRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionSectionHeaderRenderer
import com.library.zomato.ordering.searchv14.renderers.RecommendedSearchViewRendererData
import com.library.zomato.ordering.searchv14.renderers.SeparatorRenderer
import com.zomato.ui.lib.snippets.SnippetResponseData

class AutoSuggestDataCurator : Curator<List<AutoSuggestData.TypeData>> {
    /**
     * Entries whose type matches no branch are dropped silently. Every branch except the snippet
     * one uses a hard cast, so data of the wrong class for its type throws ClassCastException.
     */
    override fun curate(data: List<AutoSuggestData.TypeData>, extra: Any?): ArrayList<Any?> {
        val items = ArrayList<Any?>()
        data.forEach {
            when (it.type) {
                "autosuggest_generic_card" -> {
                    (it.data as AutoSuggestData.GenericCard).let { genericCard ->
                        val data = AutoSuggestionGenericRenderer.Data(genericCard, extra as? ASAditionalInfo)
                        items.add(data)
                    }
                }

                "recommended_searches" -> {
                    (it.data as AutoSuggestData.RecommendedSearchData).let { genericCard ->
                        val data = RecommendedSearchViewRendererData(genericCard)
                        items.add(data)
                    }
                }

                "autosuggest_res_card" -> {
                    (it.data as AutoSuggestData.ResCard).let { resCard ->
                        val data = AutoSuggestResRenderer.Data(resCard)
                        items.add(data)
                    }
                }
                "autosuggest_deeplink_card" -> {
                    (it.data as AutoSuggestData.DeeplinkCard).let { resCard ->
                        val data = AutoSuggestDeeplinkRenderer.Data(resCard)
                        items.add(data)
                    }
                }

                "text_card" -> {
                    (it.data as AutoSuggestData.TextCard).let { resCard ->
                        val data = AutoSuggestTextRenderer.Data(resCard)
                        items.add(data)
                    }
                }

                "" -> {
                    (it.data as? SnippetResponseData?)?.let { snippetResponseData ->
                        SearchSnippetCurator.curateSnippets(
                            snippets = listOf(snippetResponseData)
                        )
                            ?.also { it1 -> items.addAll(it1) }
                    }
                }

                "autosuggest_action_button_card" -> {
                    (it.data as AutoSuggestActionButtonCard).let { card ->
                        items.add(card)
                    }
                }

                "separator" -> {
                    // Adds a fresh separator row whatever the entry's data holds.
                    items.add(SeparatorRenderer.Data())
                }

                "section_header" -> {
                    (it.data as AutoSuggestData.SectionHeaderCard).let {
                        val data = AutoSuggestionSectionHeaderRenderer.Data(it)
                        items.add(data)
                    }
                }
            }
        }
        // Empty input returns an empty list, never null.
        return items
    }
}
