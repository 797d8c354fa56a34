package com.zomato.ui.android.sexyadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a raw list of rows. Each row is a CustomRecyclerViewData whose type is the row's view
 * type; subclasses build the holder for a type and bind the row at a position.
 */
public abstract class SexyAdapter extends RecyclerView.Adapter {

    public ArrayList items;

    public SexyAdapter() {
        items = new ArrayList(1);
    }

    @Deprecated
    public SexyAdapter(Context context) {
        // The context is not kept.
        this();
    }

    public static View inflateView(ViewGroup parent, int layoutId) {
        // Inflated with the parent's layout params but not attached; RecyclerView attaches it.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return ((CustomRecyclerViewData) items.get(position)).getType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return items != null ? items.size() : 0;
    }

    public ArrayList getItems() {
        return items;
    }

    /**
     * Replaces the rows and redraws the whole list.
     */
    public void setData(ArrayList data) {
        items = data;
        notifyDataSetChanged();
    }

    /** Replaces the rows with the given list and redraws the whole list, as {@link #setData}. */
    public void setItems(List data) {
        setData(data == null || data instanceof ArrayList ? (ArrayList) data : new ArrayList(data));
    }

    public void addItem(Object item) {
        if (items == null) {
            items = new ArrayList(1);
        }
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }
}
