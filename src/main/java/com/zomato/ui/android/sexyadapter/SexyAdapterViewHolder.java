package com.zomato.ui.android.sexyadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that binds itself from the row object it is given.
 */
public abstract class SexyAdapterViewHolder extends RecyclerView.ViewHolder {

    public SexyAdapterViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(Object data);
}
