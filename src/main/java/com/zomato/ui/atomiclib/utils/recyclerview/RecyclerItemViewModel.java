package com.zomato.ui.atomiclib.utils.recyclerview;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/**
 * View model of one recycler row: the holder hands it each item to show through setItem, and the
 * row's binding observes it.
 */
public abstract class RecyclerItemViewModel<ITEM_T> extends ViewModel implements ItemBindable<ITEM_T> {

    /**
     * Marker for the listeners row view models are given.
     */
    public interface ItemListener {
    }

    @Override
    public abstract void setItem(ITEM_T item);
}
