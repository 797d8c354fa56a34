package com.zomato.ui.atomiclib.utils.rv.mvvm;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter;

/**
 * Adapter of data-bound rows: each item's getType() is its view type, subclasses build the holder
 * for a type, and binding hands the item to the holder's setData.
 *
 * Written in Java with the raw BindingViewHolder as its holder type, so Java subclasses can
 * override RecyclerView's methods (including the payload form of onBindViewHolder) with a raw
 * BindingViewHolder parameter, as the screens' adapters do.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class MvvmRecyclerAdapter<ITEM_T extends RecyclerItem> extends BaseItemAdapter<ITEM_T, BindingViewHolder> {

    public abstract BindingViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder holder = onCreateViewHolder((RecyclerView) parent, viewType);
        if (holder == null) {
            throw new IllegalStateException("No view holder for view type " + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        holder.setData(getItems().get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getType();
    }
}
