/*
 * Builds album rows for a selection list: each holder inflates the album item layout, binds it to
 * a fresh AlbumItemViewModel and hands that model the adapter's listener. Binding items to
 * positions is left to the base adapter.
 */
package com.zomato.android.zmediakit.photos.photos.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.zmediakit.databinding.AbstractItemSelectAlbumBinding;
import com.zomato.android.zmediakit.photos.photos.listeners.MediaListener;
import com.zomato.android.zmediakit.photos.photos.viewmodel.AlbumItemViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;

import unnamed.ViewBuilderUtils;

public final class AlbumAdapter extends MvvmRecyclerAdapter<RecyclerItem> {
    public MediaListener listener;

    @Override
    public final BindingViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View root = ViewBuilderUtils.inflateView(parent, R.layout.item_select_album, parent, false);
        AbstractItemSelectAlbumBinding binding = (AbstractItemSelectAlbumBinding) androidx.databinding.DataBindingUtil.bind(root);

        AlbumItemViewModel photoViewModel = new AlbumItemViewModel();
        // The listener is copied when a holder is created, so it must be set before the list first
        // lays out; holders made earlier keep the old value.
        photoViewModel.listener = listener;

        binding.setViewModel(photoViewModel);
        return new BindingViewHolder<>(root, binding, photoViewModel);
    }
}
