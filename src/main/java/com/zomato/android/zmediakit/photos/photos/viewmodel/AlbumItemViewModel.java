/*
 * Row model for one album: setItem casts the item to MediaAlbum, stores it and calls notifyChange
 * so observers of this model re-read it.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel;

import com.zomato.android.zmediakit.photos.photos.listeners.MediaListener;
import com.zomato.android.zmediakit.photos.photos.model.MediaAlbum;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class AlbumItemViewModel extends RecyclerItemViewModel {
    public MediaAlbum album;

    public MediaListener listener;

    public AlbumItemViewModel() {
    }

    @Override
    public final void setItem(Object item) {
        // Any item that is not a MediaAlbum throws ClassCastException here.
        this.album = (MediaAlbum) item;
        notifyChange();
    }
}
