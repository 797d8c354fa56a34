/*
 * Binding view holder for one event snippet, typed to EventData items; EventsViewHolderFactory
 * sets the EventViewModel on the SearchEventsBinding2 before passing both here.
 */
package com.application.zomato.search.events.viewHolder

import com.application.zomato.databinding.SearchEventsBinding2
import com.application.zomato.search.events.model.EventData
import com.application.zomato.search.events.viewModel.EventViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class SnippetViewHolder(
    binding: SearchEventsBinding2,
    viewModel: EventViewModel) : BindingViewHolder<EventData, EventViewModel>(binding, viewModel) {

    companion object
}
