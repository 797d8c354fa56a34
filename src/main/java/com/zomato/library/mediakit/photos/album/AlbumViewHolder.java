/*
 * Recycler view holder for album items: it binds an AlbumItemBaseBinding layout and passes that
 * binding's mAlbumViewModel to the base class as the item binder.
 */
package com.zomato.library.mediakit.photos.album;

import com.zomato.library.mediakit.databinding.AlbumItemBaseBinding;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class AlbumViewHolder extends BindingViewHolder<AlbumTextItemData, AlbumItemBinder> {
    public static final int VIEW_TYPE = 0;

    public AlbumViewHolder(AlbumItemBaseBinding albumItemBaseBinding) {
        super(albumItemBaseBinding, albumItemBaseBinding.mAlbumViewModel);
    }
}
