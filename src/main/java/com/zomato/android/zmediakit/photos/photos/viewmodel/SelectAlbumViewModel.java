/*
 * Feeds an album picker list from a shared MediaLoader. The constructor wires an AlbumAdapter,
 * subscribes to the loader as an Observer and starts a load. Each qualifying notification rebuilds
 * the full list of MediaAlbum items from the loader's album map and replaces the adapter's
 * contents. onDestroy undoes the wiring, so it must run before the view model is dropped or the
 * loader keeps calling it.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.zmediakit.photos.photos.adapter.AlbumAdapter;
import com.zomato.android.zmediakit.photos.photos.model.MediaAlbum;
import com.zomato.android.zmediakit.photos.photos.model.MediaInfo;
import com.zomato.android.zmediakit.photos.photos.model.MediaLoader;
import com.zomato.android.zmediakit.photos.photos.model.MediaType;
import com.zomato.android.zmediakit.photos.photos.view.SelectAlbumActivity;
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter;
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewViewModel;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Observable;
import java.util.Observer;

public final class SelectAlbumViewModel extends RecyclerViewViewModel implements Observer {
    public AlbumAdapter adapter;
    public MediaLoader repository;
    public SelectAlbumActivity.AlbumCallback listener;


    public SelectAlbumViewModel(Context context, SelectAlbumActivity.AlbumCallback listener, MediaType mediaType) {

        this.listener = listener;
        adapter = new AlbumAdapter();
        adapter.listener = new AlbumListenerAdapter(this);
        // getInstance is handed both context and media type, and the same loader is read again in
        // update and detached in onDestroy.
        repository = MediaLoader.getInstance(context, mediaType);
        // Subscribing before loadMedia means any notification sent during that load already
        // reaches update.
        repository.addObserver(this);
        repository.loadMedia(false);
    }

    @Override
    public final RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public final RecyclerView.OnScrollListener createItemDecoration() {
        return null;
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Albums appear in one list using LinearLayoutManager's default vertical orientation.
        return new LinearLayoutManager(context);
    }

    @Override
    public final void onDestroy() {
        // After this, the loader stops calling update and neither the callback nor the adapter's
        // listener is referenced any longer.
        listener = null;
        repository.deleteObserver(this);
        adapter.listener = null;
    }

    @Override
    public final void update(Observable observable, Object data) {
        // Only Integer payloads equal to 1 or 2 rebuild the list; null, other types, and other
        // numbers such as 3 are ignored.
        if (data != null && data instanceof Integer && (((Integer) data) == 1 || ((Integer) data) == 2)) {
            BaseItemAdapter itemAdapter = adapter;
            MediaLoader loader = repository;
            // This first read only sizes the list; a null map gives capacity 0, and the list then
            // stays empty but still replaces the adapter's items.
            AbstractMap<String, MediaInfo> sizeSource = loader.getAlbums();
            ArrayList list = new ArrayList<>(sizeSource != null ? sizeSource.size() : 0);
            LinkedHashMap<String, MediaInfo> albums = loader.getAlbums();
            if (albums != null) {
                Collection<MediaInfo> values = albums.values();
                if (values != null) {
                    for (MediaInfo info : values) {
                        // Albums keep the LinkedHashMap's iteration order, and each one is tagged
                        // with the loader's current media type.
                        list.add(new MediaAlbum(info, loader.getMediaType()));
                    }
                }
            }
            itemAdapter.replaceItems(list);
        }
    }
}
