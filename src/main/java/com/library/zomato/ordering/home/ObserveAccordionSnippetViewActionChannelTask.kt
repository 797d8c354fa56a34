/*
 * Loops over the view model's accordion action data and hands each item, in order, to
 * AccordionSnippetViewActionData together with the fragment's adapter.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.searchv14.data.AccordionSnippetViewActionData

class ObserveAccordionSnippetViewActionChannelTask(private val fragment: HomeListFragment) {
    suspend fun execute() {
        for (data in fragment.viewModel.getAccordionSnippetActionDataChannel()) {
            AccordionSnippetViewActionData.handleActionDataForAdapter(
                data,
                fragment.adapter
            )
        }
    }
}
