/*
 * Card action listener that CollectionsAdapter gives to each collection card's view model; it
 * keeps the adapter that created it and declares no methods of its own.
 */
package com.application.zomato.collections;

import com.application.zomato.nitro.home.listfragment.rv.viewmodel.HomeSmallCardViewModel;

public final class CollectionCardListener implements HomeSmallCardViewModel.CardActionListener {

    public final CollectionsAdapter adapter;

    public CollectionCardListener(final CollectionsAdapter adapter) {
        this.adapter = adapter;
    }
}
