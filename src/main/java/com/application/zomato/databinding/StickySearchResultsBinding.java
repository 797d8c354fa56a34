/*
 * Abstract data-binding base for a results list with a sticky header. It keeps the RecyclerView
 * and StickyHeadContainer and reserves two observed slots, while a subclass stores the
 * EventsViewModel in mViewModel through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.search.events.viewModel.EventsViewModel;
import com.zomato.ui.android.sticky.StickyHeadContainer;

public abstract class StickySearchResultsBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final StickyHeadContainer stickyHeader;
    public EventsViewModel mViewModel;

    public StickySearchResultsBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, StickyHeadContainer stickyHeader) {
        // The 2 reserves room for two observed objects, which the subclass registers.
        super(_bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
        this.stickyHeader = stickyHeader;
    }

    public abstract void setViewModel(EventsViewModel eventsViewModel);
}
