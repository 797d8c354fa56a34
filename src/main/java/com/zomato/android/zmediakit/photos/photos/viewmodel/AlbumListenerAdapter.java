/*
 * Holds the SelectAlbumViewModel that created it, serving as the MediaListener placed on that view
 * model's AlbumAdapter.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel;

import com.zomato.android.zmediakit.photos.photos.listeners.MediaListener;

public final class AlbumListenerAdapter implements MediaListener {
    public final SelectAlbumViewModel viewModel;

    public AlbumListenerAdapter(SelectAlbumViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
